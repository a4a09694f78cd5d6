/*
 * Wires the first red-envelope dialog layout to its binding and writes one reward text built from
 * three parts. The constructor maps the view tree into ten slots and passes ten views to the
 * parent. It then clears the binding tags on the root and rewardTv, and calls invalidateAll.
 * invalidateAll sets bit 0 and requests a rebind. executeBindings then claims and clears the flags
 * under the lock and sets rewardTv only when bit 0 was set.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class DialogRedEnvelopRainFirstBindingImpl extends DialogRedEnvelopRainFirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 is rewardTv, which has no id. The id slots therefore run
        // from 2 to 9, ten slots in all, which matches the 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_iv, 2);
        sViewsWithIds.put(R.id.shape_bg, 3);
        sViewsWithIds.put(R.id.top_iv, 4);
        sViewsWithIds.put(R.id.top_text_tv1, 5);
        sViewsWithIds.put(R.id.count_down_tv, 6);
        sViewsWithIds.put(R.id.open_iv, 7);
        sViewsWithIds.put(R.id.guide_anim, 8);
        sViewsWithIds.put(R.id.close_iv, 9);
    }

    public DialogRedEnvelopRainFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills the array by id and by binding tag. The size
        // must stay one above the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogRedEnvelopRainFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is paired by index, not by position. For example, bgIv is slot 2, the
        // countdown slot 6, the animation slot 8, openIv slot 7 and the root slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.garrilix.common.widget.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            );
        // Both views were found by binding tags, which are cleared once mapped.
        this.rootLayout.setTag(null);
        this.rewardTv.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 in place of the all-ones field start and schedules the first
        // executeBindings.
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
        synchronized(this) {
            // Any set bit counts as pending, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, yet every id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and then resetting means that an invalidateAll during the text
            // update queues a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The text is the start part, a fixed literal and the end part, joined in that order
            // on each pass where bit 0 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardTv, (com.garrilix.common.utils.TextParts.rewardTextStart() + "宝" + com.garrilix.common.utils.TextParts.rewardTextEnd()));
        }
    }
    // bit 0 set: the static texts still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
