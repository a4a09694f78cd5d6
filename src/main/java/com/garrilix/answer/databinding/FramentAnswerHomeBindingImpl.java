/*
 * Binds the answer home screen layout by mapping the inflated view tree into a 30-slot array,
 * handing those views to the base binding and pushing two variables into the included default-page
 * binding. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, updates only the views that
 * the set bits select, then runs each of the four included bindings. Changes reported by three of
 * the included bindings arrive through onFieldChange and set bits of their own. A click on
 * ivClickTarget reaches _internalCallbackOnClick, which reads the click variable at that moment.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;

import unnamed.ClickHandler;

public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 30 must equal the count passed to mapBindings; every index used in this
        // class falls between 0 and 29.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // Slot 0 is the root FrameLayout; its includes land at indices 6 and 29, which the
        // constructor casts to LayoutDefaultPageBinding and TitleBarWhiteBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page", "title_bar_white"},
            new int[] {6, 29},
            new int[] {com.garrilix.common.R.layout.layout_default_page,
                com.example.library_mvvm.R.layout.title_bar_white});
        // Slot 1 is the ConstraintLayout content; the top bar binding lands at index 4 and the
        // bottom progress bar binding at index 5.
        sIncludes.setIncludes(1, 
            new String[] {"view_home_top_bar", "view_bottom_progress_bar"},
            new int[] {4, 5},
            new int[] {com.garrilix.answer.R.layout.view_home_top_bar,
                com.garrilix.answer.R.layout.view_bottom_progress_bar});
        // Maps view ids to array indices 7 to 28 so mapBindings can place each id-bearing view;
        // indices 2 and 3 are not listed here, yet the constructor reads them as ivClickTarget and
        // tvWinAmount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.pull_refresh_layout, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.srl, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.fl_status_bar, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_home_top_bg, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_top_title, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.vf_rolling_info, 12);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task, 13);
        sViewsWithIds.put(com.garrilix.answer.R.id.red_anim_start, 14);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_role, 15);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_unWithdraw, 16);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_four, 17);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_no_withdraw_rent_time, 18);
        sViewsWithIds.put(com.garrilix.answer.R.id.gp_no_withdraw, 19);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_start_up, 20);
        sViewsWithIds.put(com.garrilix.answer.R.id.iv_energy_anim_over, 21);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line, 22);
        sViewsWithIds.put(com.garrilix.answer.R.id.v_line_two, 23);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_notice_info, 24);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task_lookup, 25);
        sViewsWithIds.put(com.garrilix.answer.R.id.lav_task_take_award, 26);
        sViewsWithIds.put(com.garrilix.answer.R.id.challenge_anim_target, 27);
        sViewsWithIds.put(com.garrilix.answer.R.id.tv_thousands_yuan_tip, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * mapBindings walks root once and fills a 30-element array, which the private constructor then
     * unpacks.
     */
    public FramentAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FramentAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three cases in onFieldChange; the cast order must
        // follow the base class constructor's parameter order, so a shifted index either throws
        // ClassCastException or hands the wrong view to a field.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[6]
            , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[4]
            , (com.garrilix.answer.databinding.ViewBottomProgressBarBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[23]
            , (android.widget.ViewFlipper) bindings[12]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[29]
            );
        setContainedBinding(this.layoutDefaultPage);
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.includeHomeTopBar);
        setContainedBinding(this.includePassProgressBar);
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry the binding marker.
        this.ivClickTarget.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvWinAmount.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ClickHandler(this, 1);
        // Leaves the dirty state at 0x40 so the first executeBindings runs every update branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, not the variable bits: each branch in executeBindings also
                // tests 0x40, so this one bit refreshes the text, the click listener and both
                // default-page variables; it also overwrites any include bits already set.
                mDirtyFlags = 0x40L;
        }
        // Marks every included binding fully dirty as well before asking for a single rebind.
        includeHomeTopBar.invalidateAll();
        includePassProgressBar.invalidateAll();
        layoutDefaultPage.invalidateAll();
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the same lock the setters use; any include with pending work
            // also counts, so false means none of the five bindings has anything to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHomeTopBar.hasPendingBindings()) {
            return true;
        }
        if (includePassProgressBar.hasPendingBindings()) {
            return true;
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down to all four included bindings so they follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
        includePassProgressBar.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.garrilix.common.network.HomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler) variable);
        }
        else if (BR.homeData == variableId) {
            setHomeData((com.garrilix.common.network.ApiResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.common.network.HomeViewModel ViewModel) {
        // The fragment variable is stored in mFragment, and homeData is stored in mHomeData
        // below.
        this.mFragment = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next executeBindings pass this view model to
            // layoutDefaultPage.setViewModel.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler Presenter) {
        this.mClick = Presenter;
        synchronized(this) {
            // Bit 0x10 selects no view update in executeBindings; the handler is read only when a
            // click arrives, so a new value takes effect without waiting for a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setHomeData(@Nullable com.garrilix.common.network.ApiResponse ApiResponse) {
        this.mHomeData = ApiResponse;
        synchronized(this) {
            // Bit 0x20 makes the next executeBindings pass this response to
            // layoutDefaultPage.setApiResponse.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.homeData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which included binding changed: 0 is the bottom progress bar, 1 the
        // top bar, 2 the default page; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomProgressBar((com.garrilix.answer.databinding.ViewBottomProgressBarBinding) object, fieldId);
            case 1 :
                return onChangeTopBar((com.garrilix.answer.databinding.ViewHomeTopBarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garrilix.answer.databinding.ViewHomeTopBarBinding IncludeHomeTopBar, int fieldId) {
        // Only an all-fields change of the included binding counts; its bit 0x2 makes
        // hasPendingBindings report true but selects no setter in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomProgressBar(com.garrilix.answer.databinding.ViewBottomProgressBarBinding IncludePassProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // homeData here is the HomeViewModel read from mFragment, and winData below is the
        // ApiResponse read from mHomeData.
        com.garrilix.common.network.HomeViewModel homeData = mFragment;
        java.lang.String tvWinAmountAndroidStringWin1000YuanWinDataUserMobileMmsTextWin32WinDataUserMobileMmsText31 = null;
        com.garrilix.common.network.ApiResponse winData = mHomeData;
        java.lang.String textWin32 = null;
        java.lang.String textWin1 = null;

        // The text is rebuilt only on a full refresh; getText32 is the first format argument of
        // win_1000_yuan and getText31 the second.
        if ((dirtyFlags & 0x40L) != 0) {
            textWin1 = com.garrilix.common.utils.StringLabels.getText31();
            textWin32 = com.garrilix.common.utils.StringLabels.getText32();
            tvWinAmountAndroidStringWin1000YuanWinDataUserMobileMmsTextWin32WinDataUserMobileMmsText31 = tvWinAmount.getResources().getString(com.garrilix.answer.R.string.win_1000_yuan, textWin32, textWin1);
        }

        // 0x60 covers homeData (0x20) and the full refresh (0x40). Example: setFragment then
        // setHomeData before a rebind leaves 0x28; 0x28 & 0x60 is 0x20 so the response is pushed,
        // 0x28 & 0x48 is 0x8 so the view model is pushed, and 0x28 & 0x40 is 0 so the text and
        // listener stay as they are.
        if ((dirtyFlags & 0x60) != 0) {
                this.layoutDefaultPage.setApiResponse(winData);
        }
        // 0x48 covers fragment (0x8) and the full refresh (0x40).
        if ((dirtyFlags & 0x48) != 0) {
                this.layoutDefaultPage.setViewModel(homeData);
        }
        if ((dirtyFlags & 0x40) != 0) {
            this.ivClickTarget.setOnClickListener(mClickCallback);
            TextViewBindingAdapter.setText(this.tvWinAmount, tvWinAmountAndroidStringWin1000YuanWinDataUserMobileMmsTextWin32WinDataUserMobileMmsText31);
        }
        // Each included binding runs its own pending work on every pass, whichever bits were set
        // here.
        executeBindingsOn(includeHomeTopBar);
        executeBindingsOn(includePassProgressBar);
        executeBindingsOn(layoutDefaultPage);
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler presenter = mClick;


        // The handler is read at click time; while it is null the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRankingClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePassProgressBar
        flag 1 (0x2L): includeHomeTopBar
        flag 2 (0x4L): layoutDefaultPage
        flag 3 (0x8L): fragment
        flag 4 (0x10L): click
        flag 5 (0x20L): homeData
        flag 6 (0x40L): null
    flag mapping end*/
}
