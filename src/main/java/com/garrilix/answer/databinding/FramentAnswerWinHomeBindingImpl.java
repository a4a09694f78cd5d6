/*
 * Binds the win home layout, whose only included binding is the default page, and forwards two
 * variables into it. setViewModel and setHomeData store their value, OR a bit into mDirtyFlags and
 * request a rebind; executeBindings copies and clears the bits under the lock and calls the
 * matching setter on the default page. An all-fields change of the default page arrives through
 * onFieldChange and marks its own bit. invalidateAll sets a single bit that every update branch
 * tests, so one pass refreshes both variables.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;

public class FramentAnswerWinHomeBindingImpl extends FramentAnswerWinHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root frame, 1 the included default page, 2 to 17 the id-bearing views
        // listed below; the count must match the one passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 2);
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 3);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_bg_header, 4);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_one, 5);
        sViewsWithIds.put(com.garrilix.answer.R.id.vf_rolling_info, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.scl_music_switch, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.siv_music_switch, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_rule, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_main, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_pass_progress_rent_time, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_description, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.tpb_pass_progressbar, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_thousands_withdraw, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.rv_pass_list, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.stv_scroll_tip, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.cl_go_answer, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FramentAnswerWinHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 18-slot array from root before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FramentAnswerWinHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case in onFieldChange; casts must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.garrilix.common.widget.TextProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.ViewFlipper) bindings[6]
            );
        setContainedBinding(this.layoutDefaultPage);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Leaves the dirty state at 0x8 so the first pass pushes both variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: the apiResponse test uses 0xc and the viewModel test 0xa,
                // and both include 0x8.
                mDirtyFlags = 0x8L;
        }
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or the default page still has work to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included default page.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // BR.viewModel goes to setViewModel and BR.apiResponse goes to setHomeData. The setter
            // names do not match the BR ids.
            setViewModel((com.garrilix.common.network.HomeViewModel) variable);
        }
        else if (BR.apiResponse == variableId) {
            // The value is stored in mHomeData, and setHomeData reports the change under
            // BR.apiResponse to match this id.
            setHomeData((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.common.network.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects the setViewModel branch in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHomeData(@Nullable com.garrilix.common.network.ApiResponse HomeData) {
        this.mHomeData = HomeData;
        synchronized(this) {
            // Bit 0x4 selects the setApiResponse branch in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.apiResponse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the included default page; other ids are ignored and return false.
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // An all-fields change sets 0x1, which keeps hasPendingBindings true but selects no setter
        // in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so setter calls made during this pass land
        // in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.HomeViewModel viewModel = mViewModel;
        com.garrilix.common.network.ApiResponse homeData = mHomeData;
        // Example: after only setViewModel the flags are 0x2; 0x2 & 0xc is 0 so the response is
        // not re-sent, while 0x2 & 0xa is 0x2 so the view model is.
        if ((dirtyFlags & 0xcL) != 0) {
                this.layoutDefaultPage.setApiResponse(homeData);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.layoutDefaultPage.setViewModel(viewModel);
        }
        // The included page runs its own pending bindings on every pass.
        executeBindingsOn(layoutDefaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): apiResponse
        flag 3 (0x8L): null
    flag mapping end*/
}
