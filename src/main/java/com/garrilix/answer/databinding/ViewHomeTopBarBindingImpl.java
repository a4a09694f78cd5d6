/*
 * Connects the home top bar layout to its base binding. A static id-to-slot map covers ten views,
 * mapBindings fills an eleven-slot array with the root ConstraintLayout at slot 0, and the
 * constructor passes the slots to the superclass in its alphabetical parameter order. The layout
 * has no variables, so setVariable refuses every id and executeBindings only clears the dirty
 * flags.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.R;

public class ViewHomeTopBarBindingImpl extends ViewHomeTopBarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order given here, not field order. For example, iv_switch_bg takes slot
        // 1 and sjjsb_view takes slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_switch_bg, 1);
        sViewsWithIds.put(R.id.iv_energy, 2);
        sViewsWithIds.put(R.id.tv_lives, 3);
        sViewsWithIds.put(R.id.tv_next_live_time, 4);
        sViewsWithIds.put(R.id.iv_music, 5);
        sViewsWithIds.put(R.id.stv_rule, 6);
        sViewsWithIds.put(R.id.to_tx_iv, 7);
        sViewsWithIds.put(R.id.iv_red_target, 8);
        sViewsWithIds.put(R.id.tv_withdraw_limit, 9);
        sViewsWithIds.put(R.id.sjjsb_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHomeTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten mapped views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewHomeTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is matched to its parameter. Slot 2 is ivEnergy, the first argument, while
        // slot 1 (ivSwitchBg) is the fourth argument and slot 10 (sjjsbView) the fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (com.garrilix.common.widget.StrokeTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The root is typed ConstraintLayout here, so the layout's top element must be one or this
        // cast fails.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the only bit, so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and assigning it schedules one more pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock, because executeBindings clears the flags on the binding thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist for this layout, so the answer is always false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps the flag change visible to hasPendingBindings on other
            // threads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
