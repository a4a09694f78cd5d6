/*
 * Concrete binding for fragment_sleep_record_result that maps nine view slots, nests the title bar
 * as a child binding and tracks two variables. Dirty bits are assigned as viewModel 0x1, click 0x2
 * and invalidate-all 0x4. Setters OR in their bit and schedule a rebind, and executeBindings
 * consumes all the bits at once. Every invalidate, pending check, lifecycle owner and binding pass
 * is relayed to the title bar child, so both stay in step.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class FragmentSleepRecordResultBindingImpl extends FragmentSleepRecordResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included title_bar_white, and slots 2 to 8 the views
        // mapped below, which gives the 9 passed to mapBindings.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"title_bar_white"}, new int[] {1}, new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.sound_title, 3);
        sViewsWithIds.put(R.id.top_rv, 4);
        sViewsWithIds.put(R.id.result_rv, 5);
        sViewsWithIds.put(R.id.empty_iv, 6);
        sViewsWithIds.put(R.id.empty_tv, 7);
        sViewsWithIds.put(R.id.tt_express_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSleepRecordResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSleepRecordResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. resultRv comes from slot 5 and topRv from slot
        // 4, matching the ids mapped above; emptyIv and emptyTv come from 6 and 7.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Makes the title bar a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits, so a full invalidate stays distinct from a
                // single setter. After construction, setViewModel and then setClick leave 0x4 |
                // 0x1 | 0x2 = 0x7.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar makes this binding pending as well.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Tests viewModel first, then click. An unknown id returns false so the caller knows the
        // value was not taken, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.walk.sleep.viewmodel.RecordViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.walk.sleep.viewmodel.RecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 belongs to viewModel; ORing leaves the click and invalidate bits intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 belongs to click, kept separate from the view-model bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData inside the title bar is observed under the same owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears every bit in one locked step, so a setter running during the pass
            // marks a new bit for the next one.
            mDirtyFlags = 0;
        }
        com.garrilix.walk.sleep.viewmodel.RecordViewModel viewModel = this.mViewModel;
        com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.ProxyClick click = this.mClick;
        // Brings the title bar's pending bindings up to date inside the same pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
