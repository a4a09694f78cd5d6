/*
 * Gives typed references to the 58 views with ids in one layout, plus the layout's root, and has
 * no data expressions to evaluate. The static table gives each of those views a slot from 1 to 58,
 * with slot 0 for the root. The public constructor has the library walk the view tree into a
 * 59-element array, and the private constructor casts each slot and passes it to the superclass.
 * Rebinding only moves a dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class NewHomeMainStepTopLayoutBindingImpl extends NewHomeMainStepTopLayoutBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create while it walks this
     * tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array, and mapBindings stores a
     * view at that index when it meets the id. For example, R.id.stepCountTv goes to bindings[2].
     * Slots must be unique and below the count of 59 passed in the public constructor, or the
     * lookup lands outside the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.step_lay, 1);
        sViewsWithIds.put(R.id.stepCountTv, 2);
        sViewsWithIds.put(R.id.leftGuideLine, 3);
        sViewsWithIds.put(R.id.rightGuideLine, 4);
        sViewsWithIds.put(R.id.ta_ad, 5);
        sViewsWithIds.put(R.id.btn_base_line, 6);
        sViewsWithIds.put(R.id.rewardStepBtn, 7);
        sViewsWithIds.put(R.id.rewardStepBtnText, 8);
        sViewsWithIds.put(R.id.rewardStepBtnDisable, 9);
        sViewsWithIds.put(R.id.stepClickView, 10);
        sViewsWithIds.put(R.id.chb_img, 11);
        sViewsWithIds.put(R.id.qd_img, 12);
        sViewsWithIds.put(R.id.charge_img, 13);
        sViewsWithIds.put(R.id.top_bar_lay, 14);
        sViewsWithIds.put(R.id.withdraw_lay, 15);
        sViewsWithIds.put(R.id.userGoldTv, 16);
        sViewsWithIds.put(R.id.withdrawTv, 17);
        sViewsWithIds.put(R.id.money_withdraw_lay, 18);
        sViewsWithIds.put(R.id.guide_4_position, 19);
        sViewsWithIds.put(R.id.money_withdraw_icon, 20);
        sViewsWithIds.put(R.id.userMoneyTv, 21);
        sViewsWithIds.put(R.id.withdrawMoneyTv, 22);
        sViewsWithIds.put(R.id.uidTv, 23);
        sViewsWithIds.put(R.id.helpTv, 24);
        sViewsWithIds.put(R.id.tv_how_earn, 25);
        sViewsWithIds.put(R.id.cl_main, 26);
        sViewsWithIds.put(R.id.vf_app_flow, 27);
        sViewsWithIds.put(R.id.task_lay_left_top, 28);
        sViewsWithIds.put(R.id.task_gold_left_top, 29);
        sViewsWithIds.put(R.id.task_gold_left_top_desc, 30);
        sViewsWithIds.put(R.id.task_gold_left_top_tag, 31);
        sViewsWithIds.put(R.id.task_name_left_top, 32);
        sViewsWithIds.put(R.id.task_lay_left_bottom, 33);
        sViewsWithIds.put(R.id.task_gold_left_bottom, 34);
        sViewsWithIds.put(R.id.task_gold_left_bottom_desc, 35);
        sViewsWithIds.put(R.id.task_gold_left_bottom_tag, 36);
        sViewsWithIds.put(R.id.task_name_left_bottom, 37);
        sViewsWithIds.put(R.id.v_line_one, 38);
        sViewsWithIds.put(R.id.scl_bg_music, 39);
        sViewsWithIds.put(R.id.siv_bg_music, 40);
        sViewsWithIds.put(R.id.task_lay_right_top, 41);
        sViewsWithIds.put(R.id.task_gold_right_top, 42);
        sViewsWithIds.put(R.id.task_gold_right_top_desc, 43);
        sViewsWithIds.put(R.id.task_gold_right_top_tag, 44);
        sViewsWithIds.put(R.id.task_name_right_top, 45);
        sViewsWithIds.put(R.id.task_lay_right_bottom, 46);
        sViewsWithIds.put(R.id.task_gold_right_bottom, 47);
        sViewsWithIds.put(R.id.task_gold_right_bottom_desc, 48);
        sViewsWithIds.put(R.id.task_gold_right_bottom_tag, 49);
        sViewsWithIds.put(R.id.task_name_right_bottom, 50);
        sViewsWithIds.put(R.id.guide_left_top_lay, 51);
        sViewsWithIds.put(R.id.guide_left_top_position, 52);
        sViewsWithIds.put(R.id.guide_left_bottom_lay, 53);
        sViewsWithIds.put(R.id.guide_left_bottom_position, 54);
        sViewsWithIds.put(R.id.guide_right_top_lay, 55);
        sViewsWithIds.put(R.id.guide_right_top_position, 56);
        sViewsWithIds.put(R.id.guide_right_bottom_lay, 57);
        sViewsWithIds.put(R.id.guide_right_bottom_position, 58);
    }

    /**
     * 59 is the array size: slot 0 for the root plus the 58 slots from the table. A view added to
     * the table needs this number raised to match.
     */
    public NewHomeMainStepTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private NewHomeMainStepTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so each cast slot must match the type and order of the
        // superclass constructor's parameters, or a cast fails at run time or a field gets the
        // wrong view. The 0 is the count of observed local fields, which is why onFieldChange has
        // nothing to handle. bindings[0], the root, is passed as a ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[53]
            , (android.view.View) bindings[54]
            , (android.widget.FrameLayout) bindings[51]
            , (android.view.View) bindings[52]
            , (android.widget.FrameLayout) bindings[57]
            , (android.view.View) bindings[58]
            , (android.widget.FrameLayout) bindings[55]
            , (android.view.View) bindings[56]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[39]
            , (com.hjq.shape.view.ShapeImageView) bindings[40]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garrilix.common.widget.TuiAAdView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.hjq.shape.view.ShapeTextView) bindings[37]
            , (com.hjq.shape.view.ShapeTextView) bindings[32]
            , (com.hjq.shape.view.ShapeTextView) bindings[50]
            , (com.hjq.shape.view.ShapeTextView) bindings[45]
            , (com.garrilix.common.widget.StatusBarHeightView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (com.garrilix.walk.widget.GoldFlipTextView) bindings[16]
            , (com.garrilix.walk.widget.GoldFlipTextView) bindings[21]
            , (android.view.View) bindings[38]
            , (android.widget.ViewFlipper) bindings[27]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[22]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            );
        // Clears the tag that layout processing left on this view, before setRootTag stores the
        // binding on the root.
        this.clStepInfo.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Field initializers run only after super returns, so the all-ones initial value of
        // mDirtyFlags is replaced here by 0x1 and the first executeBindings is scheduled.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock, then asks the library to schedule
     * executeBindings. The lock guards mDirtyFlags because executeBindings clears it on whichever
     * thread runs the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings has run, and reads the flag under the
     * same lock that writes it.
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
     * There are no layout variables to store, so the id and value are never read and the method
     * returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Observes no fields (local field count 0), so no change from outside ever marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions there is no view to update, so executeBindings only resets the flag to
     * 0, which makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
