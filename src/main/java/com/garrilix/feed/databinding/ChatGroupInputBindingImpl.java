/*
 * Binds the chat group input layout: the content string is shown in a private TextView, and the
 * click listener goes onto the public send view. Each setter stores its value, ORs its dirty bit
 * under the lock, notifies property listeners and schedules a rebind. executeBindings then
 * snapshots and clears the bits under the same lock and applies only the parts whose own bit or
 * the invalidate-all bit is set. Values are read from the fields at pass time, so several setter
 * calls before one pass produce a single update.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

public class ChatGroupInputBindingImpl extends ChatGroupInputBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_send is found by id, in slot 2. Slot 1 is the content TextView, found by the
        // binding tag its expression gives it, so mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.tv_send, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvContent;

    public ChatGroupInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatGroupInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept private because only the binding writes to it; callers change it through
        // setContent.
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, separate from 0x1 for content and 0x2 for the
                // listener. Both masks in executeBindings include it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // The cast throws ClassCastException if the value has the wrong type. An id that matches
        // neither variable returns false without storing anything.
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.sendOnClick == variableId) {
            setSendOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // OR keeps bits already pending from the other setter. The lock pairs with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners get BR.content before the views update; the view change happens in the
        // scheduled pass.
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setSendOnClick(@Nullable android.view.View.OnClickListener SendOnClick) {
        this.mSendOnClick = SendOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sendOnClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock that took the snapshot means a setter running during this
            // pass sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = this.mContent;
        android.view.View.OnClickListener sendOnClick = this.mSendOnClick;
        // After only setContent, flags are 0x1. Then 0x1 & 0x5 is nonzero, so the text is set,
        // while 0x1 & 0x6 is zero, so the listener is not reassigned. After invalidateAll, 0x4
        // matches both checks.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvSend.setOnClickListener(sendOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
