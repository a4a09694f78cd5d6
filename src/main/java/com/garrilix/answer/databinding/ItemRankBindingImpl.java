/*
 * Fills a rank row from two inputs: the ranking entry supplies avatar and name, and the Integer
 * rank supplies the position text. Each setter sets its own dirty bit (item 0x1, rank 0x2) and
 * requests a rebind, while invalidateAll uses 0x4. executeBindings tests item-or-all with mask 0x5
 * and rank-or-all with mask 0x6. A change to one input therefore rewrites only the views that
 * depend on it.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class ItemRankBindingImpl extends ItemRankBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_desc has an id entry; slots 1 to 3 (rank, avatar, name) are found through
        // binding tags.
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvRank;
    @NonNull
    private final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.TextView tvName;

    public ItemRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root and slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRank = (android.widget.TextView) bindings[1];
        this.tvRank.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        setRootTag(root);
        // Setting 0x4 makes both masks match, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
        }
        else if (BR.rank == variableId) {
            // A non-Integer value for BR.rank fails this cast with a ClassCastException.
            setRank((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setRank(@Nullable java.lang.Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // This bit is independent of the item bit; calling both setters before one pass gives
            // flags 0x3, and both branches run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock so that a setter called mid-pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean item = this.mItem;
        java.lang.Integer rank = this.mRank;
        java.lang.String itemPic = null;
        java.lang.String itemUname = null;
        // Example: setItem alone gives 0x1; 0x1 & 0x5 = 1 runs this branch, and 0x1 & 0x6 = 0
        // skips the rank text.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, pic and name stay null and are still passed to the adapters rather
            // than skipped.
            if (item != null) {
                itemPic = item.getPic();
                itemUname = item.getUname();
            }
            unnamed.ImageBindingAdapters.loadImage(this.ivAvatar, itemPic, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUname);
        }
        // Example: setRank(3) alone gives 0x2; 0x2 & 0x5 = 0 leaves avatar and name alone, and 0x2
        // & 0x6 = 2 writes "3".
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null rank into 0, so the text reads "0" instead of throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRank, java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(rank)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
