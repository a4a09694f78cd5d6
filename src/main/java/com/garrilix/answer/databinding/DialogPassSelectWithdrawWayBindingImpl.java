/*
 * Keeps the withdraw-way dialog's views in step with a nullable Integer withdrawWay and a click
 * callback. The setters record a dirty bit in mDirtyFlags under the binding's lock and request a
 * rebind. executeBindings then takes and clears the bits and recomputes only the parts they
 * select. withdrawWay drives just the two layout backgrounds, while the label texts, the
 * immediateWithdrawView text and every click listener are set on the full pass that invalidateAll
 * starts.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * Binds the withdraw-way picker. withdrawWay chooses which method layout gets the selected background,
 * and four click targets forward to ClickProxy.
 */
public class DialogPassSelectWithdrawWayBindingImpl extends DialogPassSelectWithdrawWayBinding implements unnamed.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includes = null;
        viewIdToIndex = new android.util.SparseIntArray();
        // tv_title has no expressions, so it only gets slot 7, which the private constructor
        // passes as titleView.
        viewIdToIndex.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView alipayLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView wechatLabel;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener withdrawClickListener;
    @Nullable
    private final android.view.View.OnClickListener alipayClickListener;
    @Nullable
    private final android.view.View.OnClickListener wechatClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    // dirty bits: 0x1 click, 0x2 withdrawWay, 0x4 static bindings
    private long mDirtyFlags = -1L;

    public DialogPassSelectWithdrawWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 6 for the root and the views with expressions, and 7 for tv_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
    }
    private DialogPassSelectWithdrawWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.garrilix.common.widget.StrokeTextView) bindings[6]
            , (com.garrilix.common.widget.StrokeTextView) bindings[7]
            );
        this.alipayLayout.setTag(null);
        this.wechatLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.backButton.setTag(null);
        this.alipayLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.alipayLabel.setTag(null);
        this.wechatLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.wechatLabel.setTag(null);
        this.immediateWithdrawView.setTag(null);
        setRootTag(root);
        // listeners
        withdrawClickListener = new unnamed.ClickHandler(this, 4);
        // These ids match the cases in _internalCallbackOnClick: 4 for immediateWithdrawView, 2
        // for alipayLayout, 3 for wechatLayout and 1 for the back button.
        alipayClickListener = new unnamed.ClickHandler(this, 2);
        wechatClickListener = new unnamed.ClickHandler(this, 3);
        closeClickListener = new unnamed.ClickHandler(this, 1);
        // Replaces the initial -1 flags with 0x4. That one bit selects both the background block
        // under mask 0x6 and the static block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first pass, and again after either setter.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR ids other than click and withdrawWay return false. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickProxy) variable);
        }
        else if (BR.withdrawWay == variableId) {
            setWithdrawWay((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2. The next pass tests that bit only through mask 0x6, so only the two backgrounds
     * are recomputed.
     */
    @Override
    public void setWithdrawWay(@Nullable java.lang.Integer WithdrawWay) {
        this.mWithdrawWay = WithdrawWay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.withdrawWay);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click bit requests a rebind but updates no view, because clicks read
            // mClick when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock so that a setter call made during the pass
     * is kept for the next one. withdrawWay is read once into a local so both tests see the same
     * value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer withdrawWay = mWithdrawWay;
        java.lang.String withdrawValue = null;
        java.lang.String alipayValue = null;
        java.lang.String wechatLabelText = null;
        java.lang.String alipayLabelText = null;
        int wechatBackgroundRes = 0;
        int alipayBackgroundRes = 0;
        android.graphics.drawable.Drawable wechatBackground = null;
        android.graphics.drawable.Drawable alipayBackground = null;
        boolean typeInt0 = false;
        boolean typeInt1 = false;

        // 0x6 is withdrawWay (0x2) or static (0x4). Example: withdrawWay null or 0 gives WeChat selected and
        // Alipay unselected, 1 reverses that, and 2 leaves both unselected.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(withdrawWay) == 0
                typeInt0 = (ViewDataBinding.safeUnbox(withdrawWay)) == (0);
                // read ViewDataBinding.safeUnbox(withdrawWay) == 1
                typeInt1 = (ViewDataBinding.safeUnbox(withdrawWay)) == (1);
            // Bits 0x8 to 0x40 record on the local copy which branch each withdrawWay test took.
            if((dirtyFlags & 0x6L) != 0) {
                if(typeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(typeInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read withdrawWay == 0 ? @drawable/bg_selected_wechat : @drawable/bg_unselected_wechat
                wechatBackgroundRes = ((typeInt0) ? (R.drawable.bg_selected_wechat) : (R.drawable.bg_unselected_wechat));

                // read withdrawWay == 1 ? @drawable/bg_selected_alipay : @drawable/bg_unselected_alipay
                alipayBackgroundRes = ((typeInt1) ? (R.drawable.bg_selected_alipay) : (R.drawable.bg_unselected_alipay));

                // Each drawable is loaded through AppCompatResources with its own layout's
                // context.
                wechatBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(wechatLayout.getContext(), wechatBackgroundRes);
                alipayBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(alipayLayout.getContext(), alipayBackgroundRes);
        }
        // These texts are read only on a full pass. getWithdrawValue() fills both labels and,
        // further down, immediateWithdrawView, while getAlipayValue() goes only into the
        // alipay_withdraw format.
        if ((dirtyFlags & 0x4L) != 0) {



                // read StringLabels.getWithdrawValue()
                withdrawValue = com.garrilix.common.utils.StringLabels.getWithdrawValue();
                // read StringLabels.getAlipayValue()
                alipayValue = com.garrilix.common.utils.StringLabels.getAlipayValue();


                // read wechatLabel.getResources().getString(R.string.wechat_withdraw, StringLabels.getWithdrawValue())
                wechatLabelText = wechatLabel.getResources().getString(R.string.wechat_withdraw, withdrawValue);
                // read alipayLabel.getResources().getString(R.string.alipay_withdraw, StringLabels.getAlipayValue(), StringLabels.getWithdrawValue())
                alipayLabelText = alipayLabel.getResources().getString(R.string.alipay_withdraw, alipayValue, withdrawValue);
        }
        // Both backgrounds are set together even when only one changed, because a single
        // withdrawWay value decides both.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.alipayLayout, alipayBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.wechatLayout, wechatBackground);
        }
        // Listeners and texts are set once per invalidateAll; setWithdrawWay alone never touches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.alipayLayout.setOnClickListener(alipayClickListener);
            this.wechatLayout.setOnClickListener(wechatClickListener);
            this.backButton.setOnClickListener(closeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alipayLabel, alipayLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wechatLabel, wechatLabelText);
            // This text is built inline from the immediately_withdraw format, not from the locals
            // computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immediateWithdrawView, immediateWithdrawView.getResources().getString(R.string.immediately_withdraw, com.garrilix.common.utils.StringLabels.getWithdrawValue()));
            this.immediateWithdrawView.setOnClickListener(withdrawClickListener);
        }
    }
    // click impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickProxy click = mClick;
        // click != null
        boolean callbackJavaLangObjectNull = false;



        // A null click makes every click a no-op. No case here passes the clicked view on.
        switch(sourceId) {
            // Id 4 comes from immediateWithdrawView and calls onConfirmClick.
            case 4: {
                // click
                click = mClick;
                // click != null
                callbackJavaLangObjectNull = (click) != (null);
                if (callbackJavaLangObjectNull) {
                    // click.onConfirmClick()
                    click.onConfirmClick();
                }
                break;
            }
            // Ids 2 and 3 come from the two method layouts, and their methods take no arguments.
            case 2: {
                // click
                click = mClick;
                // click != null
                callbackJavaLangObjectNull = (click) != (null);
                if (callbackJavaLangObjectNull) {
                    // click.onAlipayClick()
                    click.onAlipayClick();
                }
                break;
            }
            case 3: {
                // click
                click = mClick;
                // click != null
                callbackJavaLangObjectNull = (click) != (null);
                if (callbackJavaLangObjectNull) {
                    // click.onWeChatClick()
                    click.onWeChatClick();
                }
                break;
            }
            // Id 1 comes from the back button and calls close.
            case 1: {
                // click
                click = mClick;
                // click != null
                callbackJavaLangObjectNull = (click) != (null);
                if (callbackJavaLangObjectNull) {
                    // click.close()
                    click.close();
                }
                break;
            }
        }
    }
}
