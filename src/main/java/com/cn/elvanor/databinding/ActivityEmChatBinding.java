/*
 * Wraps an inflated activity_em_chat tree in a binding with typed fields for the empty text, the
 * messages container, the input and the send button, together with the included title bar binding.
 * The constructor maps the tree into a six-slot array and links the title bar as a contained
 * binding. Rebinding is flag-driven: bits set under the lock on this mark pending work, and
 * executeBindings clears them and runs the title bar. Callers get an instance through the static
 * inflate or bind overloads.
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
import com.cn.elvanor.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binding for activity_em_chat: the included title_bar (slot 1), which shows the chat name, the
 * empty text, the sent messages, the input and the send button.
 */
public class ActivityEmChatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView chatEmpty;
    @NonNull
    public final android.widget.LinearLayout chatMessages;
    @NonNull
    public final android.widget.EditText chatInput;
    @NonNull
    public final android.widget.Button chatSend;
    /**
     * Holds pending-work bits and is read and written only inside synchronized blocks on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, slot 1 the included title bar, slots 2 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits in slot 0, the root, and is bound into slot 1 from the title_bar
        // layout.
        sIncludes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_empty, 2);
        sViewsWithIds.put(R.id.chat_messages, 3);
        sViewsWithIds.put(R.id.chat_input, 4);
        sViewsWithIds.put(R.id.chat_send, 5);
    }

    public ActivityEmChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Mapping fills slots 2 to 5 with the id views and slot 1 with the included binding, so
        // each cast below must match the type of the view in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.chatEmpty = (android.widget.TextView) bindings[2];
        this.chatMessages = (android.widget.LinearLayout) bindings[3];
        this.chatInput = (android.widget.EditText) bindings[4];
        this.chatSend = (android.widget.Button) bindings[5];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        this.setRootTag(root);
        // Runs after titleBar is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Calls the superclass first, then hands the same owner to the title bar.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x2 rather than adding to them.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules a later executeBindings pass rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the title bar has work, so callers see pending state for the whole
        // tree.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True is returned for every id, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // Only BR._all, meaning the whole title bar object changed, sets bit 0x1 and requests a
        // rebind by returning true.
        if (fieldId == com.cn.elvanor.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; this binding sets nothing on its own views.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityEmChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates activity_em_chat into root when one is
        // given and returns the binding.
        return DataBindingUtil.<ActivityEmChatBinding>inflate(inflater, R.layout.activity_em_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEmChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_em_chat, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEmChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root inflated from activity_enrolled has tag "layout/activity_enrolled_0",
        // which fails this equality and throws.
        if (!"layout/activity_em_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmChatBinding(bindingComponent, view);
    }
}
