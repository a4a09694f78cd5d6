/*
 * Fills the binding for the dialog_red_activity_finish layout from its view tree and sets the text
 * of two views. There are no variables and no observed fields, so the single dirty flag 0x1 means
 * "texts need writing". invalidateAll sets that flag and calls requestRebind; executeBindings then
 * reads and clears it under the lock and writes both texts. The texts combine literal pieces with
 * values that StringLabels returns at bind time.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.R;

public class DialogRedActivityFinishBindingImpl extends DialogRedActivityFinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Slots 1 and 2 (expiredTipTv, btnOpen) carry bound text and are found by binding tag,
        // not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.content_bg, 4);
        sViewsWithIds.put(R.id.top_text_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.tt_ad_container, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogRedActivityFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 and 2 are the text views found by tag, and 3 to 7 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRedActivityFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, btnCancel
        // comes from slot 3 (close_iv) and tvCountdown from slot 6 (time_tv).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Both text views were located by tag, and clearing the tags once mapping is done leaves
        // them free for other use.
        this.expiredTipTv.setTag(null);
        this.btnOpen.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so repeated calls collapse into one pending update.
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
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing inside the lock means a flag set by another thread
            // afterwards starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Texts are written only when flag 0x1 is set, so a pass with flags 0 does nothing;
        // StringLabels is read again on each such pass, so new label values show after
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiredTipTv, "您的" + StringLabels.getExpiredOwnerLabel() + StringLabels.getExpiredRewardLabel() + "已失效");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOpen, "开启新" + StringLabels.getOpenNewLabel());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
