/*
 * Binds the security-verification dialog layout to an AnswerWinHomeViewModel and a click callback.
 * The two edit fields are two-way bound. executeBindings copies the view model's phone and code
 * LiveData values into firstInput and secondInput, and registers each LiveData as local field 0 or
 * 1, so later changes come back through onFieldChange and set a dirty bit. The inverse listeners
 * write edited text back into the same LiveData. After construction, every access to mDirtyFlags
 * happens inside synchronized(this). Three click listeners lead into _internalCallbackOnClick,
 * which forwards to whatever callback mClick holds when the click happens.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.common.utils.StringLabels;

/**
 * The view fields, mVm and mClick are inherited, since none is declared here. This class adds the
 * listeners, the dirty-bit bookkeeping and the binding logic.
 */
public class DialogPassSecurityVerificationBindingImpl extends DialogPassSecurityVerificationBinding implements unnamed.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includes = null;
        // Views with ids but no expressions get the slots after 0 to 6: iv_bg goes to 7,
        // ll_input_mobile to 8 and tv_count_down_num to 9, matching the casts in the private
        // constructor.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.iv_bg, 7);
        viewIdToIndex.put(R.id.ll_input_mobile, 8);
        viewIdToIndex.put(R.id.tv_count_down_num, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener sendCodeClickListener;
    // Inverse binding listeners: push edited text back into the view model
    private androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        // Runs when firstInput's text changes, through the text watcher that executeBindings
        // installs on a full pass. It reads the current text and pushes it into the view model's
        // phone LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone().getValue()
            java.lang.String viewModelFirstInputTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // viewModel
            com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.getPhone() != null
            boolean viewModelFirstInputTextJavaLangObjectNull = false;
            // viewModel.getPhone()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstInputText = null;
            // With no view model, or a null phone LiveData, the typed text is not stored anywhere
            // and the field simply keeps what was typed.
            if (viewModelJavaLangObjectNull) {


                viewModelFirstInputText = viewModel.getPhone();

                viewModelFirstInputTextJavaLangObjectNull = ((viewModelFirstInputText) != (null));
                if (viewModelFirstInputTextJavaLangObjectNull) {




                    // Setting the LiveData fires the observer registered as field 0, so
                    // onFieldChange marks 0x1 and the next pass writes the same text back.
                    // TextViewBindingAdapter.setText skips unchanged text, which keeps that round
                    // trip from looping.
                    viewModelFirstInputText.setValue(((java.lang.String) (viewModelFirstInputTextValue)));
                }
            }
        }
    };
    /**
     * Same pattern as firstInputListener, but it writes secondInput's text into the view model's
     * code LiveData.
     */
    private androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCode().getValue()
            java.lang.String viewModelSecondInputTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // viewModel
            com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel viewModel = mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.getCode() != null
            boolean viewModelSecondInputTextJavaLangObjectNull = false;
            // viewModel.getCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondInputText = null;
            if (viewModelJavaLangObjectNull) {


                viewModelSecondInputText = viewModel.getCode();

                viewModelSecondInputTextJavaLangObjectNull = ((viewModelSecondInputText) != (null));
                if (viewModelSecondInputTextJavaLangObjectNull) {




                    viewModelSecondInputText.setValue(((java.lang.String) (viewModelSecondInputTextValue)));
                }
            }
        }
    };
    // dirty bits: 0x1 first input text, 0x2 second input text, 0x4 viewModel, 0x8 callback, 0x10 static bindings
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 10-slot array. Slots 0 to 6 hold views that have
     * expressions, and 7 to 9 hold those listed in viewIdToIndex.
     */
    public DialogPassSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdToIndex));
    }
    private DialogPassSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, ids 0 and 1, which onFieldChange and
        // updateLiveDataRegistration use for the phone and code LiveData.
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
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.confirmView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeView.setTag(null);
        this.stvGetCode.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new unnamed.ClickHandler(this, 3);
        // Each id given here is a sourceId that _internalCallbackOnClick switches on: 3 close, 1
        // confirm, 2 send code.
        confirmClickListener = new unnamed.ClickHandler(this, 1);
        sendCodeClickListener = new unnamed.ClickHandler(this, 2);
        // Starts the first bind. It replaces the initial all-ones flags with 0x10, which still
        // selects both value blocks because 0x10 is inside both masks 0x15 and 0x16.
        invalidateAll();
    }

    /**
     * Assigning 0x10 instead of OR-ing drops any pending bits. This loses nothing, because 0x10
     * alone already selects every block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after any setter call or LiveData change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. Unknown ids return false and change nothing, and a value of the
     * wrong type for vm or click throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mVm is written outside the lock, and only the dirty bit is guarded. Bit 0x4 makes the next
     * pass re-read both LiveData fields and move both registrations to the new view model's
     * LiveData.
     */
    @Override
    public void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel ViewModel) {
        this.mVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy Callback) {
        this.mClick = Callback;
        synchronized(this) {
            // Bit 0x8 requests a rebind but updates no view, because each click reads mClick
            // when it fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration: 0 is the phone LiveData and 1
     * the code LiveData. Any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR.all, marks 0x1. Returning true makes the caller request a
     * rebind.
     */
    private boolean onChangeViewModelFirstInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstInputText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the phone handler, but it marks 0x2 so that only the code field is refreshed.
     */
    private boolean onChangeViewModelSecondInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondInputText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means a change that arrives during the pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObservable2GetValue = null;
        java.lang.String viewModelObservable1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstInputText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondInputText = null;
        com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel viewModel = mVm;
        // 0x15 is first text (0x1), viewModel (0x4) and static (0x10). The callback bit 0x8 is in
        // neither this mask nor 0x16, because clicks read mClick when they fire.
        if ((dirtyFlags & 0x15L) != 0) {



                // Example: after setVm the flags are 0x4. Both 0x4 & 0x15 and 0x4 & 0x16 are
                // nonzero, so both fields are re-read. A phone change alone sets 0x1, and 0x1 &
                // 0x16 is 0, so the code field is left alone.
                if (viewModel != null) {
                    // read viewModel.getPhone()
                    viewModelFirstInputText = viewModel.getPhone();
                }
                // Called even when the LiveData is null, so observation of field 0 moves to the
                // current LiveData or ends when there is none. A null view model leaves the text
                // value null.
                updateLiveDataRegistration(0, viewModelFirstInputText);
                if (viewModelFirstInputText != null) {
                    // read viewModel.getPhone().getValue()
                    viewModelObservable1GetValue = viewModelFirstInputText.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCode()
                    viewModelSecondInputText = viewModel.getCode();
                }
                updateLiveDataRegistration(1, viewModelSecondInputText);
                if (viewModelSecondInputText != null) {
                    // read viewModel.getCode().getValue()
                    viewModelObservable2GetValue = viewModelSecondInputText.getValue();
                }
        }
        // Uses the same mask as the read above, so the text is set only when its value was
        // recomputed. A null value shows an empty field.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelObservable1GetValue);
        }
        // Runs only on a full invalidation. The watchers, click listeners and tip text do not
        // depend on vm or click, so the setters never reinstall them. The watchers installed here
        // are what make both edit fields write back.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            this.confirmView.setOnClickListener(confirmClickListener);
            this.closeView.setOnClickListener(closeClickListener);
            this.stvGetCode.setOnClickListener(sendCodeClickListener);
            // StringLabels.getSecurityTipValue() is read only at this point, so a later change to
            // it shows up only after another invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, tipText.getResources().getString(R.string.security_verification_tip, StringLabels.getSecurityTipValue()));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelObservable2GetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy callback = mClick;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // mClick is read when the click happens, so a callback set after binding works without a
        // rebind. A null callback or an unmatched sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // callback
                callback = mClick;
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // callback.onConfirmClick()
                    callback.onConfirmClick();
                }
                break;
            }
            // The send-code case is the only one that passes the clicked view on to the callback.
            case 2: {
                // callback
                callback = mClick;
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // callback.onGetCodeClick(callbackArg_0)
                    callback.onGetCodeClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // callback
                callback = mClick;
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // callback.close()
                    callback.close();
                }
                break;
            }
        }
    }
}
