/*
 * Drives the withdraw-way dialog: selectedWay decides the backgrounds of the Alipay and WeChat
 * option containers. A full rebind fills four labels from format strings and attaches four click
 * listeners. Setters store a variable, mark a dirty bit and request a rebind. executeBindings then
 * copies and clears the bits under a lock and updates only the views whose mask matches. No
 * observable field is tracked, so only the setters and invalidateAll start a pass, and clicks go
 * by source id to the handler current at click time.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.common.utils.StringLabels;

/**
 * Dirty bits: 0x1 means the clickHandler was replaced, 0x2 the selectedWay was replaced, and 0x4 asks for
 * a full rebind. 0x8/0x10 and 0x20/0x40 are set only on the local copy during a pass. They record
 * whether selectedWay == 0 and selectedWay == 1 were false or true.
 */
public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding implements unnamed.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all 8 bound views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAlipayWithdraw;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvWechatWithdraw;
    @Nullable
    private final android.view.View.OnClickListener alipayClickListener;
    @Nullable
    private final android.view.View.OnClickListener immediateClickListener;
    @Nullable
    private final android.view.View.OnClickListener wechatClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public DialogSelectWithdrawWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSelectWithdrawWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.garrilix.common.widget.StrokeTextView) bindings[7]
            , (com.garrilix.common.widget.StrokeTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.layoutAlipay.setTag(null);
        this.layoutWechat.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivClose.setTag(null);
        // The root, ivClose and the two option labels are held privately; only this class sets
        // their text or listeners.
        this.tvAlipayWithdraw = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvAlipayWithdraw.setTag(null);
        this.tvWechatWithdraw = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvWechatWithdraw.setTag(null);
        this.tvImmediatelyWithdraw.setTag(null);
        this.tvSelectWithdrawWay.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        alipayClickListener = new unnamed.ClickHandler(this, 2);
        immediateClickListener = new unnamed.ClickHandler(this, 4);
        wechatClickListener = new unnamed.ClickHandler(this, 3);
        closeClickListener = new unnamed.ClickHandler(this, 1);
        // Queues the first pass with only 0x4; because mask 0x6 includes 0x4, backgrounds are set
        // as well as labels and listeners.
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
            // True while any bit set by a setter or invalidateAll still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler) variable);
        }
        else if (BR.selectedWay == variableId) {
            setSelectedWay((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Requests a rebind like setSelectedWay does, but bit 0x1 is in no mask, so no view changes. Clicks
     * read this.clickHandler when they happen.
     */
    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setSelectedWay(@Nullable java.lang.Integer SelectedWay) {
        this.selectedWay = SelectedWay;
        synchronized(this) {
            // 0x2 is in mask 0x6, so the next pass recomputes the backgrounds. Example:
            // setSelectedWay(1) leaves only 0x2 set; typeValue is 1, so Alipay gets
            // bg_selected_alipay and WeChat gets bg_unselected_wechat, while labels and listeners
            // stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedWay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter called during the pass set a new bit
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both backgrounds in this pass come from the same value.
        java.lang.Integer selectedWay = this.selectedWay;
        boolean typeEquals0 = false;
        java.lang.String jlStringLabelsGetText20StringAlipayWithdrawTvAlipayWithdrawAndroidStringStringAnonJlStringLabelsGetText20StringAlipayWithdrawTvAlipayWithdrawAndroidStringFormatTvAlipayWithdrawGetResourcesStringAlipayWithdrawStringLabelsGetText20JlStringLabelsGetText36 = null;
        boolean typeEquals1 = false;
        android.graphics.drawable.Drawable layoutWechatAndroidGraphicsDrawableDrawableDrawableBgUnselectedWechat = null;
        java.lang.String jlStringLabelsGetText36StringImmediatelyWithdrawTvImmediatelyWithdrawAndroidStringStringAnonJlStringLabelsGetText36StringImmediatelyWithdrawTvImmediatelyWithdrawAndroidStringFormatTvImmediatelyWithdrawGetResourcesStringImmediatelyWithdrawStringLabelsGetText36 = null;
        java.lang.String jlStringLabelsGetText36StringWechatWithdrawTvWechatWithdrawAndroidStringStringAnonJlStringLabelsGetText36StringWechatWithdrawTvWechatWithdrawAndroidStringFormatTvWechatWithdrawGetResourcesStringWechatWithdrawStringLabelsGetText36 = null;
        int typeValue = 0;
        java.lang.String jlStringLabelsGetText36StringSelectWithdrawWayTvSelectWithdrawWayAndroidStringStringAnonJlStringLabelsGetText36StringSelectWithdrawWayTvSelectWithdrawWayAndroidStringFormatTvSelectWithdrawWayGetResourcesStringSelectWithdrawWayStringLabelsGetText36 = null;
        android.graphics.drawable.Drawable layoutAlipayAndroidGraphicsDrawableDrawableDrawableBgSelectedAlipay = null;

        // Runs when selectedWay changed or on a full rebind. A null selectedWay or 0 selects WeChat and
        // unselects Alipay, 1 selects Alipay, and any other value (e.g. 2) leaves both unselected.
        // Drawables load through AppCompatResources so vector backgrounds also resolve on older
        // API levels.
        if ((dirtyFlags & 0x6L) != 0) {

                // a null selectedWay counts as 0
                if (selectedWay != null) {
                    // read SelectedWay.intValue()
                    typeValue = selectedWay.intValue();
                }
                // read SelectedWay == 0
                typeEquals0 = (typeValue) == (0);
                // read SelectedWay == 1
                typeEquals1 = (typeValue) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEquals0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEquals1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read SelectedWay == 0 ? @drawable/bg_selected_wechat : @drawable/bg_unselected_wechat
                layoutWechatAndroidGraphicsDrawableDrawableDrawableBgUnselectedWechat = ((typeEquals0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutWechat.getContext(), R.drawable.bg_selected_wechat)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutWechat.getContext(), R.drawable.bg_unselected_wechat)));
                // read SelectedWay == 1 ? @drawable/bg_selected_alipay : @drawable/bg_unselected_alipay
                layoutAlipayAndroidGraphicsDrawableDrawableDrawableBgSelectedAlipay = ((typeEquals1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutAlipay.getContext(), R.drawable.bg_selected_alipay)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutAlipay.getContext(), R.drawable.bg_unselected_alipay)));
        }
        // Label strings are computed only on a full rebind; on a pass with just 0x2 they stay null
        // but are never applied, because the block that applies them checks the same 0x4 bit.
        if ((dirtyFlags & 0x4L) != 0) {
                String text36 = StringLabels.getText36();
                String text20 = StringLabels.getText20();
                // getString formats each resource with its arguments: immediately_withdraw,
                // wechat_withdraw and select_withdraw_way receive the getText36 value, and
                // alipay_withdraw receives text20 then text36.
                jlStringLabelsGetText36StringImmediatelyWithdrawTvImmediatelyWithdrawAndroidStringStringAnonJlStringLabelsGetText36StringImmediatelyWithdrawTvImmediatelyWithdrawAndroidStringFormatTvImmediatelyWithdrawGetResourcesStringImmediatelyWithdrawStringLabelsGetText36 = tvImmediatelyWithdraw.getResources().getString(R.string.immediately_withdraw, text36);
                jlStringLabelsGetText36StringWechatWithdrawTvWechatWithdrawAndroidStringStringAnonJlStringLabelsGetText36StringWechatWithdrawTvWechatWithdrawAndroidStringFormatTvWechatWithdrawGetResourcesStringWechatWithdrawStringLabelsGetText36 = tvWechatWithdraw.getResources().getString(R.string.wechat_withdraw, text36);
                jlStringLabelsGetText20StringAlipayWithdrawTvAlipayWithdrawAndroidStringStringAnonJlStringLabelsGetText20StringAlipayWithdrawTvAlipayWithdrawAndroidStringFormatTvAlipayWithdrawGetResourcesStringAlipayWithdrawStringLabelsGetText20JlStringLabelsGetText36 = tvAlipayWithdraw.getResources().getString(R.string.alipay_withdraw, text20, text36);
                jlStringLabelsGetText36StringSelectWithdrawWayTvSelectWithdrawWayAndroidStringStringAnonJlStringLabelsGetText36StringSelectWithdrawWayTvSelectWithdrawWayAndroidStringFormatTvSelectWithdrawWayGetResourcesStringSelectWithdrawWayStringLabelsGetText36 = tvSelectWithdrawWay.getResources().getString(R.string.select_withdraw_way, StringLabels.getText36());
        }

        // Both backgrounds are set in the same pass, so the pair always reflects the same selectedWay
        // value.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutAlipay, layoutAlipayAndroidGraphicsDrawableDrawableDrawableBgSelectedAlipay);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutWechat, layoutWechatAndroidGraphicsDrawableDrawableDrawableBgUnselectedWechat);
        }
        // Listeners and labels are set once, since they depend on neither selectedWay nor clickHandler.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each listener object is created once in the constructor and reattached on every full
            // rebind; what it calls depends on the handler at click time.
            this.layoutAlipay.setOnClickListener(alipayClickListener);
            this.layoutWechat.setOnClickListener(wechatClickListener);
            this.ivClose.setOnClickListener(closeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlipayWithdraw, jlStringLabelsGetText20StringAlipayWithdrawTvAlipayWithdrawAndroidStringStringAnonJlStringLabelsGetText20StringAlipayWithdrawTvAlipayWithdrawAndroidStringFormatTvAlipayWithdrawGetResourcesStringAlipayWithdrawStringLabelsGetText20JlStringLabelsGetText36);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechatWithdraw, jlStringLabelsGetText36StringWechatWithdrawTvWechatWithdrawAndroidStringStringAnonJlStringLabelsGetText36StringWechatWithdrawTvWechatWithdrawAndroidStringFormatTvWechatWithdrawGetResourcesStringWechatWithdrawStringLabelsGetText36);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImmediatelyWithdraw, jlStringLabelsGetText36StringImmediatelyWithdrawTvImmediatelyWithdrawAndroidStringStringAnonJlStringLabelsGetText36StringImmediatelyWithdrawTvImmediatelyWithdrawAndroidStringFormatTvImmediatelyWithdrawGetResourcesStringImmediatelyWithdrawStringLabelsGetText36);
            this.tvImmediatelyWithdraw.setOnClickListener(immediateClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectWithdrawWay, jlStringLabelsGetText36StringSelectWithdrawWayTvSelectWithdrawWayAndroidStringStringAnonJlStringLabelsGetText36StringSelectWithdrawWayTvSelectWithdrawWayAndroidStringFormatTvSelectWithdrawWayGetResourcesStringSelectWithdrawWayStringLabelsGetText36);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler clickHandler = this.clickHandler;

        switch(sourceId) {
            // Source 1 comes from ivClose.
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onCloseClick();
                }
                break;
            }
            // Source 2 is the Alipay option and source 3 the WeChat option; a null handler or an
            // unknown id does nothing.
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAliBindClick();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onWxBindClick();
                }
                break;
            }
            // Source 4, the tvImmediatelyWithdraw button, calls onConfirmClick.
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onConfirmClick();
                }
                break;
            }
        }
    }
}
