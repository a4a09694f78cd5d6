/*
 * Connects the repeat-days dialog layout to a click handler. It finds the root, two buttons, a
 * title and a list in the inflated view, and on each full rebind attaches one click listener to
 * each button. Each click goes to whatever handler is set when the click arrives. setClickHandler
 * stores the handler and marks a bit, executeBindings clears the bits and attaches listeners only
 * for the full-rebind bit, and _internalCallbackOnClick chooses onCancel or onConfirm by source
 * id. mDirtyFlags is read and written only inside blocks locked on the binding.
 */
package com.garrilix.bsdn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.BR;
import com.garrilix.bsdn.R;

public class DialogSelectRepeatDaysBindingImpl extends DialogSelectRepeatDaysBinding implements unnamed.ClickDispatcher.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root and slots 1 and 2 are the tagged buttons, so the title takes slot 3
        // and the list slot 4, giving the 5 entries mapBindings is asked for.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // Dirty bits: 0x1 clickHandler changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DialogSelectRepeatDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectRepeatDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        // Both dispatchers are built once, with this binding and a source id of 1 or 2 that
        // matches the cases in _internalCallbackOnClick, so every rebind reuses the same listener
        // objects.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; 0x2 already
                // covers everything a pass does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after setClickHandler this stays true until the next
            // executeBindings clears 0x1, even though that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickHandler id is accepted. Any other id returns false and changes nothing,
        // and an object of the wrong type fails the cast with a ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.bsdn.dialog.SelectRepeatDaysDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.bsdn.dialog.SelectRepeatDaysDialog.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // A clickHandler change sets bit 0x1, but executeBindings acts only on 0x2. Nothing needs
            // redoing, because the click path reads clickHandler when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change marked while views are
        // being updated stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind and then stay in place. They look up the clickHandler
        // on every click.
        if ((dirtyFlags & 0x2L) != 0) {
                // btnPrimary gets source 1, which leads to onCancel, and btnSecondary gets source
                // 2, which leads to onConfirm.
                this.btnPrimary.setOnClickListener(mCallback1);
                this.btnSecondary.setOnClickListener(mCallback2);
        }
    }
    // callback impls: source 1 is the cancel button, source 2 the confirm button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean handlerJavaLangObjectNull = false;
        // With no clickHandler set, a click is dropped silently.
        com.garrilix.bsdn.dialog.SelectRepeatDaysDialog.ClickHandler clickHandler = this.clickHandler;



        // Example: with a handler set and sourceId 2, onConfirm runs; with sourceId 3 neither case
        // matches and nothing runs.
        handlerJavaLangObjectNull = (clickHandler) != (null);
        if (handlerJavaLangObjectNull) {



            switch(sourceId) {
                case 2: {
                    // clickHandler is read again here. A null clickHandler at this point is skipped.
                    com.garrilix.bsdn.dialog.SelectRepeatDaysDialog.ClickHandler handler1 = this.clickHandler;
                    if (handler1 != null) {
                        // clickHandler.onConfirm()
                        handler1.onConfirm();
                    }
                    break;
                }
                case 1: {
                    com.garrilix.bsdn.dialog.SelectRepeatDaysDialog.ClickHandler handler2 = this.clickHandler;
                    if (handler2 != null) {
                        // clickHandler.onCancel()
                        handler2.onCancel();
                    }
                    break;
                }
            }
        }
    }
}
