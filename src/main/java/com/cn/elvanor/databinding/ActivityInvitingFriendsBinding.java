/*
 * Binds the inviting-friends layout to typed view fields and to an included TitleBarBinding.
 * Static tables give each view a slot, and the constructor casts those slots into fields. The
 * instance methods keep a dirty-flag word in step with the title bar, forwarding invalidation,
 * pending checks and binding execution so both bindings rebind in one pass.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.cn.elvanor.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityInvitingFriendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btActivityRules;
    @NonNull
    public final ImageButton btImmeInvite;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvInvitingFriend;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final VerticalTextview tvInvitingfriendScroll;
    /**
     * The 1 bit records a title bar change and the 2 bit a full invalidation. Starting at -1 sets
     * every bit, and the constructor's invalidateAll then replaces the word with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityInvitingFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills a 6-slot array: slot 0 is the root, slot 1 the included title bar binding, and
        // slots 2 to 5 the views listed in sViewsWithIds, so each cast below must match its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btActivityRules = (Button) bindings[3];
        this.btImmeInvite = (ImageButton) bindings[4];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag below then attaches this binding to the
        // root view.
        this.mboundView0.setTag((Object) null);
        this.rvInvitingFriend = (RecyclerView) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvInvitingfriendScroll = (VerticalTextview) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so an earlier title bar bit is dropped; the 2 bit
            // alone is enough to mark work pending.
            this.mDirtyFlags = 2L;
        }
        // titleBar is dereferenced without a null check, so the layout must always contain the
        // title bar include.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, even when this binding's
        // own flags are zero.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        // Only fieldId 0 sets the 1 bit and returns true, which tells the base class a rebind is
        // needed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change arriving during binding
            // sets them again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityInvitingFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitingFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInvitingFriendsBinding) DataBindingUtil.<ActivityInvitingFriendsBinding>inflate(inflater, R.layout.activity_inviting_friends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInvitingFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitingFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_inviting_friends, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInvitingFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitingFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string; a different or null tag falls through to the
        // exception, whose message includes the tag found.
        if ("layout/activity_inviting_friends_0".equals(view.getTag())) {
            return new ActivityInvitingFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // For example, tv_invitingfriend_scroll maps to slot 2, which the constructor casts to
        // VerticalTextview; changing a slot here needs the matching cast changed too.
        sViewsWithIds.put(R.id.tv_invitingfriend_scroll, 2);
        sViewsWithIds.put(R.id.bt_activity_rules, 3);
        sViewsWithIds.put(R.id.bt_imme_invite, 4);
        sViewsWithIds.put(R.id.rv_inviting_friend, 5);
    }
}
