/*
 * Fills the part-withdraw dialog with three things: a money text built from a string resource and
 * DisplayTextUtils, a start drawable chosen by type, and a close listener that calls the current
 * handler. Setters raise dirty bits and request a rebind. executeBindings takes and clears the
 * bits and updates only the views whose masks match. The handler bit is in neither mask, so
 * setHandler never touches a view; its value is read only when ivClose is clicked.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.utils.DisplayTextUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.BindingCallbacks;

/**
 * Binds the part-withdraw dialog. Bit 0 is handler, bit 1 is type, and bit 2 is the full
 * invalidate. It has one click listener, on ivClose.
 */
public class DialogPartWithdrawBindingImpl extends DialogPartWithdrawBinding implements BindingCallbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * The view at slot 2 has no field in the base class, so this class keeps its own reference for
     * the text and the drawable.
     */
    @NonNull
    private final AppCompatTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // bit 0: handler, bit 1: type, bit 2: bindings without variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 3 to 9 are found by id. With the root at slot 0 and slots 1 and 2 not listed here,
        // mapBindings needs the 10 slots given below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_light, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.scl_title, 5);
        sViewsWithIds.put(R.id.cl_money, 6);
        sViewsWithIds.put(R.id.nfv_money, 7);
        sViewsWithIds.put(R.id.tv_day_rent_money, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }

    public DialogPartWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogPartWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.garrilix.common.widget.NumberFlipView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.ivClose.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The binding tag on this view is cleared once mapBindings has placed it in the array.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingCallbacks(this, 1);
        // The first executeBindings then covers the static text, the listener and the type
        // drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x6 = 0x4, so a full invalidate also picks the type drawable, not just the
                // text and the listener.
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
        // The variable id BR.clickHandler is routed to setHandler. No separate handler
        // id is handled here.
        if (BR.clickHandler == variableId) {
            setHandler((com.garrilix.jxjb.ui.dialog.PartWithdrawDialog.FinishHandler) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.garrilix.jxjb.ui.dialog.PartWithdrawDialog.FinishHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified is BR.clickHandler, the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, as the 0 passed to super shows.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock lets a setter that runs during this pass mark its
        // work for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = this.mType;
        Drawable moneyDrawableStart = null;
        java.lang.String youGetMoneyText = null;

        // The money text is built only on a full invalidate, so it keeps the value
        // DisplayTextUtils gave at that time.
        if ((dirtyFlags & 0x4L) != 0) {
                // read @string/you_get_money
                youGetMoneyText = this.mboundView2.getResources().getString(R.string.you_get_money, DisplayTextUtils.getWithdrawMoney());
        }
        // 0x6 is the type bit or the full-invalidate bit. A null type unboxes to 0, so it
        // gets the non-wechat background.
        if ((dirtyFlags & 0x6L) != 0) {
                // read type == 1
                boolean isWechat = ViewDataBinding.safeUnbox(type) == 1;
                // Example: calling setType(1) alone gives the flags 0x2. Since 0x2 & 0x4 is 0 and
                // 0x2 & 0x6 is 0x2, the text is left as it is and only the wechat background is
                // set.
                moneyDrawableStart = AppCompatResources.getDrawable(this.mboundView2.getContext(),
                        isWechat ? R.drawable.ic_part_withdraw_bg_wechat : R.drawable.ic_part_withdraw_bg);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached once per full invalidate. Because the handler is read at
            // click time, replacing it needs no rebind.
            this.ivClose.setOnClickListener(mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, youGetMoneyText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView2, moneyDrawableStart);
        }
    }

    /**
     * sourceId is not read, so any callback routed here runs onConfirm.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.jxjb.ui.dialog.PartWithdrawDialog.FinishHandler handler = this.mHandler;
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the click does nothing.
        if (eventHandlerJavaLangObjectNull) {
            handler.onConfirm();
        }
    }
}
