/*
 * Concrete binding for fragment_nine_lottery. It locates the layout's views by id into a nine-slot
 * array and casts each slot into the parent constructor, then marks the root with this binding.
 * The dirty-flag bookkeeping has no expressions behind it, so a binding pass only clears the flag.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot index, and slot 0 is the root, so mapBindings gets a size of 9
        // for the eight ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.lottery_grid_view, 3);
        sViewsWithIds.put(R.id.start_iv, 4);
        sViewsWithIds.put(R.id.finger_anim, 5);
        sViewsWithIds.put(R.id.count_down_tv, 6);
        sViewsWithIds.put(R.id.tt_ad_container, 7);
        sViewsWithIds.put(R.id.tips_tv, 8);
    }

    public FragmentNineLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNineLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this binding observes no objects, so onFieldChange is
        // never routed a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.GridView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the marker tag that mapBindings matched on the root; setRootTag then stores this
        // binding on the root so later bind calls find it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; requestRebind schedules executeBindings, which
                // resets it to 0.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flag, under the same lock that
        // invalidateAll writes it with.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
