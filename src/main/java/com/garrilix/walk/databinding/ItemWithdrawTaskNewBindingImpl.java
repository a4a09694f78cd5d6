/*
 * Binds the withdraw task item: on a full rebind it sets the withdraw button's click listener and
 * fills extraTv with a fixed prefix plus StringLabels.getExtraText(). Changes are tracked as bits
 * in mDirtyFlags under a lock. invalidateAll sets 0x2 and setTask sets 0x1, but executeBindings
 * acts only on 0x2. Clicks reach _internalCallbackOnClick, which reads task at click time, so a
 * new task takes effect without a rebind.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.utils.StringLabels;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.BindingCallbacks;

public class ItemWithdrawTaskNewBindingImpl extends ItemWithdrawTaskNewBinding implements BindingCallbacks.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 3 to 6 of the seven-slot array from mapBindings; slots 0 to 2 hold
     * rootLayout, extraTv and withdrawButton, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shape_bg, 3);
        sViewsWithIds.put(R.id.left_icon, 4);
        sViewsWithIds.put(R.id.item_content_tv, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemWithdrawTaskNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawTaskNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.view.ShapeView) bindings[3]
            );
        // The three slot 0 to 2 views have their tags cleared before setRootTag records this
        // binding on root.
        this.withdrawButton.setTag(null);
        this.extraTv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; nothing is lost, because
                // executeBindings never tests 0x1.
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
        // Only BR.task is accepted. Any other id returns false and leaves the binding unchanged,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (BR.task == variableId) {
            setTask((WithdrawFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable WithdrawFragment.ClickHandler Task) {
        this.task = Task;
        synchronized(this) {
            // Makes hasPendingBindings true until the next pass, even though that pass applies
            // nothing for this bit alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a flag set during the view
            // updates survives for the next pass. Example: just after construction the flags are
            // 0x2, so this pass installs the listener and text. After only setTask they are 0x1,
            // and 0x1 & 0x2 is 0, so nothing changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.withdrawButton.setOnClickListener(mCallback8);
            // getExtraText() is read only here, so a changed value appears only after
            // invalidateAll forces another pass.
            TextViewBindingAdapter.setText(this.extraTv, "额外" + StringLabels.getExtraText());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // task
        WithdrawFragment.ClickHandler task = this.task;
        // task != null
        boolean taskJavaLangObjectNull = false;



        // With a null task the click does nothing instead of throwing.
        taskJavaLangObjectNull = (task) != (null);
        if (taskJavaLangObjectNull) {

            task.onVideoClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
