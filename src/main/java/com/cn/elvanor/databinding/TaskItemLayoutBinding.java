/*
 * Gives typed access to the fourteen ID'd views of the task_item_layout layout, such as text
 * fields, an image for delete, layout containers and a divider View, plus the root. Unlike the
 * smaller bindings, the root is a SwipeLinearLayout kept in the public field layoutColl. A static
 * ID-to-slot table tells mapBindings where to put each view in a fifteen-slot array, and the
 * constructor casts each slot into its field. Entry is through the inflate overloads or bind, and
 * bind checks the layout marker tag on the root. The dirty flag is the only mutable state, and
 * executeBindings only clears it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class TaskItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 hold the ID'd views; slot 0 is the root, which is why the array size below is
     * 15.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView applyAddtime;
    @NonNull
    public final TextView codeStatue;
    @NonNull
    public final ImageView del;
    @NonNull
    public final TextView evaluate;
    @NonNull
    public final PercentLinearLayout layout;
    @NonNull
    public final PercentLinearLayout layoutBtn;
    /**
     * The root view of the layout; it fills slot 0 and has no entry in the ID table.
     */
    @NonNull
    public final SwipeLinearLayout layoutColl;
    /**
     * Typed as a plain View because only View methods are needed for this ID; no subclass cast is
     * applied.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView message;
    /**
     * Nonzero while a rebind is pending; read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView phoneWx;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final TextView timeColl;
    @NonNull
    public final TextView titleColl;
    @NonNull
    public final ImageView tzImg;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.apply_addtime, 2);
        sViewsWithIds.put(R.id.code_statue, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.title_coll, 6);
        sViewsWithIds.put(R.id.money, 7);
        sViewsWithIds.put(R.id.time_coll, 8);
        sViewsWithIds.put(R.id.layoutBtn, 9);
        sViewsWithIds.put(R.id.evaluate, 10);
        sViewsWithIds.put(R.id.message, 11);
        sViewsWithIds.put(R.id.phone_wx, 12);
        sViewsWithIds.put(R.id.tz_img, 13);
        sViewsWithIds.put(R.id.del, 14);
    }

    public TaskItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Each field takes the slot the table assigned its ID: R.id.del maps to 14, so
        // bindings[14] is cast to ImageView as del, and R.id.layoutBtn maps to 9 for layoutBtn.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.applyAddtime = (TextView) bindings[2];
        this.codeStatue = (TextView) bindings[3];
        this.del = (ImageView) bindings[14];
        this.evaluate = (TextView) bindings[10];
        this.layout = (PercentLinearLayout) bindings[5];
        this.layoutBtn = (PercentLinearLayout) bindings[9];
        // The root comes from slot 0 and must be a SwipeLinearLayout, or this cast throws.
        this.layoutColl = (SwipeLinearLayout) bindings[0];
        // Clears the layout marker tag from the root, which is layoutColl, after bind() matched
        // it.
        this.layoutColl.setTag(null);
        this.line = (View) bindings[4];
        this.message = (TextView) bindings[11];
        this.money = (TextView) bindings[7];
        this.phoneWx = (TextView) bindings[12];
        this.relative = (RelativeLayout) bindings[1];
        this.timeColl = (TextView) bindings[8];
        this.titleColl = (TextView) bindings[6];
        this.tzImg = (ImageView) bindings[13];
        // Stores the binding on the root so the library can find it from the view.
        setRootTag(root);
        // Set dirty and request a rebind only after all fifteen fields are assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Issued outside the synchronized block.
        requestRebind();
    }

    /**
     * True until executeBindings runs and sets the flags back to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending state under the lock; none of the fourteen child views or the root is
     * updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static TaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires DataBindingUtil to produce this class for R.layout.task_item_layout;
        // attachToRoot decides whether the swipe root is added to root.
        return (TaskItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.task_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds, so even this path checks the tag.
        return bind(inflater.inflate(R.layout.task_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static TaskItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without exactly this marker, including one with a null tag, throws a
        // RuntimeException that shows the tag found; the literal-first equals keeps a null tag
        // from causing a NullPointerException.
        if ("layout/task_item_layout_0".equals(view.getTag())) {
            return new TaskItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
