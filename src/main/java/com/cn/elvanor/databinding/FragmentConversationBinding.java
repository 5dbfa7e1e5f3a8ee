/*
 * Binds the fragment_conversation view tree to typed fields. The constructor looks up the root
 * LinearLayout, the conversation list, the empty-state text and the contact entry by the slots in
 * sViewsWithIds, clears the root's layout tag and attaches this binding to the root. The four
 * static inflate overloads resolve the layout either through DataBindingUtil or through
 * LayoutInflater followed by bind, and bind rejects any view without this layout's root tag. No
 * variables or observed fields exist, so mDirtyFlags is only set by invalidateAll and cleared by
 * executeBindings.
 */
package com.cn.elvanor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the views of the fragment_conversation layout: the list of chat conversations, the text
 * shown when there is none, and the contact-list entry.
 */
public class FragmentConversationBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: conversation_list is 1, conversation_empty is 2 and conversation_contact is 3.
        // Slot 0 is the tagged root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.elvanor.R.id.conversation_list, 1);
        sViewsWithIds.put(com.cn.elvanor.R.id.conversation_empty, 2);
        sViewsWithIds.put(com.cn.elvanor.R.id.conversation_contact, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView conversationContact;
    @NonNull
    public final android.widget.TextView conversationEmpty;
    @NonNull
    public final android.support.v7.widget.RecyclerView conversationList;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConversationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers slots 0 to 3. Adding an id with a higher slot would also require
        // raising this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.conversationContact = (android.widget.TextView) bindings[3];
        this.conversationEmpty = (android.widget.TextView) bindings[2];
        this.conversationList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it, so the view is
        // no longer read as an unbound root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with the flag reads in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags; after that it is
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing stores the passed value, and true is returned for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags atomically; no view is updated afterwards, so a rebind only
        // ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the view is only sized against root and is not added to it.
        return (FragmentConversationBinding) android.databinding.DataBindingUtil.inflate(inflater, com.cn.elvanor.R.layout.fragment_conversation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout_ attributes on the root are not applied, then
        // passes the view through the tag check in bind.
        return bind(inflater.inflate(com.cn.elvanor.R.layout.fragment_conversation, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentConversationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConversationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For example, a view inflated from fragment_index carries a different tag and makes this
        // throw; a null tag throws too, and the message shows it.
        if (!"layout/fragment_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConversationBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
