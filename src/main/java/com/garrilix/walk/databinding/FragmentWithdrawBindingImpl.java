/*
 * Binds the withdraw screen's views to a ClickHandler held in the click variable. The constructor
 * resolves the view slots from the inflated hierarchy, links the two included layouts as child
 * bindings, creates three click callbacks and marks everything dirty. setClick and whole-object
 * changes reported by the includes set bits in mDirtyFlags. executeBindings later consumes those
 * bits: it passes the presenter down to both includes, attaches the click listeners and fills the
 * hint text on the one-time bit, and then runs the includes' own bindings. Clicks come back
 * through _internalCallbackOnClick, which routes each one to the presenter by callback id.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.BindingCallbacks;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements BindingCallbacks.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Ten slots in all; the two layouts included inside slot 1 are placed at slots 4 and 5,
        // which match the casts to the top and bottom include bindings in the private constructor.
        includedLayouts = new IncludedLayouts(
                10);
        includedLayouts.setIncludes(1,
                new String[]{"withdraw_top_layout", "withdraw_bottom_layout"},
                new int[]{4, 5},
                new int[]{R.layout.withdraw_top_layout, R.layout.withdraw_bottom_layout});
        // Views found by id get fixed slots, so recycler lands in 6, submit_btn in 8 and
        // video_hint in 9; mapBindings matches the remaining slots through the layout's binding
        // tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler, 6);
        viewIdMap.put(R.id.submit_btn, 8);
        viewIdMap.put(R.id.video_hint, 9);
    }

    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout shapeRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;

    public FragmentWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 10-element array, which the private constructor
        // then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: local id 0 is the top include and 1 the
        // bottom include, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
                , (com.garrilix.walk.databinding.WithdrawBottomLayoutBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.garrilix.walk.databinding.WithdrawTopLayoutBinding) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                );
        // Registering each include as a contained binding ties its rebinding to this binding, so
        // its pending work runs inside executeBindingsOn below.
        setContainedBinding(this.bottomLayout);
        // Binding tags are only needed while mapBindings resolves the views, so they are cleared
        // once each view is held.
        this.closeIcon.setTag(null);
        this.shapeRootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1];
        this.shapeRootLayout.setTag(null);
        setContainedBinding(this.balanceLayout);
        this.submitText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingCallbacks(this, 1);
        closeClickListener = new BindingCallbacks(this, 2);
        submitClickListener = new BindingCallbacks(this, 3);
        // This comes last, after every view and listener is assigned, because it schedules the
        // first bind pass that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the one-time bit 0x8 rather than ORing it in; because 0x8 also
                // falls inside the 0xc mask, the next pass sets the listeners and the hint text
                // and pushes the presenter to both includes.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so a full refresh also redraws them.
        balanceLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include still has dirty state, checked in
     * that order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (balanceLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is accepted; any other id returns false so the caller knows this
        // layout does not take it.
        if (BR.click == variableId) {
            setClick((com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 0x4. With only that bit set, 0x4 & 0xc is 4, so the next
     * pass pushes the presenter to the includes, while 0x4 & 0x8 is 0, so the listeners and hint
     * text are left as they are.
     */
    @Override
    public void setClick(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler Presenter) {
        this.click = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Dispatches by local field id, using the two ids reserved by the constructor; any other id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBalanceFieldChange((com.garrilix.walk.databinding.WithdrawTopLayoutBinding) object, fieldId);
            case 1 :
                return onBottomFieldChange((com.garrilix.walk.databinding.WithdrawBottomLayoutBinding) object, fieldId
                );        }
        return false;
    }
    private boolean onBalanceFieldChange(com.garrilix.walk.databinding.WithdrawTopLayoutBinding object, int fieldId) {
        // Only a whole-object change (BR._all) of the top include sets bit 0x1 and returns true to
        // request a rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomFieldChange(com.garrilix.walk.databinding.WithdrawBottomLayoutBinding object, int fieldId) {
        // Same rule as for the top include, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Forwarded to both includes so they observe with the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        balanceLayout.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change made
        // during this pass sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both includes receive the same presenter even if setClick runs during
        // the pass.
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler presenter = this.click;
        // 0xc combines the click bit 0x4 and the one-time bit 0x8, so the presenter reaches the
        // includes both after setClick and after a full invalidation; the include bits 0x1 or 0x2
        // alone skip this block.
        if ((dirtyFlags & 0xcL) != 0) {

                this.bottomLayout.setPresenter(presenter);
                this.balanceLayout.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                this.submitText.setOnClickListener(clickListener);
                this.closeIcon.setOnClickListener(closeClickListener);
                this.submitBtn.setOnClickListener(submitClickListener);
            // The hint is built from three StringLabels values joined by two fixed literals. It is
            // set only on the one-time bit, since no flag tracks anything it reads.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, com.garrilix.common.utils.StringLabels.getText19()+"不足，"+com.garrilix.common.utils.StringLabels.getText09()+"更多可"+com.garrilix.common.utils.StringLabels.getText36());
        }
        // The includes bind after the setPresenter calls above, so they see the new presenter in
        // this same pass.
        executeBindingsOn(balanceLayout);
        executeBindingsOn(bottomLayout);
    }

    /**
     * Runs the presenter action for the view whose callback fired; if click is still null, the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler presenter = this.click;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // 2 is the close icon; 1 (submit text) and 3 (submit button) take the earn path.
            if (sourceId == 2) {
                presenter.onCloseClick();
            } else {
                presenter.onEarnClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balanceLayout
        flag 1 (0x2L): bottomLayout
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
