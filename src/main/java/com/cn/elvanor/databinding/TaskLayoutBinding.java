/*
 * Binds the task_layout layout, exposing eleven of its views (images, text views, nested
 * LinearLayouts and a plain View) as public final fields. A static table assigns each view id an
 * array slot from 1 to 11; the constructor reads every slot back into its field, leaving slot 0
 * for the private root. No variables are declared, so the binding never writes to these views, and
 * the dirty flag only tracks whether a rebind is pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaskLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView certificationImage;
    @NonNull
    public final LinearLayout linAdv;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View linV;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SimpleDraweeView simImg;
    @NonNull
    public final LinearLayout tagLinear;
    @NonNull
    public final ImageView taskImg;
    @NonNull
    public final TextView taskMoney;
    @NonNull
    public final TextView taskName;
    @NonNull
    public final TextView taskTime;
    @NonNull
    public final TextView updateTimeTv;
    /**
     * Starts at -1L so hasPendingBindings is true from the start; the constructor's invalidateAll
     * then sets 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The order of these puts fixes the slots: lin_v gets 1 and sim_img gets 11, so adding an
        // id here means changing the array size 12 and the constructor's reads.
        sViewsWithIds.put(R.id.lin_v, 1);
        sViewsWithIds.put(R.id.lin_adv, 2);
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.task_img, 4);
        sViewsWithIds.put(R.id.task_name, 5);
        sViewsWithIds.put(R.id.certification_image, 6);
        sViewsWithIds.put(R.id.task_money, 7);
        sViewsWithIds.put(R.id.tag_linear, 8);
        sViewsWithIds.put(R.id.task_time, 9);
        sViewsWithIds.put(R.id.update_time_tv, 10);
        sViewsWithIds.put(R.id.sim_img, 11);
    }

    public TaskLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root at 0 plus the eleven ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.certificationImage = (ImageView) bindings[6];
        this.linAdv = (LinearLayout) bindings[2];
        this.linearLayout = (LinearLayout) bindings[3];
        // lin_v is kept as a plain View, so any view type in the layout fits this cast.
        this.linV = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the "layout/task_layout_0" tag only after the check in bind, so a second bind on
        // this root throws.
        this.mboundView0.setTag(null);
        this.simImg = (SimpleDraweeView) bindings[11];
        this.tagLinear = (LinearLayout) bindings[8];
        this.taskImg = (ImageView) bindings[4];
        this.taskMoney = (TextView) bindings[7];
        this.taskName = (TextView) bindings[5];
        this.taskTime = (TextView) bindings[9];
        this.updateTimeTv = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the same lock as invalidateAll, so a concurrent invalidate is either
            // cleared here or left set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TaskLayoutBinding>inflate(inflater, R.layout.task_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached; the caller must add the root view itself.
        return bind(inflater.inflate(R.layout.task_layout, null, false), bindingComponent);
    }

    @NonNull
    public static TaskLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/task_layout_0".equals(view.getTag())) {
            // For a view from another layout the message shows its actual tag, which tells which
            // layout was passed.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
