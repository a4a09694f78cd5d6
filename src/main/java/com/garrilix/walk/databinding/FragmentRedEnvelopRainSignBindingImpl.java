/*
 * Concrete binding for the sign layout. mapBindings fills 23 slots: 9 tagged views (the root plus
 * eight others) and 14 views found through sViewsWithIds. The constructor casts those slots into
 * the parent's parameters, keeps the root privately, clears the tags and schedules a first bind. A
 * dirty-flag long guarded by this object's lock links invalidateAll, hasPendingBindings and
 * executeBindings. On a full rebind, executeBindings sets fixed margins on several tagged views
 * and fills four text views from StringLabels.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.R;

import unnamed.LottieHelper;

public class FragmentRedEnvelopRainSignBindingImpl extends FragmentRedEnvelopRainSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-found views take slots 9 to 22. Slots 1 to 8 are the tagged views (signBg 1,
        // ensureTextView 2, signTextView 3, flagIvOld 4, tagIvOld 5, resultTestMoneyTvOld 6,
        // resultTagIvOld 7, resultRightMoneyTvOld 8), and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_first_layout, 9);
        sViewsWithIds.put(R.id.avatar_iv, 10);
        sViewsWithIds.put(R.id.flag_iv, 11);
        sViewsWithIds.put(R.id.tag_iv, 12);
        sViewsWithIds.put(R.id.money_tv, 13);
        sViewsWithIds.put(R.id.sign_second_layout, 14);
        sViewsWithIds.put(R.id.result_avatar_iv, 15);
        sViewsWithIds.put(R.id.close_iv, 16);
        sViewsWithIds.put(R.id.result_tag_iv, 17);
        sViewsWithIds.put(R.id.result_test_money_tv, 18);
        sViewsWithIds.put(R.id.result_money_tv, 19);
        sViewsWithIds.put(R.id.result_right_money_tv, 20);
        sViewsWithIds.put(R.id.ensure_tv, 21);
        sViewsWithIds.put(R.id.tt_ad_container, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRedEnvelopRainSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, the highest slot index 22 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the fifth
        // argument, flagIv, comes from slot 11, and the tenth, resultMoneyTv, from slot 19.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.garrilix.common.widget.RoundedImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (com.garrilix.common.widget.NumberFlipView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            );
        this.signBg.setTag(null);
        // The root ConstraintLayout has no field in the parent, so it is kept here to clear its
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flagIvOld.setTag(null);
        this.resultRightMoneyTvOld.setTag(null);
        this.resultTagIvOld.setTag(null);
        this.ensureTextView.setTag(null);
        this.signTextView.setTag(null);
        this.tagIvOld.setTag(null);
        this.resultTestMoneyTvOld.setTag(null);
        // The tags of all nine tagged views are cleared before root is marked with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0, the only flag, marking a full rebind. The field's initial
                // all-ones value is replaced here during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps an invalidateAll that arrives later
        // from being lost; the view work then runs outside the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // full rebind: apply the fixed values and texts to the views bound by tag
        if ((dirtyFlags & 0x1L) != 0) {
            LottieHelper.setMargins(this.signBg, 0, 210, 0, 0);
            // setPartialMargins takes three values where setMargins takes four.
            LottieHelper.setPartialMargins(this.flagIvOld, 0, 317, 0);
            LottieHelper.setMargins(this.tagIvOld, 35, 0, 0, 0);
            // StringLabels is read at bind time and read again only on a later pass with bit 0
            // set, such as after invalidateAll. For example, if getPrimaryText returned "A", this
            // view shows "A", resultTagIvOld shows "A仅差" and signTextView shows " A".
            TextViewBindingAdapter.setText(this.resultRightMoneyTvOld, StringLabels.getPrimaryText());
            // A fixed prefix goes before the secondary text. For example, "X" becomes "离X".
            TextViewBindingAdapter.setText(this.resultTestMoneyTvOld, "离" + StringLabels.getSecondaryText());
            LottieHelper.setMargins(this.resultTestMoneyTvOld, 42, 0, 0, 0);
            // resultTagIvOld appends a fixed suffix to the primary text, and signTextView below
            // prefixes it with one space.
            TextViewBindingAdapter.setText(this.resultTagIvOld, StringLabels.getPrimaryText() + "仅差");
            LottieHelper.setMargins(this.ensureTextView, 0, 273, 0, 0);
            TextViewBindingAdapter.setText(this.signTextView, " " + StringLabels.getPrimaryText());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
