/*
 * Keeps the new-user screen's views in step with a NewUserViewModel's LiveData fields, and
 * forwards two image clicks to a ClickProxy. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags under the object's lock and then request a rebind. Later, executeBindings takes
 * and clears those bits, re-reads only the LiveData that the set bits call for, re-registers
 * observation of each LiveData it reads, and writes the affected views. Clicks bypass the dirty
 * bits: each listener reads the current ClickProxy at the moment it fires.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;

/**
 * Binds the new-user screen's views to a NewUserViewModel and a ClickProxy. Dirty bits: LiveData
 * slot n sets 1 << n (slots 0–5 give 0x1–0x20), 0x40 is the view model, 0x80 the click and 0x100 a
 * full rebind.
 */
public class FragmentNewUserBindingImpl extends FragmentNewUserBinding implements unnamed.BindingCallbacks.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag. They take slots 10 to 18 of the
     * bindings array, after the tagged views in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.walk.R.id.flTranslucent, 10);
        sViewsWithIds.put(com.garrilix.walk.R.id.top_bg, 11);
        sViewsWithIds.put(com.garrilix.walk.R.id.flHead, 12);
        sViewsWithIds.put(com.garrilix.walk.R.id.ivHead, 13);
        sViewsWithIds.put(com.garrilix.walk.R.id.appCompatImageView, 14);
        sViewsWithIds.put(com.garrilix.walk.R.id.textView11, 15);
        sViewsWithIds.put(com.garrilix.walk.R.id.rvMore, 16);
        sViewsWithIds.put(com.garrilix.walk.R.id.flAd, 17);
        sViewsWithIds.put(com.garrilix.walk.R.id.rvUser, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The bound view at slot 8, which the superclass does not expose. It only receives static
     * text, on a full rebind.
     */
    @NonNull
    private final android.widget.TextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: one slot for each index from 0 to 18 used below
        // and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, 0 to 5, used by onFieldChange and
        // updateLiveDataRegistration. The views after it are passed by position, so their order
        // must follow the superclass constructor's parameter list.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[17]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.garrilix.walk.widget.NumberTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The views at slots 0 to 9 were located through their binding tags. Each tag is cleared
        // once the view is held, which frees the tag for other use.
        this.ivClose.setTag(null);
        this.tvTitle.setTag(null);
        this.ivGift.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.tvCoins.setTag(null);
        this.tvTimer.setTag(null);
        this.tvBalance.setTag(null);
        this.tvLabel.setTag(null);
        this.tvAction.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingCallbacks(this, 1);
        // Ids 1 and 2 are the sourceIds that _internalCallbackOnClick receives. The listeners are
        // attached in executeBindings, not here.
        mCallback2 = new unnamed.BindingCallbacks(this, 2);
        // Runs after the listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x100 alone falls inside every
                // mask tested in executeBindings, so the next pass re-reads all the LiveData and
                // rewrites every view, including the static texts and the listeners.
                mDirtyFlags = 0x100L;
        }
        // Only schedules the work. Views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the click's 0x80, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.home.viewmodel.NewUserViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.walk.home.fragment.NewUserFragment.ClickProxy) variable);
        }
        else {
            // An id this layout does not declare returns false and leaves both variables
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.home.viewmodel.NewUserViewModel ViewModel) {
        // Assigned before the bit is set, so a pass triggered by that bit sees the new model. 0x40
        // appears in all five read masks, so a new model, or null, rebinds every model-backed view
        // and moves observation to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its viewModel variable changed. The view update
        // itself comes from the rebind below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.walk.home.fragment.NewUserFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x80 lies outside 0x17f, so the rebind requested here touches no view. Clicks read
            // this.mClick at the moment they happen.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot localFieldId changes. The slots match the
     * updateLiveDataRegistration calls in executeBindings: 0 statusText, 1 userId, 2 versionText,
     * 3 avatarUrl, 4 userName, 5 vipState. A true return makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTipText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelCoins((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // For an unknown slot nothing is marked dirty and no rebind follows.
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        // Only a BR.all notification marks the slot dirty; any other field id returns false. The
        // five handlers below follow the same rule, each with its own bit.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTipText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTipText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBalance, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCoins(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCoins, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Bits that another thread sets while
        // views are being written stay in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one model even if setViewModel runs meanwhile.
        com.garrilix.walk.home.viewmodel.NewUserViewModel viewModel = this.mViewModel;
        // These defaults, null and false, are what the views receive when the model or one of its
        // LiveData is null.
        java.lang.String viewModelUserIdGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVipState = null;
        boolean viewModelVipStateGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserId = null;
        android.graphics.drawable.Drawable viewModelVipStateViewTvCouponCouponLeftMarginColorObjectViewIvCloseAndroidDrawablePicUserBg2ViewIvCloseDrawableX1024L = null;
        java.lang.String viewModelStatusTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVersionText = null;
        java.lang.String viewModelVersionTextGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;

        // 0x17f is every bit except the click's 0x80. When only the click changed, nothing is read
        // from the view model.
        if ((dirtyFlags & 0x17fL) != 0) {
            // 0x161 covers the full rebind, the model, slot 5 and slot 0, which are the inputs of
            // ivClose's image. For example, a vipState change sets 0x20, which enters only this
            // block, so only ivClose is updated.
            if ((dirtyFlags & 0x161L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                        // read viewModel.vipState
                        viewModelVipState = viewModel.getVipState();
                    }
                    // Registering null drops any earlier observer in that slot, so a removed model
                    // stops triggering changes. Both slots are re-registered together because both
                    // feed the same view.
                    updateLiveDataRegistration(0, viewModelStatusText);
                    updateLiveDataRegistration(5, viewModelVipState);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.getValue()
                        viewModelStatusTextGet = viewModelStatusText.getValue();
                    }
                    if (viewModelVipState != null) {
                        // read viewModel.vipState.getValue(), a null value counts as false
                        viewModelVipStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVipState.getValue());
                    }
                    if((dirtyFlags & 0x161L) != 0) {
                        if(viewModelVipStateGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // Chooses the drawable passed to loadImage. A true vipState gives
                        // pic_user_bg2; false, which includes a null model or a null value, gives
                        // pic_user_bg7.
                        if (viewModelVipStateGet) {
                            viewModelVipStateViewTvCouponCouponLeftMarginColorObjectViewIvCloseAndroidDrawablePicUserBg2ViewIvCloseDrawableX1024L = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivClose.getContext(), com.garrilix.walk.R.drawable.pic_user_bg2);
                        }
                        else {
                            viewModelVipStateViewTvCouponCouponLeftMarginColorObjectViewIvCloseAndroidDrawablePicUserBg2ViewIvCloseDrawableX1024L = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivClose.getContext(), com.garrilix.walk.R.drawable.pic_user_bg7);
                        }
                }
            // 0x142 covers the full rebind, the model and slot 1, userId, which is read for
            // tvTitle.
            if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = viewModel.getUserId();
                    }
                    updateLiveDataRegistration(1, viewModelUserId);


                    if (viewModelUserId != null) {
                        // read viewModel.userId.getValue()
                        viewModelUserIdGet = viewModelUserId.getValue();
                    }
            }
            // 0x144 adds slot 2, versionText, for tvBalance.
            if ((dirtyFlags & 0x144L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.versionText
                        viewModelVersionText = viewModel.getVersionText();
                    }
                    updateLiveDataRegistration(2, viewModelVersionText);


                    if (viewModelVersionText != null) {
                        // read viewModel.versionText.getValue()
                        viewModelVersionTextGet = viewModelVersionText.getValue();
                    }
            }
            // 0x148 adds slot 3, avatarUrl, whose value goes to tvCoins.
            if ((dirtyFlags & 0x148L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    updateLiveDataRegistration(3, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.getValue()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.getValue();
                    }
            }
            // 0x150 adds slot 4, userName, for tvAction.
            if ((dirtyFlags & 0x150L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(4, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGet = viewModelUserName.getValue();
                    }
            }
        }
        // The listeners and the StringLabels texts depend on no variable. They are set only on a
        // full rebind, which happens first after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivClose.setOnClickListener(mCallback1);
            this.ivGift.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, com.garrilix.common.utils.StringLabels.getText32());
            // Puts a fixed literal in front of the same label that tvLabel gets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimer, "我的"+com.garrilix.common.utils.StringLabels.getText21());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, com.garrilix.common.utils.StringLabels.getText21());
        }
        // Each write uses the same mask as its read above. A view is written only in a pass that
        // also refreshed its value; otherwise its locals would still hold their defaults.
        if ((dirtyFlags & 0x161L) != 0) {

            // Passes the statusText value and the drawable chosen above. With a null model these
            // are null and pic_user_bg7.
            unnamed.ImageBindingAdapters.loadImage(this.ivClose, viewModelStatusTextGet, viewModelVipStateViewTvCouponCouponLeftMarginColorObjectViewIvCloseAndroidDrawablePicUserBg2ViewIvCloseDrawableX1024L);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // A null userId, or a null model, sets null text on tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelUserIdGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // tvCoins shows the value of the avatarUrl LiveData as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelVersionTextGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, viewModelUserNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is ivClose, which calls onSignClick. sourceId 2 is ivGift, which calls
        // onRedeemClick. With a null click a click does nothing, and other ids are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.garrilix.walk.home.fragment.NewUserFragment.ClickProxy click = this.mClick;
                // click != null
                boolean proxyJavaLangObjectNull = false;


                // The null check and the call both use the local copy, so a setClick(null) between
                // them cannot cause a null call.
                proxyJavaLangObjectNull = (click) != (null);
                if (proxyJavaLangObjectNull) {




                    click.onSignClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.garrilix.walk.home.fragment.NewUserFragment.ClickProxy click = this.mClick;
                // click != null
                boolean proxyJavaLangObjectNull = false;


                proxyJavaLangObjectNull = (click) != (null);
                if (proxyJavaLangObjectNull) {




                    click.onRedeemClick();
                }
                break;
            }
        }
    }
}
