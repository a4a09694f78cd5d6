/*
 * Concrete binding for the delete alert dialog. Construction maps five slots and creates a
 * ClickDispatcher for each button, with source ids 1 and 2. It ends with invalidateAll, so the
 * first executeBindings pass sets both listeners. Later, setClickHandler only stores the handler,
 * marks 0x1, notifies observers of BrConstants.clickHandler and requests a pass. Each tap looks up
 * the current handler: id 1 calls onConfirm and id 2 calls onCancel. Flag reads and writes are
 * synchronized on the binding.
 */
package com.garrilix.bsdn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.R;
import com.garrilix.bsdn.dialog.DeleteAlertDialog;
import com.garrilix.bsdn.BrConstants;

import unnamed.ClickDispatcher;

/**
 * One _internalCallbackOnClick serves both buttons, told apart by the ClickDispatcher source id.
 */
public class DialogDeleteAlertBindingImpl extends DialogDeleteAlertBinding implements ClickDispatcher.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title and content hold slots 3 and 4 by id; slots 1 and 2 for the buttons come from
        // their layout tags instead.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogDeleteAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, two buttons, title and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDeleteAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the content, is passed before slot 3, the title, to follow the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the button tags left from mapping, as with the root.
        this.btnConfirm.setTag(null);
        this.btnCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // Created once and kept for every rebind; ids 1 and 2 are the case labels in
        // _internalCallbackOnClick.
        mCallback2 = new ClickDispatcher(this, 2);
        // Comes after the listeners are built, since the pass it schedules installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x2, which is what makes
                // executeBindings set the listeners.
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
        // Only BrConstants.clickHandler is accepted; any other id returns false. A value of the wrong
        // type fails the cast.
        if (BrConstants.clickHandler == variableId) {
            setClickHandler((com.garrilix.bsdn.dialog.DeleteAlertDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable DeleteAlertDialog.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Flag 0x1 does not trigger rewiring, because onClick reads this.clickHandler on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BrConstants.clickHandler);
        // Schedules a pass even with only 0x1 set; that pass clears the flags and changes no view.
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
            // Copy, then reset, inside the lock, so a flag raised while binding waits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass and after any later invalidateAll, the only place 0x2 is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback1);
            this.btnCancel.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any other source id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.bsdn.dialog.DeleteAlertDialog.ClickHandler clickHandler = this.clickHandler;
                // A click with no clickHandler set is dropped.
                boolean handlerJavaLangObjectNull = (clickHandler) != (null);
                if (handlerJavaLangObjectNull) {
                    clickHandler.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.bsdn.dialog.DeleteAlertDialog.ClickHandler clickHandler = this.clickHandler;
                boolean handlerJavaLangObjectNull = (clickHandler) != (null);
                if (handlerJavaLangObjectNull) {
                    clickHandler.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
