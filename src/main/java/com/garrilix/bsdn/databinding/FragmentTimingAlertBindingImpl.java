/*
 * Binds the timing-alert layout to a ToolTimingAlertViewModel and a click handler. The constructor
 * looks up 19 views, keeps the tagged ones, creates four click dispatchers and calls
 * invalidateAll, which sets bit 0x10 so the first executeBindings attaches the listeners. Setters
 * and LiveData change callbacks OR bits into mDirtyFlags under the object lock and then request a
 * rebind. executeBindings takes and clears those bits, reads the alert-enabled LiveData through
 * two separate registrations, and uses the values to enable views. Clicks come back through
 * _internalCallbackOnClick, which routes each dispatcher id to the current handler.
 */
package com.garrilix.bsdn.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.BR;
import com.garrilix.bsdn.R;
import com.garrilix.bsdn.fragment.ToolTimingAlertFragment;
import com.garrilix.bsdn.viewmodel.ToolTimingAlertViewModel;

/**
 * The class implements the dispatcher callback so that each of its four ClickDispatcher listeners
 * can report back here with its source id.
 */
public class FragmentTimingAlertBindingImpl extends FragmentTimingAlertBinding implements unnamed.ClickDispatcher.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 4
        // are not listed here; those views are found by their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.iv_drink, 7);
        sViewsWithIds.put(R.id.tv_drink_title, 8);
        sViewsWithIds.put(R.id.tv_water_alert_rent_time, 9);
        sViewsWithIds.put(R.id.iv_medicine, 10);
        sViewsWithIds.put(R.id.tv_medicine_title, 11);
        sViewsWithIds.put(R.id.tv_drug_alert_rent_time, 12);
        sViewsWithIds.put(R.id.rv_custom_list, 13);
        sViewsWithIds.put(R.id.stv_add_alert, 14);
        sViewsWithIds.put(R.id.tv_remaining_time_water_notify, 15);
        sViewsWithIds.put(R.id.tv_remaining_time_medicine_notify, 16);
        sViewsWithIds.put(R.id.tv_switch_water, 17);
        sViewsWithIds.put(R.id.tv_switch_medicine, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;

    public FragmentTimingAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 19 is the size of the bindings array, covering slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTimingAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of local observable fields: the LiveData registrations 0 and 1 that
        // onFieldChange handles. The casts must follow the superclass parameter order, so changing
        // a slot number means changing the matching argument.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[14]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // The tags were only needed to find these views in mapBindings, so they are reset to null.
        this.clContent.setTag(null);
        this.clRepeat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvRepeat.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback4 = new unnamed.ClickDispatcher(this, 4);
        mClickCallback2 = new unnamed.ClickDispatcher(this, 2);
        mClickCallback3 = new unnamed.ClickDispatcher(this, 3);
        mClickCallback1 = new unnamed.ClickDispatcher(this, 1);
        // This runs after the listener fields are assigned, so the scheduled bind attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 is inside every mask in executeBindings:
                // for example, 0x10 & 0x15 = 0x10 and 0x10 & 0x16 = 0x10. So every block runs on
                // the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setters and field callbacks use when
            // they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel and BR.click are accepted; any other id returns false and
        // changes nothing. A mismatched object type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ToolTimingAlertViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ToolTimingAlertFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolTimingAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the masks 0x15, 0x16 and 0x17. A new view model therefore
            // re-reads both enabled states and re-registers both LiveData slots. It is outside
            // 0x10, so the listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ToolTimingAlertFragment.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 is in no executeBindings mask. Click callbacks read mClick when the
            // click happens, so a new handler takes effect without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index given to updateLiveDataRegistration. It is 0 for
        // the first read of getAlertEnabled() and 1 for the second. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlagA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFlagB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlagA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagA, int fieldId) {
        // Only a change to the LiveData's value marks the binding dirty. Returning true tells the
        // base class to schedule a rebind.
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagB, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelFlagA = null;
        boolean viewModelFlagAGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlagBLiveData = null;
        java.lang.Boolean viewModelFlagB = null;
        boolean viewModelFlagBGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlagALiveData = null;
        com.garrilix.bsdn.viewmodel.ToolTimingAlertViewModel viewModel = mViewModel;

        // 0x17 covers bits 0, 1, 2 and 4, so a change to either LiveData, a new view model or a
        // full invalidation means the view model must be read.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers the first LiveData, the view model and full invalidation. For example, a
            // value change on registration 0 sets 0x1: 0x1 & 0x15 is nonzero, but 0x1 & 0x16 is 0,
            // so only this block and its setters run.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAlertEnabled()
                    viewModelFlagALiveData = viewModel.getAlertEnabled();
                }
                // This re-points registration 0 at the current LiveData, or at none when the view
                // model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelFlagALiveData);


                if (viewModelFlagALiveData != null) {
                    // read viewModel.getAlertEnabled().getValue()
                    viewModelFlagA = viewModelFlagALiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAlertEnabled().getValue())
                viewModelFlagAGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagA);
            }
            // 0x16 covers registration 1, the view model and full invalidation. This block reads
            // getAlertEnabled() again into registration 1, independently of the block above.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAlertEnabled()
                    viewModelFlagBLiveData = viewModel.getAlertEnabled();
                }
                updateLiveDataRegistration(1, viewModelFlagBLiveData);


                if (viewModelFlagBLiveData != null) {
                    // read viewModel.getAlertEnabled().getValue()
                    viewModelFlagB = viewModelFlagBLiveData.getValue();
                }


                viewModelFlagBGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagB);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // When there is no view model, LiveData or value, safeUnbox yields false, so both
            // views are disabled.
            this.clContent.setEnabled(viewModelFlagAGet);
            this.tvTime.setEnabled(viewModelFlagAGet);
        }
        // Only a full invalidation sets 0x10, so the listeners are attached once and are not reset
        // when data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clContent.setOnClickListener(mClickCallback1);
            this.clRepeat.setOnClickListener(mClickCallback3);
            this.tvTime.setOnClickListener(mClickCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.clRepeat.setEnabled(viewModelFlagBGet);
            // This adapter sets tvRepeat's listener and makes its clickable state follow the
            // second enabled value.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvRepeat, mClickCallback4, viewModelFlagBGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read into a local once, so a concurrent setClick cannot null it
        // between the check and the call. A null handler or an unknown sourceId ignores the click.
        switch(sourceId) {
            // Source 1 is the listener on clContent.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean fragmentHandlerJavaLangObjectNull = false;
                // click
                com.garrilix.bsdn.fragment.ToolTimingAlertFragment.ClickHandler click = mClick;



                fragmentHandlerJavaLangObjectNull = (click) != (null);
                if (fragmentHandlerJavaLangObjectNull) {



                    click.onWaterNotifyClick();
                }
                break;
            }
            // Source 2 is the listener on tvTime.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean fragmentHandlerJavaLangObjectNull = false;
                // click
                com.garrilix.bsdn.fragment.ToolTimingAlertFragment.ClickHandler click = mClick;



                fragmentHandlerJavaLangObjectNull = (click) != (null);
                if (fragmentHandlerJavaLangObjectNull) {



                    click.onWaterTabClick();
                }
                break;
            }
            // Source 4 is the listener on tvRepeat.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean fragmentHandlerJavaLangObjectNull = false;
                // click
                com.garrilix.bsdn.fragment.ToolTimingAlertFragment.ClickHandler click = mClick;



                fragmentHandlerJavaLangObjectNull = (click) != (null);
                if (fragmentHandlerJavaLangObjectNull) {



                    click.onMedicineTabClick();
                }
                break;
            }
            // Source 3 is the listener on clRepeat.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean fragmentHandlerJavaLangObjectNull = false;
                // click
                com.garrilix.bsdn.fragment.ToolTimingAlertFragment.ClickHandler click = mClick;



                fragmentHandlerJavaLangObjectNull = (click) != (null);
                if (fragmentHandlerJavaLangObjectNull) {



                    click.onMedicineNotifyClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAlertEnabled() (live data registration 0)
        flag 1 (0x2L): viewModel.getAlertEnabled() (live data registration 1)
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
