/*
 * Gives typed access to the views of the item_imagecard layout. Its root is a PercentFrameLayout
 * holding a Fresco SimpleDraweeView, several text fields and four ImageButtons. Creation goes
 * through inflate or bind to the constructor, which maps the tree once into a 12-slot array, casts
 * each slot into a field and then requests a rebind. Binding state is a single flag long shared by
 * invalidateAll, hasPendingBindings and executeBindings, each of which touches it under the
 * instance lock.
 */
package com.cn.elvanor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentFrameLayout;

public class ItemImagecardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids take slots 1 to 11, with slot 0 taken by the root. Adding an id here also means
     * raising the array size of 12 in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.item_name, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.im_item, 4);
        sViewsWithIds.put(R.id.time_item, 5);
        sViewsWithIds.put(R.id.item_address, 6);
        sViewsWithIds.put(R.id.item_money, 7);
        sViewsWithIds.put(R.id.left, 8);
        sViewsWithIds.put(R.id.right, 9);
        sViewsWithIds.put(R.id.up, 10);
        sViewsWithIds.put(R.id.down, 11);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageButton down;
    @NonNull
    public final TextView imItem;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final TextView itemAddress;
    @NonNull
    public final TextView itemMoney;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final ImageButton left;
    @NonNull
    private final PercentFrameLayout mboundView0;
    @NonNull
    public final ImageButton right;
    @NonNull
    public final TextView timeItem;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageButton up;

    public ItemImagecardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The result holds the root at index 0 and each mapped view at its slot. For example,
        // R.id.down goes to slot 11, which is cast below to ImageButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.down = (ImageButton) bindings[11];
        this.imItem = (TextView) bindings[4];
        // The cast requires the image view in the layout to be a SimpleDraweeView or a subclass of
        // it.
        this.image = (SimpleDraweeView) bindings[1];
        this.itemAddress = (TextView) bindings[6];
        this.itemMoney = (TextView) bindings[7];
        this.itemName = (TextView) bindings[2];
        this.left = (ImageButton) bindings[8];
        this.mboundView0 = (PercentFrameLayout) bindings[0];
        // The root's plain tag is cleared after lookup, so a second bind() on it cannot pass the
        // tag check.
        this.mboundView0.setTag(null);
        this.right = (ImageButton) bindings[9];
        this.timeItem = (TextView) bindings[5];
        this.title = (TextView) bindings[3];
        this.up = (ImageButton) bindings[10];
        setRootTag(root);
        // The last step of construction: the flags become 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock before requestRebind ensures the rebind pass
                // finds the binding marked dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id gets true and the argument is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step; after this, hasPendingBindings is
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemImagecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImagecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemImagecardBinding)DataBindingUtil.<ItemImagecardBinding>inflate(inflater, R.layout.item_imagecard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemImagecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImagecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes with nothing to apply to
        // until the caller attaches the view.
        return bind(inflater.inflate(R.layout.item_imagecard, null, false), bindingComponent);
    }
    @NonNull
    public static ItemImagecardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImagecardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views tagged for this layout are accepted; a missing tag also fails the equals
        // check and throws.
        if (!"layout/item_imagecard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImagecardBinding(bindingComponent, view);
    }
}
