/*
 * Fills the lottery screen's views from three LiveData strings on the view model and a shared text
 * label, and sends clicks on two views to the fragment. Setters and LiveData changes only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Each LiveData is watched through one
 * of three numbered observer slots, and onFieldChange maps a change in slot 0, 1 or 2 back to its
 * bit. Clicks come in through two ClickHandler objects, which carry ids 1 and 2 into
 * _internalCallbackOnClick.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * Implements ClickListener so that the clicks on imageStart (id 1) and layoutSpin (id 2) are
 * routed back into _internalCallbackOnClick.
 */
public class FragmentAnswerLotteryBindingImpl extends FragmentAnswerLotteryBinding implements unnamed.ClickHandler.ClickListener {

    /**
     * There are no included layouts; sViewsWithIds gives each view looked up by resource id a
     * fixed slot, 8 through 12, in the array built by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 8);
        sViewsWithIds.put(R.id.lotteryDzIv, 9);
        sViewsWithIds.put(R.id.wheelSurfView, 10);
        sViewsWithIds.put(R.id.videoIv, 11);
        sViewsWithIds.put(R.id.adContainerFly, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * These two text views are bound to view model text but have no public field in the base
     * class, so they are reachable only here.
     */
    @NonNull
    private final android.widget.TextView textSubtitle;
    @NonNull
    private final android.widget.TextView textDetail;
    /**
     * Built once in the constructor and attached again on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // holds the bitset of all flags
    private long mDirtyFlags = -1;

    public FragmentAnswerLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of view slots, indices 0 to 12; slots not listed in sViewsWithIds
        // are filled from the binding tags in the layout.
        this(bindingComponent, root, com.garrilix.answer.databinding.FragmentAnswerLotteryBindingImpl.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observer slot for each LiveData: 0 title, 1 subtitle, 2 detail. Each cast
        // must match the view type at that array index, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.garrilix.common.widget.wheelsurfview.WheelSurfView) bindings[10]
            );
        // Resets the tags that mapBindings used to find these views.
        this.imageStart.setTag(null);
        this.textTitle.setTag(null);
        this.layoutSpin.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSubtitle = (android.widget.TextView) bindings[4];
        this.textSubtitle.setTag(null);
        this.textDetail = (android.widget.TextView) bindings[7];
        this.textDetail.setTag(null);
        this.buttonLottery.setTag(null);
        this.textReward.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickHandler(this, 1);
        mCallback2 = new unnamed.ClickHandler(this, 2);
        // Schedules the first bind so every view gets its starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x20 is in every mask that executeBindings
                // tests, so it already forces every view update, and any pending bits would add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or LiveData change until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so generic callers can tell the
        // variable was not taken; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the title, subtitle and detail masks, so replacing the view model re-reads
            // and re-registers all three LiveData on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x10 is in no mask in executeBindings, so this updates no view; the click handlers
            // read the field at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when an observed slot reports a change; returning true asks it
        // to rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onDetailChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-value change is acted on. It sets 0x1, which matches only the 0x29 mask, so
        // the next pass rewrites textTitle alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Sets 0x2, which matches only the 0x2a mask, so the next pass rewrites textSubtitle
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDetail, int fieldId) {
        // Sets 0x4, which matches only the 0x2c mask, so the next pass rewrites textDetail alone.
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
        // Reading and clearing the flags in one locked step means a change that arrives while the
        // views are being written sets fresh bits and leads to another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textSubtitleViewModelSubtitle = null;
        // Read once into a local so the whole pass works on a single view model even if
        // setViewModel runs at the same time.
        com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel = this.viewModel;
        java.lang.String textButtonLotteryJavaLangStringText30 = null;
        java.lang.String textDetailViewModelDetail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String textTitleViewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDetail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;

        // 0x2f joins the title, subtitle, detail, view model and full-rebind bits; the fragment
        // bit 0x10 is left out.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Example: a new title value sets 0x1, so 0x29 matches but 0x2a and 0x2c do not, and
            // subtitle and detail are neither read nor re-registered.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Runs even when the view model is null, so slot 0 is re-registered with null
                    // and the title text stays null.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        textTitleViewModelTitle = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        textSubtitleViewModelSubtitle = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
                    updateLiveDataRegistration(2, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detail.getValue()
                        textDetailViewModelDetail = viewModelDetail.getValue();
                    }
            }
        }
        // Only a full rebind reads the label, since no setter or LiveData change sets 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            // read StringLabels.getText30()
            textButtonLotteryJavaLangStringText30 = com.garrilix.common.utils.StringLabels.getText30();
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind, and the invalidateAll call in the
            // constructor makes sure this happens at start.
            this.imageStart.setOnClickListener(mCallback1);
            this.layoutSpin.setOnClickListener(mCallback2);
            // The button shows a fixed literal followed by the same label that textReward shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonLottery, ("\u5e78\u8fd0\u5927\u8f6c\u76d8100%" + com.garrilix.common.utils.StringLabels.getText30()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textReward, textButtonLotteryJavaLangStringText30);
        }
        // The text views are written only after all values have been read above, each guarded by
        // the same mask as its read.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleViewModelTitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, textSubtitleViewModelSubtitle);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDetail, textDetailViewModelDetail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any other source id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // Copying the field to a local keeps the null check and the call on the same
                // reference; if no fragment has been set, the click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // sourceId 1 comes from mCallback1, which is attached to imageStart.
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // sourceId 2 comes from mCallback2, which is attached to layoutSpin.
                    fragment.onClickLottery();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.detail
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): fragment
        flag 5 (0x20L): null
    flag mapping end*/
}
