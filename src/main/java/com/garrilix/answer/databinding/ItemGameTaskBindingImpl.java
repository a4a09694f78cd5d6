/*
 * Fills a game-task row. The task title from the bound item goes into a TextView found only by its
 * slot, while the gold text and status button go to the base class for callers to set. setItem
 * stores the item, raises bit 0x1 and requests a rebind. executeBindings later reads the flags and
 * writes the title if the item bit or the invalidate bit 0x2 is set. Both share one long of dirty
 * flags, guarded by the object's lock.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class ItemGameTaskBindingImpl extends ItemGameTaskBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle is absent from this table; it occupies slot 1 and is located through the
        // layout's binding tag instead of an id.
        sViewsWithIds.put(R.id.tv_gold, 2);
        sViewsWithIds.put(R.id.stv_btn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvTitle;

    public ItemGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are passed in the base constructor's parameter order, so the status button
        // comes first.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        // Resets the tag that mapBindings used to find this view.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything"; it sits outside the item bit 0x1 so that mask
                // 0x3 can test both.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted; a value of another type for that id fails the cast with a
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending invalidate bit, so calling setItem before the first pass
            // yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setItem that arrives mid-pass sets a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean item = this.mItem;
        java.lang.String itemTitle = null;
        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the title
        // is rewritten; a pass with no new set call sees 0 and leaves the text view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null title to the adapter instead of failing on getTitle.
            if (item != null) {
                itemTitle = item.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
