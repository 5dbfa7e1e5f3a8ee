/*
 * Holds the view references for the invite-friends dialog layout: a close button, a container and
 * five text views. The layout has no variables or expressions, so binding only finds and keeps the
 * views. executeBindings merely clears the dirty mask that the constructor and invalidateAll set.
 * Obtain an instance through bind or an inflate overload, and bind rejects views whose tag belongs
 * to another layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;

public class ViewDialogInvitefriendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings returns. Slots 1 to 7 are read
        // back in the constructor, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        ViewDialogInvitefriendsBinding.sViewsWithIds.put(R.id.close_activity_rules, 1);
        ViewDialogInvitefriendsBinding.sViewsWithIds.put(R.id.iv_advertisement, 2);
        ViewDialogInvitefriendsBinding.sViewsWithIds.put(R.id.tv_acdialog1, 3);
        ViewDialogInvitefriendsBinding.sViewsWithIds.put(R.id.tv_acdialog2, 4);
        ViewDialogInvitefriendsBinding.sViewsWithIds.put(R.id.tv_acdialog3, 5);
        ViewDialogInvitefriendsBinding.sViewsWithIds.put(R.id.tv_acdialog4, 6);
        ViewDialogInvitefriendsBinding.sViewsWithIds.put(R.id.tv_acdialog5, 7);
    }

    @NonNull
    public final ImageButton closeActivityRules;
    @NonNull
    public final LinearLayout ivAdvertisement;
    /**
     * Only the value 1 is ever written, by invalidateAll, and executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    /**
     * Root layout, kept private because it has no id in the table above.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAcdialog1;
    @NonNull
    public final TextView tvAcdialog2;
    @NonNull
    public final TextView tvAcdialog3;
    @NonNull
    public final TextView tvAcdialog4;
    @NonNull
    public final TextView tvAcdialog5;

    public ViewDialogInvitefriendsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Array size 8 covers slots 0 to 7, one per view listed in the id table plus the root.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, ViewDialogInvitefriendsBinding.sIncludes, ViewDialogInvitefriendsBinding.sViewsWithIds);
        this.closeActivityRules = (ImageButton)mapBindings[1];
        this.ivAdvertisement = (LinearLayout)mapBindings[2];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Clears the root's binding lookup tag now that the reference is held.
        this.mboundView0.setTag((Object)null);
        this.tvAcdialog1 = (TextView)mapBindings[3];
        this.tvAcdialog2 = (TextView)mapBindings[4];
        this.tvAcdialog3 = (TextView)mapBindings[5];
        this.tvAcdialog4 = (TextView)mapBindings[6];
        this.tvAcdialog5 = (TextView)mapBindings[7];
        // Stores this binding on the root view for later lookup through DataBindingUtil.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ViewDialogInvitefriendsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is null or belongs to another layout falls through to the RuntimeException.
     */
    @NonNull
    public static ViewDialogInvitefriendsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/view_dialog_invitefriends_0".equals(view.getTag())) {
            return new ViewDialogInvitefriendsBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ViewDialogInvitefriendsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDialogInvitefriendsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated detached and without a parent, then checked and wrapped by bind.
        return bind(layoutInflater.inflate(R.layout.view_dialog_invitefriends, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ViewDialogInvitefriendsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDialogInvitefriendsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ViewDialogInvitefriendsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.view_dialog_invitefriends, viewGroup, b, dataBindingComponent);
    }

    /**
     * There are no expressions to apply, so a rebind pass only marks the binding as clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first rebind pass has run.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty and schedules a pass, which will do nothing beyond clearing the
        // mask.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
