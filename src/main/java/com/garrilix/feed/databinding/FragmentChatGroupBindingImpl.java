/*
 * Concrete binding for the chat group screen. It wires four included layouts and the back button
 * to the vm, click, listener and pageState variables. Each setter and each observed LiveData sets
 * one bit in mDirtyFlags and schedules a rebind. executeBindings then copies and clears the mask
 * under the lock and updates only the targets whose mask overlaps those bits. The bits are: 0x1
 * userMoney, 0x2 placeholderText, 0x4 listener, 0x8 click, 0x10 vm, 0x20 pageState, and 0x40 full
 * invalidation, which every mask includes. The included bindings are invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this binding.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

public class FragmentChatGroupBindingImpl extends FragmentChatGroupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root is 0, the four includes are 1 to 4, ivBack is 5, and the id-tagged
        // views are 6 to 9.
        sIncludes = new IncludedLayouts(10);
        // Entry 0 is the layout that holds these includes. Each include name is paired with its
        // slot and its layout resource; the last resource comes from the common module.
        sIncludes.setIncludes(0, new String[] {"chat_group_input", "chat_group_money", "chat_group_money_withdraw", "layout_default_page"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.chat_group_input, R.layout.chat_group_money, R.layout.chat_group_money_withdraw, com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.rv_message, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Not exposed on the parent class. Its only use is receiving mCallback1 in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView ivBack;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public FragmentChatGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChatGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class reserves 6 observable slots. updateLiveDataRegistration below uses slots
        // 0 and 1.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[6]
            , (com.garrilix.feed.databinding.ChatGroupInputBinding) bindings[1]
            , (com.garrilix.feed.databinding.ChatGroupMoneyBinding) bindings[2]
            , (com.garrilix.feed.databinding.ChatGroupMoneyWithdrawBinding) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[4]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Links each included binding to this one, so a rebind requested by an include is handled
        // through this binding's pass.
        setContainedBinding(this.includeInput);
        setContainedBinding(this.includeMoney);
        setContainedBinding(this.includeMoneyWithdrawProgress);
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[5];
        this.ivBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        // The constructor body runs after the field initializers, so mCallback1 and the three
        // include listeners all exist before this first pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of ORing. Every mask in executeBindings contains 0x40, so
                // the next pass takes every branch. The includes are invalidated too, so their own
                // views refresh.
                mDirtyFlags = 0x40L;
        }
        includeInput.invalidateAll();
        includeMoney.invalidateAll();
        includeMoneyWithdrawProgress.invalidateAll();
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any include still has dirty bits. A caller checking this
        // therefore sees work that is pending anywhere on the screen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeInput.hasPendingBindings()) {
            return true;
        }
        if (includeMoney.hasPendingBindings()) {
            return true;
        }
        if (includeMoneyWithdrawProgress.hasPendingBindings()) {
            return true;
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false. A value of the wrong type for a known id throws
        // ClassCastException at the cast; null is accepted.
        if (BR.listener == variableId) {
            setListener((com.garrilix.common.network.HomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.garrilix.feed.viewmodel.ChatGroupViewModel) variable);
        }
        else if (BR.pageState == variableId) {
            setPageState((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.common.network.HomeViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 overlaps only the 0x44 mask, so only layoutDefaultPage.setViewModel reruns.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the property changed. The rebind request then
        // schedules the pass.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings contains 0x8. The click listeners read mClick at click
            // time, so this bit leads to no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.garrilix.feed.viewmodel.ChatGroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: after setVm alone the mask is 0x10. Both 0x10 & 0x51 and 0x10 & 0x52 are
            // nonzero, so both LiveData are re-read and re-registered. The 0x60, 0x44 and 0x40
            // branches are skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setPageState(@Nullable com.garrilix.common.network.ApiResponse PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            // 0x20 overlaps only the 0x60 mask, so only setApiResponse reruns.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every include. The LiveData registered by this binding and by the
        // includes are only observed once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        includeInput.setLifecycleOwner(lifecycleOwner);
        includeMoney.setLifecycleOwner(lifecycleOwner);
        includeMoneyWithdrawProgress.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is userMoney and 1 is placeholderText, matching the slots used in
        // executeBindings. A LiveData change arrives as BR._all. Returning true asks the base
        // class for a rebind; other field ids are ignored.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // Example: a new userMoney value sets 0x1. The next pass then matches
                            // only the 0x51 mask, so only includeMoney is updated.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set by another thread during this
            // pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so every branch in this pass uses the same
        // values even if a setter runs meanwhile.
        com.garrilix.common.network.HomeViewModel listener = this.mListener;
        com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click = this.mClick;
        com.garrilix.feed.viewmodel.ChatGroupViewModel vm = this.mVm;
        com.garrilix.common.network.ApiResponse pageState = this.mPageState;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUserMoney = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPlaceholderText = null;
        if ((dirtyFlags & 0x51L) != 0) {
            // A null vm leaves vmUserMoney null. That empties slot 0 and passes null money text to
            // includeMoney.
            if (vm != null) {
                vmUserMoney = vm.getUserMoney();
            }
            // Re-registering replaces the LiveData observed in slot 0 before. After a vm swap,
            // updates from the old LiveData stop arriving.
            updateLiveDataRegistration(0, vmUserMoney);
            this.includeMoney.setUserMoney(vmUserMoney != null ? vmUserMoney.getValue() : null);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            if (vm != null) {
                vmPlaceholderText = vm.getPlaceholderText();
            }
            updateLiveDataRegistration(1, vmPlaceholderText);
            // Same pattern as above, using slot 1. With a null vm, null content is passed to
            // includeInput.
            this.includeInput.setContent(vmPlaceholderText != null ? vmPlaceholderText.getValue() : null);
        }
        // These listener instances never change, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.includeInput.setSendOnClick(mSendClick);
            this.includeMoney.setMoneyWithdrawOnClick(mWithdrawClick);
            this.includeMoneyWithdrawProgress.setWithdrawOnClick(mLotteryClick);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.layoutDefaultPage.setApiResponse(pageState);
        }
        // Reached by setListener (0x4) or by a full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {
            this.layoutDefaultPage.setViewModel(listener);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
        }
        // Runs the includes' pending bindings now, so the values set above reach their views in
        // this same pass.
        executeBindingsOn(includeInput);
        executeBindingsOn(includeMoney);
        executeBindingsOn(includeMoneyWithdrawProgress);
        executeBindingsOn(layoutDefaultPage);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1, the back button, is the only case. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click = this.mClick;
                if (click != null) {
                    click.onBackClick();
                }
                break;
            }
        }
    }
    // include listeners: they read the click variable when clicked
    private final android.view.View.OnClickListener mSendClick = v -> {
        com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click = this.mClick;
        if (click != null) {
            click.onSendClick(1);
        }
    };
    private final android.view.View.OnClickListener mWithdrawClick = v -> {
        com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click = this.mClick;
        if (click != null) {
            click.withdraw();
        }
    };
    private final android.view.View.OnClickListener mLotteryClick = v -> {
        com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click = this.mClick;
        if (click != null) {
            click.onLotteryClick();
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
