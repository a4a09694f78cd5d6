/*
 * Builds the opened red-envelope dialog binding from a root view and fills amountTv with a text
 * made of two literals around a TextParts part. The public constructor maps the tree into thirteen
 * slots. The private one casts each slot to the type the parent expects, clears the binding tags
 * on the root and amountTv, tags the root and calls invalidateAll. That sets bit 0 of mDirtyFlags
 * and requests a rebind. executeBindings then claims the flags under the lock and writes the text
 * when bit 0 is set.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Writes one fixed text into amountTv and binds nothing else.
 */
public class DialogRedEnvelopRainOpenedBindingImpl extends DialogRedEnvelopRainOpenedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 is amountTv, which has no id but has bound text. The eleven
        // ids take slots 2 to 12, so the array has 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_iv, 2);
        sViewsWithIds.put(R.id.avatar_iv, 3);
        sViewsWithIds.put(R.id.flag_iv, 4);
        sViewsWithIds.put(R.id.shape_bg, 5);
        sViewsWithIds.put(R.id.top_iv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.withdraw_iv, 8);
        sViewsWithIds.put(R.id.btn_tv, 9);
        sViewsWithIds.put(R.id.guide_anim, 10);
        sViewsWithIds.put(R.id.we_chat_tv, 11);
        sViewsWithIds.put(R.id.tt_ad_container, 12);
    }

    public DialogRedEnvelopRainOpenedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must stay one above the highest slot in sViewsWithIds, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Parameter order and slot order differ. For example, the first argument, avatarIv, is slot 3,
     * bgIv is slot 2 and btnTv is slot 9.
     */
    private DialogRedEnvelopRainOpenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootView is slot 0, the root view itself.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            );
        // Removing the binding tags after mapping keeps them from being read again as markers.
        this.rootView.setTag(null);
        this.amountTv.setTag(null);
        // Tags the root with this binding so a later lookup on the view returns this instance.
        setRootTag(root);
        // Replaces the all-ones start value with bit 0 alone and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variables or fields exist to give other bits
                // meaning.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id returns true, though none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the zeroing happen together under the lock, while the text is set
            // outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The text is a literal, then the middle part from TextParts, then another literal, in
            // that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTv, ("一百" + com.garrilix.common.utils.TextParts.moneyTextMiddle() + "整"));
        }
    }
    // bit 0 set: the static texts still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
