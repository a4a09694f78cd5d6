/*
 * Finds the views of the check dialog layout, hands them to the abstract binding, and writes three
 * fixed labels into amountTv, channelTv and timeLabelTv. The public constructor maps the view tree
 * into a 13-slot array. The private one casts the slots, clears the binding tags and calls
 * invalidateAll, which sets bit 0 of mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears the flags under the lock and applies the texts only when bit 0 was set. With no
 * variables or observed fields, only invalidateAll sets the flag again in this class.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class DialogRedEnvelopRainCheckBindingImpl extends DialogRedEnvelopRainCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. Slots 1 to 3 are amountTv, channelTv and timeLabelTv, which have no
        // id. The nine ids take slots 4 to 12, giving the 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.shape_bg, 5);
        sViewsWithIds.put(R.id.top_text_tv, 6);
        sViewsWithIds.put(R.id.unit_tv, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.account_tv, 9);
        sViewsWithIds.put(R.id.pay_type_tv, 10);
        sViewsWithIds.put(R.id.time_tv, 11);
        sViewsWithIds.put(R.id.ensure_tv, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogRedEnvelopRainCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRedEnvelopRainCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, titleTv gets
        // the top_text_tv view at slot 6, userNameTv the account_tv view at slot 9, and dateTv the
        // time_tv view at slot 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The id-less views were located by their binding tags, and clearing those tags removes
        // the markers mapBindings used.
        this.amountTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.channelTv.setTag(null);
        this.timeLabelTv.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Java has already run the field initializer when super returns, so this replaces the
        // all-ones start value with 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them. Any set
        // bit, including the all-ones start, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class keeps no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a concurrent invalidateAll either lands before
        // the copy and is applied now, or lands after it and schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each text joins a prefix from TextParts with a suffix. The parts are read again on
            // every pass that sees bit 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTv, (com.garrilix.common.utils.TextParts.labelPrefix() + com.garrilix.common.utils.TextParts.amountLabelSuffix()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelTv, (com.garrilix.common.utils.TextParts.labelPrefix() + "渠道"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabelTv, (com.garrilix.common.utils.TextParts.labelPrefix() + "时间"));
        }
    }
    // bit 0 set: the static texts still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
