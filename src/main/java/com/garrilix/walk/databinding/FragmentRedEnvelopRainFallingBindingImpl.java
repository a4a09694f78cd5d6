/*
 * Concrete binding for the falling layout. On construction it asks mapBindings to collect 11 views
 * into an array, using binding tags for some views and the id table in sViewsWithIds for the rest.
 * It casts each slot into the parent constructor, clears the mapping tags and schedules a first
 * bind. A dirty-flag long, guarded by this object's lock, links invalidateAll, hasPendingBindings
 * and executeBindings. invalidateAll sets bit 0 and requests a rebind, and executeBindings takes
 * and clears the flags, then applies fixed margin values to three tagged views when bit 0 is set.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.LottieHelper;

public class FragmentRedEnvelopRainFallingBindingImpl extends FragmentRedEnvelopRainFallingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-found views take slots 4 to 10. Slots 0 to 3 belong to the root and the three tagged
        // views (ivRedPacketIcon 1, ivBackground 2, leftTimeUnitOld 3), so the indices here must
        // not overlap those.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.red_falling_view, 5);
        sViewsWithIds.put(R.id.count_down_bg, 6);
        sViewsWithIds.put(R.id.left_time_tv, 7);
        sViewsWithIds.put(R.id.left_time_unit, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.red_tip_view, 10);
    }

    public FragmentRedEnvelopRainFallingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the highest slot index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainFallingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot and cast must agree with the view mapped there. For example, slot 8
        // is R.id.left_time_unit and becomes leftTimeUnit, and slot 0 is the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.garrilix.jxjb.redenveloprain.view.RedPacketFallingView) bindings[5]
            , (com.garrilix.jxjb.redenveloprain.view.RedPacketClickResultView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags were only needed to locate views, so they are cleared once captured. setRootTag
        // then marks root with this binding so the binding can be found from the view.
        this.ivBackground.setTag(null);
        this.leftTimeUnitOld.setTag(null);
        this.ivRedPacketIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because the first rebind reads the fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0 is the only flag and stands for a full
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings clears the flags. The field
            // starts with all bits set, and the constructor's invalidateAll lowers it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so an invalidateAll arriving after this
        // point schedules a new pass instead of being lost. The view updates then run outside the
        // lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // full rebind: apply the fixed values to the views bound by tag
        if ((dirtyFlags & 0x1L) != 0) {
            // Only the three tagged views receive values, and the views found by id are not
            // touched. Because the values are constants (for example 0, 245, 0, 0 for
            // ivRedPacketIcon), repeating the pass gives the same result.
            LottieHelper.setMargins(this.ivBackground, 0, 36, 0, 0);
            LottieHelper.setMargins(this.leftTimeUnitOld, 0, 37, 0, 0);
            LottieHelper.setMargins(this.ivRedPacketIcon, 0, 245, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
