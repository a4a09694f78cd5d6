/*
 * Implements the idiom fragment binding: the constructor places the root in slot 0 and each of the
 * nineteen views with ids in slots 1 to 19, then passes them to the superclass as typed
 * references. The one variable, vm, is stored by setVm, which sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 for a full pass. executeBindings takes and clears the mask under the
 * lock.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class FragmentAnswerIdiomThousandBindingImpl extends FragmentAnswerIdiomThousandBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices are the slots that the constructor casts from, so a slot and its cast must
        // always name the same view.
        sViewsWithIds.put(R.id.fl_translucent, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.level_recycler, 3);
        sViewsWithIds.put(R.id.level_progress_bar, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.part_time_bar, 6);
        sViewsWithIds.put(R.id.idiom_recycler, 7);
        sViewsWithIds.put(R.id.answer_l_ly, 8);
        sViewsWithIds.put(R.id.answer_sign_iv, 9);
        sViewsWithIds.put(R.id.ad_button, 10);
        sViewsWithIds.put(R.id.ad_skip_day_text, 11);
        sViewsWithIds.put(R.id.cj_button, 12);
        sViewsWithIds.put(R.id.lottery_tip_view, 13);
        sViewsWithIds.put(R.id.fast_pass_view, 14);
        sViewsWithIds.put(R.id.lav_time_acceleration, 15);
        sViewsWithIds.put(R.id.lucky_pack_iv, 16);
        sViewsWithIds.put(R.id.luck_packet_view, 17);
        sViewsWithIds.put(R.id.fly_target_view, 18);
        sViewsWithIds.put(R.id.retry_view, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnswerIdiomThousandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root in slot 0 plus the nineteen id views in slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerIdiomThousandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, adButton
        // comes first but is read from slot 10, and flTranslucent is read from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings pass runs with every bit
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit here. It is assigned rather than ORed because it
                // covers everything.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.vm is rejected with false. A value that is not an
        // AnswerIdiomThousandViewModel fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit, then notifies observers of BR.vm and asks for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a setter that races this pass set its bit again
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel vm = this.mVm;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
