/*
 * Concrete binding for the calendar permission dialog. The constructor maps five slots and builds
 * one ClickDispatcher per button, with source ids 1 and 2. It then calls invalidateAll, so the
 * first executeBindings pass attaches both listeners. After that, setClickHandler stores the
 * handler and notifies BrConstants.clickHandler observers without rewiring. Each tap reads the
 * current field in _internalCallbackOnClick and sends id 1 to onConfirm and id 2 to onCancel.
 * mDirtyFlags is read and written under this binding's monitor.
 */
package com.garrilix.bsdn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.R;
import com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog;
import com.garrilix.bsdn.BrConstants;

import unnamed.ClickDispatcher;

/**
 * Both button clicks arrive through the single _internalCallbackOnClick, told apart by the ClickDispatcher source
 * id.
 */
public class DialogAuthCalendarPermissionBindingImpl extends DialogAuthCalendarPermissionBinding implements ClickDispatcher.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only title and content are mapped by id, into slots 3 and 4; the buttons take slots 1
        // and 2 from their layout tags.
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

    public DialogAuthCalendarPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, confirm, cancel, title and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAuthCalendarPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects confirm, cancel, content, title, so slot 4 is passed before slot 3.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the buttons, as is done for the root
        // above.
        this.btnConfirm.setTag(null);
        this.btnCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // The listeners are built once and reused on every pass; ids 1 and 2 must match the cases
        // in _internalCallbackOnClick.
        mCallback2 = new ClickDispatcher(this, 2);
        // Runs last, after both listeners exist, because the pass it schedules hands them to
        // setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, so a pending 0x1 is dropped. Flag
                // 0x2 is the one that makes executeBindings attach the listeners.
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
            setClickHandler((com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable AuthCalendarPermissionDialog.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Marks 0x1, but executeBindings acts only on 0x2. The listeners read this.clickHandler at
            // click time, so no rewiring is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BrConstants.clickHandler);
        // The pass this schedules sees only 0x1 and just clears it.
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
            // Taking and clearing the flags in one locked step keeps any flag set during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listeners are attached on the first pass and after
        // each later full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback1);
            this.btnCancel.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog.ClickHandler clickHandler = this.clickHandler;
                // A click with no clickHandler set does nothing.
                boolean handlerJavaLangObjectNull = (clickHandler) != (null);
                if (handlerJavaLangObjectNull) {
                    clickHandler.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog.ClickHandler clickHandler = this.clickHandler;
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
