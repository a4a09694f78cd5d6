/*
 * Binds a chat group ad message row. Three private views (avatar image, name text and message
 * text) are filled from the MessageLeftADBean item. The ad container is exposed to callers
 * untouched. setItem stores the bean, sets bit 0x1, notifies listeners and schedules a rebind.
 * executeBindings snapshots and clears the flags under the lock and, when the item or
 * invalidate-all bit is set, reads name, msg and touxiang from the bean once and writes them to
 * the three views.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

public class ChatGroupLeftAdViewBindingImpl extends ChatGroupLeftAdViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fl_ad_container sits in slot 4. Slots 1 to 3 are the avatar, name and message views,
        // found by the binding tags their expressions give them, so mapBindings gets 5 slots.
        sViewsWithIds.put(R.id.fl_ad_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The avatar, name and message views are private because only the item drives them.
     */
    @NonNull
    private final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.TextView tvMsg;

    public ChatGroupLeftAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatGroupLeftAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvMsg = (android.widget.TextView) bindings[3];
        this.tvMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all and 0x1 is the item. The mask 0x3 in executeBindings
                // matches either.
                mDirtyFlags = 0x2L;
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
        // An id other than BR.item returns false. A value of the wrong type makes the cast throw.
        if (BR.item == variableId) {
            setItem((com.garrilix.feed.chat_group.bean.MessageLeftADBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.feed.chat_group.bean.MessageLeftADBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing under the lock keeps any pending invalidate-all bit and pairs with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            // A setItem call during this pass sets its bit again after this reset, so it gets its
            // own later pass.
            mDirtyFlags = 0;
        }
        com.garrilix.feed.chat_group.bean.MessageLeftADBean item = this.mItem;
        java.lang.String itemName = null;
        java.lang.String itemMsg = null;
        java.lang.String itemTouxiang = null;
        // Example: setItem alone gives flags 0x1, and 0x1 & 0x3 is 1, so all three views refresh.
        // With no change, flags are 0 and nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the three locals stay null, and every view is still handed null
            // rather than skipped. A reused row therefore does not keep the previous item's
            // values.
            if (item != null) {
                itemName = item.getName();
                itemMsg = item.getMsg();
                itemTouxiang = item.getTouxiang();
            }
            // The bean's touxiang value is passed to unnamed.ImageBindingAdapters.loadImage for
            // ivAvatar, with null as the third argument.
            unnamed.ImageBindingAdapters.loadImage(this.ivAvatar, itemTouxiang, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, itemMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
