/*
 * Binds the activity_auth_info layout and exposes its thirteen tagged views plus an included title
 * bar as fields: images, a rating bar, text views, a tag layout and a button. A root view must
 * carry this layout's tag before construction. The constructor then reads fourteen slots from
 * mapBindings, links the title bar as a child binding and marks everything dirty. The only tracked
 * state is mDirtyFlags, guarded by this object's monitor. The title bar sets a bit in it through
 * onChangeTitleBar, invalidateAll overwrites it, and executeBindings clears it and then runs the
 * title bar's own pending bindings.
 */
package com.cn.elvanor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.weight.TagLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityAuthInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TagLayout allTags;
    @NonNull
    public final TextView authNames;
    @NonNull
    public final TextView authText;
    @NonNull
    public final TextView contact;
    @NonNull
    public final SimpleDraweeView iconUs;
    @NonNull
    public final ImageView mobileImg;
    @NonNull
    public final SimpleDraweeView simWx;
    @NonNull
    public final RatingBar starApp;
    @NonNull
    public final TextView starScore;
    @NonNull
    public final Button taskNo;
    @NonNull
    public final TextView telephone;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView weixin;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * -1 has every bit set, so hasPendingBindings is true from the start until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fourteen slots: 0 is the root, 1 is title_bar, and 2 to 13 are the ids put below, from
        // icon_us through task_no. The include lives under the view at slot 0.
        IncludedLayouts _sIncludes = new IncludedLayouts(14);
        String[] includeNames = new String[]{"title_bar"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayouts = new int[]{R.layout.title_bar};
        _sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sIncludes = _sIncludes;
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        // Each number here is the array slot that the constructor reads for that view, so adding
        // or reordering views means updating both places together.
        _sViewsWithIds.put(R.id.icon_us, 2);
        _sViewsWithIds.put(R.id.auth_names, 3);
        _sViewsWithIds.put(R.id.authText, 4);
        _sViewsWithIds.put(R.id.star_app, 5);
        _sViewsWithIds.put(R.id.star_score, 6);
        _sViewsWithIds.put(R.id.all_tags, 7);
        _sViewsWithIds.put(R.id.contact, 8);
        _sViewsWithIds.put(R.id.telephone, 9);
        _sViewsWithIds.put(R.id.mobile_img, 10);
        _sViewsWithIds.put(R.id.weixin, 11);
        _sViewsWithIds.put(R.id.sim_wx, 12);
        _sViewsWithIds.put(R.id.task_no, 13);
        sViewsWithIds = _sViewsWithIds;
    }

    public ActivityAuthInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one local field to track; onFieldChange handles it as id 0
        // for the title bar.
        super(bindingComponent, root, 1);
        // The size 14 must equal one root, one include and the twelve tagged views, or slot reads
        // such as bindings[13] fail.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Fields are filled by slot number rather than in declaration order; for example, allTags
        // reads slot 7 because all_tags was put at 7.
        this.allTags = (TagLayout)bindings[7];
        this.authNames = (TextView)bindings[3];
        this.authText = (TextView)bindings[4];
        this.contact = (TextView)bindings[8];
        this.iconUs = (SimpleDraweeView)bindings[2];
        this.mboundView0 = (PercentLinearLayout)bindings[0];
        // Clears the root's layout tag once the views are mapped, so calling bind again on the
        // same root throws.
        this.mboundView0.setTag(null);
        this.mobileImg = (ImageView)bindings[10];
        this.simWx = (SimpleDraweeView)bindings[12];
        this.starApp = (RatingBar)bindings[5];
        this.starScore = (TextView)bindings[6];
        this.taskNo = (Button)bindings[13];
        this.telephone = (TextView)bindings[9];
        this.titleBar = (TitleBarBinding)bindings[1];
        // Links the title bar as a child so its field changes reach onFieldChange and its rebinds
        // run from executeBindings.
        this.setContainedBinding(this.titleBar);
        this.weixin = (TextView)bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // An assignment, not an OR, so a set title bar bit is replaced; for example, flags of
            // 3 become 2.
            this.mDirtyFlags = 2L;
        }

        // Cascades to the child so both layouts rebind in the same pass scheduled by
        // requestRebind.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only with this binding's own flags at 0, so the title bar alone decides the
        // result.
        return this.titleBar.hasPendingBindings() ? true : false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 counts: it ORs in 1, so flags of 2 become 3 and the call returns true.
        // Other ids return false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared inside the lock so that a later title bar change sets a new bit that this
            // pass does not wipe out.
            this.mDirtyFlags = 0L;
        }

        // Runs the title bar's pending bindings after this binding's flags have been cleared.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the optional parent and build this binding
        // through its own lookup.
        return (ActivityAuthInfoBinding)DataBindingUtil.<ActivityAuthInfoBinding>inflate(inflater, R.layout.activity_auth_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached and then checked by bind, so this path enforces the same tag rule.
        View view = inflater.inflate(R.layout.activity_auth_info, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ActivityAuthInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's _0 tag, including a null tag, raises a
        // RuntimeException showing the tag found.
        if (!"layout/activity_auth_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAuthInfoBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }
}
