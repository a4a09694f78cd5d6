/*
 * Keeps the security-verification dialog's views in step with an AnswerHomeViewModel.
 * executeBindings copies and clears a set of dirty bits, then pushes the inviteCode and
 * signInMessage LiveData values into the code and mobile edit texts. Text watchers run the other
 * way and write user edits back into the same LiveData objects. Both LiveData objects are observed
 * at local slots 0 and 1, so a new value marks a bit and triggers another pass. The view model and
 * click handler setters mark bits and request a rebind. Clicks on the background, get-code and
 * confirm views go by source id to the current click handler.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * Dirty bits: 0x1 inviteCode LiveData changed, 0x2 signInMessage LiveData changed, 0x4 viewModel
 * replaced, 0x8 clickHandler replaced, 0x10 full rebind requested.
 */
public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding implements unnamed.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 7 to 9 of the
        // bindings array; slots 0 to 6 hold the views located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.ll_input_mobile, 8);
        sViewsWithIds.put(R.id.tv_count_down_num, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // vm.inviteCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInviteCode = null;
            com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm = viewModel;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.inviteCode != null
            boolean vmInviteCodeJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmInviteCode = vm.getInviteCode();

                vmInviteCodeJavaLangObjectNull = (vmInviteCode) != (null);
                if (vmInviteCodeJavaLangObjectNull) {

                    vmInviteCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the verify-code listener, but copies etMobile's text into viewModel.signInMessage.
     */
    private androidx.databinding.InverseBindingListener mobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // vm.signInMessage
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSignInMessage = null;
            com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm = viewModel;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.signInMessage != null
            boolean vmSignInMessageJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmSignInMessage = vm.getSignInMessage();

                vmSignInMessageJavaLangObjectNull = (vmSignInMessage) != (null);
                if (vmSignInMessageJavaLangObjectNull) {

                    vmSignInMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to the full-rebind
     * bit 0x10.
     */
    private long mDirtyFlags = -1L;
    public DialogSecurityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSecurityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the LiveData slots 0 and 1 used by
        // updateLiveDataRegistration; the array indices decide which view lands in which field.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.garrilix.common.widget.StrokeTextView) bindings[6]
            , (com.garrilix.common.widget.StrokeTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.etVerifyCode.setTag(null);
        this.etMobile.setTag(null);
        this.ivBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.stvGetCode.setTag(null);
        this.tvTip.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback14 = new unnamed.ClickHandler(this, 3);
        // The int is the sourceId dispatched in _internalCallbackOnClick: 1 is ivBackground, 2 is
        // stvGetCode, 3 is tvConfirm.
        mCallback12 = new unnamed.ClickHandler(this, 1);
        mCallback13 = new unnamed.ClickHandler(this, 2);
        // Queues the first pass with only the full-rebind bit, so every view is filled once before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits recorded after executeBindings took its
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both value masks (0x15 and 0x16), so a new view model re-reads both
            // LiveData objects and re-registers observers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 appears in no mask that executeBindings checks, so replacing the handler
            // changes no view; each click reads this.clickHandler when it happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for inviteCode, 1 for
        // signInMessage; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSignInMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInviteCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInviteCode, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignInMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignInMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jlStringLabelsGetText04StringSecurityVerificationTipViewTvTipAndroidStringStringAnonJlStringLabelsGetText04StringSecurityVerificationTipViewTvTipAndroidStringFormatTvTipGetResourcesStringSecurityVerificationTipStringLabelsGetText04 = null;
        java.lang.String viewModelInviteCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignInMessage = null;
        com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = this.viewModel;
        java.lang.String viewModelSignInMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInviteCode = null;

        // 0x17 is 0x10|0x4|0x2|0x1, every bit that needs a LiveData read. 0x15 (full, view model,
        // inviteCode) and 0x16 (full, view model, signInMessage) split it per field. Example: a
        // new inviteCode value sets only 0x1, so only etVerifyCode is refreshed.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inviteCode
                    viewModelInviteCode = viewModel.getInviteCode();
                }
                // Called even when the LiveData is null, so any observer registered earlier at
                // slot 0 is dropped when the view model is cleared.
                updateLiveDataRegistration(0, viewModelInviteCode);
                if (viewModelInviteCode != null) {
                    // read viewModel.inviteCode.value
                    viewModelInviteCodeGetValue = viewModelInviteCode.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.signInMessage
                    viewModelSignInMessage = viewModel.getSignInMessage();
                }
                updateLiveDataRegistration(1, viewModelSignInMessage);
                if (viewModelSignInMessage != null) {
                    // read viewModel.signInMessage.value
                    viewModelSignInMessageGetValue = viewModelSignInMessage.getValue();
                }
            }
        }

        // A null view model or value gives null text. TextViewBindingAdapter.setText skips
        // unchanged text, which stops the write-back watcher from echoing the same value in a
        // loop.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, viewModelInviteCodeGetValue);
        }
        // Only the full-rebind pass installs the text watchers, click listeners and tip text,
        // since none of them depends on a variable.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileandroidTextAttrChanged);
            this.ivBackground.setOnClickListener(mCallback12);
            this.tvConfirm.setOnClickListener(mCallback14);
            this.stvGetCode.setOnClickListener(mCallback13);
            // The tip is security_verification_tip formatted with StringLabels.getText04() as its
            // argument.
            jlStringLabelsGetText04StringSecurityVerificationTipViewTvTipAndroidStringStringAnonJlStringLabelsGetText04StringSecurityVerificationTipViewTvTipAndroidStringFormatTvTipGetResourcesStringSecurityVerificationTipStringLabelsGetText04 = tvTip.getResources().getString(R.string.security_verification_tip, com.garrilix.common.utils.StringLabels.getText04());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, jlStringLabelsGetText04StringSecurityVerificationTipViewTvTipAndroidStringStringAnonJlStringLabelsGetText04StringSecurityVerificationTipViewTvTipAndroidStringFormatTvTipGetResourcesStringSecurityVerificationTipStringLabelsGetText04);
        }
        // Mirrors the inviteCode update, for signInMessage and etMobile.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, viewModelSignInMessageGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler clickHandler = this.clickHandler;

        // With no handler, the click is ignored. Source 2 comes from stvGetCode and calls
        // onGetCodeClick with the clicked view.
        switch(sourceId) {
            // Source 1 comes from ivBackground and reports a close request.
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onCloseClick();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onGetCodeClick(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from tvConfirm; an unknown source id matches no case and does
            // nothing.
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onConfirmClick();
                }
                break;
            }
        }
    }
}
