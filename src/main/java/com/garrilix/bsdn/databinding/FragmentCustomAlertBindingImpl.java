/*
 * Binds a ToolCustomAlertViewModel to the custom-alert form. Three MutableLiveData strings (title,
 * content, remark) fill etTitle, etContent and etRemark, and isShowConfirm sets stvFinish to alpha
 * 0.5 or 1. Remark is two-way: typing in etRemark writes back through inverseListener.
 * setViewModel or a LiveData change sets bits in mDirtyFlags and a rebind is requested.
 * executeBindings takes the bits, re-reads only the values those bits touch, moves the observers
 * in slots 0 to 2, and then writes only the affected views.
 */
package com.garrilix.bsdn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.BR;
import com.garrilix.bsdn.R;

public class FragmentCustomAlertBindingImpl extends FragmentCustomAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Untagged views take slots 5 to 13. Slots 0 to 4 hold the root, etRemark, etContent,
        // etTitle and stvFinish, so the array has 14 entries.
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.iv_btn_delete, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.v_line_one, 9);
        sViewsWithIds.put(R.id.tv_alert_time, 10);
        sViewsWithIds.put(R.id.v_line_two, 11);
        sViewsWithIds.put(R.id.tv_repeat, 12);
        sViewsWithIds.put(R.id.v_line_three, 13);
        // The last two untagged views take slots 14 and 15, so untagged slots run from 5 to 15 and
        // mapBindings is asked for 16 entries.
        sViewsWithIds.put(R.id.tv_alert_time_value, 14);
        sViewsWithIds.put(R.id.tv_repeat_value, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Dirty bits: 0x1 title, 0x2 content, 0x4 remark, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public FragmentCustomAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCustomAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the LiveData slots 0 to 2. Arguments follow the superclass
        // parameter order, not slot order: slot 2 goes to etContent and slot 1 to etRemark.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.etContent.setTag(null);
        this.etRemark.setTag(null);
        this.etTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stvFinish.setTag(null);
        setRootTag(root);
        // Setting 0x10 makes the first pass read every value and install the remark text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any partial bits; 0x10 covers them, since every mask below
                // includes it.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.bsdn.viewmodel.ToolCustomAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.bsdn.viewmodel.ToolCustomAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next pass read all three LiveData and isShowConfirm again, and moves
            // slots 0 to 2 onto the new view model's objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 content, 2
        // remark. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLiveDataChanged1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLiveDataChanged2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged0(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as BR._all. Any other field id returns false, so no rebind
            // follows.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveDataChanged1(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLiveDataChanged2(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float viewModelIsShowConfirmTvConfirmViewAlphaF50F100 = 0;
        java.lang.String viewModelContentGetValue = null;
        java.lang.String viewModelRemarkGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelIsShowConfirm = false;
        com.garrilix.bsdn.viewmodel.ToolCustomAlertViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemark = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f covers all five input bits. Below, each value is read only when its own bit, 0x8 or
        // 0x10 is set. Example: a remark update gives dirtyFlags 0x4, so only the 0x1c branches
        // run and only etRemark gets new text.
        if ((dirtyFlags & 0x1fL) != 0) {


            // isShowConfirm is a plain call and is not observed, so a change in it shows only
            // after 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowConfirm()
                        viewModelIsShowConfirm = viewModel.isShowConfirm();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsShowConfirm) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isShowConfirm() ? 0.5f : 1f
                    viewModelIsShowConfirmTvConfirmViewAlphaF50F100 = ((viewModelIsShowConfirm) ? (0.5f) : (1f));
            }
                if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering slot 0 replaces what that slot observed before, and a null here
                    // leaves the slot unobserved. LiveData updates reach onFieldChange only once a
                    // LifecycleOwner is set on the binding.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // With no view model or no LiveData the text stays null, and the setText below
                    // then clears the field.
                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getContent()
                        viewModelContent = viewModel.getContent();
                    }
                    updateLiveDataRegistration(1, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.getContent().getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getRemark()
                        viewModelRemark = viewModel.getRemark();
                    }
                    updateLiveDataRegistration(2, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read viewModel.getRemark().getValue()
                        viewModelRemarkGetValue = viewModelRemark.getValue();
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x1cL) != 0) {

            // setText skips the write when the view already shows equal text. This keeps the
            // remark's two-way binding from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, viewModelRemarkGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is installed only on a full rebind and stays on etRemark, calling
            // inverseListener after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelContentGetValue);
        }
        // setAlpha exists from API level 11. Example: isShowConfirm true gives 0.5; a null view
        // model leaves it false, giving 1.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

                this.stvFinish.setAlpha(viewModelIsShowConfirmTvConfirmViewAlphaF50F100);
        }
    }
    // Inverse binding: writes the remark text back to viewModel.getRemark()
    private androidx.databinding.InverseBindingListener inverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // mViewModel is read at change time, so a view model set later receives later edits.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // viewModel.getRemark()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemark = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.garrilix.bsdn.viewmodel.ToolCustomAlertViewModel viewModel = mViewModel;
            // viewModel.getRemark() != null
            boolean viewModelRemarkJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // When the view model or its remark LiveData is null, the typed text is kept only in
            // the view.
            if (viewModelJavaLangObjectNull) {




                viewModelRemark = viewModel.getRemark();

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, where text watchers fire. The
                    // new value then reaches onLiveDataChanged2, and in the rebind that follows
                    // setText finds equal text and does nothing.
                    viewModelRemark.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
}
