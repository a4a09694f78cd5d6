/*
 * Keeps the views of the newer-withdraw notice dialog in step with three variables, and fills its
 * fixed texts from resources and DisplayTextUtils. Each setter stores its value, raises a dirty
 * bit and asks for a rebind. executeBindings later takes and clears all bits at once and refreshes
 * only the views whose masks match. A full invalidate, which the constructor runs, sets the bit
 * for the texts and listeners, and that bit also lies in the adSwitch and withdrawType masks.
 * Clicks on the close and withdraw views come back through _internalCallbackOnClick and are passed
 * to the current click handler, if one is set.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.utils.DisplayTextUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.BindingCallbacks;

/**
 * Binds the newer-withdraw notice dialog. It tracks three variables (adSwitch, withdrawType, click)
 * through bits in mDirtyFlags. Both click listeners go to _internalCallbackOnClick: id 1 comes
 * from ivClose and id 2 from tvWithdraw.
 */
public class DialogNewerWithdrawNoticeBindingImpl extends DialogNewerWithdrawNoticeBinding implements BindingCallbacks.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by their id rather than by a binding tag. Each value is the slot that
     * mapBindings fills in the bindings array, here slots 7 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bit 0: adSwitch, bit 1: withdrawType, bit 2: click, bit 3: bindings without variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scl_main, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.stv_bg_withdraw_info, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.tv_count_down_num, 11);
        sViewsWithIds.put(R.id.fl_ad_container, 12);
        sViewsWithIds.put(R.id.lav_finger, 13);
    }

    public DialogNewerWithdrawNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 14 is the size of the bindings array. Slot 0 is the root layout, slots 1 to 6 are not in
        // sViewsWithIds and so are found by their binding tags, and slots 7 to 13 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogNewerWithdrawNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that there are no observable fields to watch, which is why
        // onFieldChange never has work. Each cast must match the view type at that slot in the
        // inflated layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // the views are in the bindings array.
        this.tvWithdraw.setTag(null);
        this.ivClose.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.stvBgWithdrawInfo.setTag(null);
        this.tvRedMoney.setTag(null);
        this.tvCountdown.setTag(null);
        this.tvConfirm.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingCallbacks(this, 2);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on, so
        // changing one means changing its case as well.
        mCallback1 = new BindingCallbacks(this, 1);
        // Schedules the first executeBindings. Until that runs, no text, drawable or listener is
        // on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet the 0x9 and 0xA masks both contain it. So a full
                // invalidate still refreshes the adSwitch and withdrawType bindings: 0x8 & 0x9 = 0x8, which
                // is not 0.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the click bit that executeBindings never acts on.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong withdrawType throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.adSwitch == variableId) {
            setAdSwitch((java.lang.Boolean) variable);
        }
        else if (BR.withdrawType == variableId) {
            setWithdrawType((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog.WithdrawNoticeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdSwitch(@Nullable java.lang.Boolean AdSwitch) {
        // The value is stored before the bit is raised, so the pass that sees the bit reads this
        // value.
        this.mAdSwitch = AdSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that adSwitch changed. The views themselves change only
        // in executeBindings.
        notifyPropertyChanged(BR.adSwitch);
        super.requestRebind();
    }
    @Override
    public void setWithdrawType(@Nullable java.lang.Integer WithdrawType) {
        this.mWithdrawType = WithdrawType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.withdrawType);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog.WithdrawNoticeClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registers no observable fields.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass
        // raises a fresh bit and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags are taken, so a value set later is picked up by
        // the next pass.
        java.lang.Boolean adSwitch = this.mAdSwitch;
        java.lang.Integer withdrawType = this.mWithdrawType;
        // These locals stay null or 0 unless their block runs, but each is applied only under the
        // same mask that computed it, so a default is never written to a view.
        Drawable withdrawDrawableStart = null;
        java.lang.String noticeText = null;
        Drawable noticeDrawableStart = null;
        int noticeTextColor = 0;
        java.lang.String accountInfoText = null;
        java.lang.String autoToAccountText = null;

        // 0x9 is the adSwitch bit or the full-invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {
                // read adSwitch
                boolean enabledValue = ViewDataBinding.safeUnbox(adSwitch);
                // A null adSwitch unboxes to false, so it shows the transparent drawable.
                if(enabledValue) {
                        withdrawDrawableStart = AppCompatResources.getDrawable(this.tvWithdraw.getContext(), R.drawable.ic_newer_money_ad);
                }
                else {
                        withdrawDrawableStart = AppCompatResources.getDrawable(this.tvWithdraw.getContext(), R.drawable.bg_transparent);
                }
        }
        // These texts are built only on a full invalidate. A later change in what DisplayTextUtils
        // returns shows on screen only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                java.lang.String accountInfoValue = DisplayTextUtils.getAccountInfoValue();
                java.lang.String autoAccountName = DisplayTextUtils.getAutoAccountName();
                java.lang.String accountInfoName = DisplayTextUtils.getAccountInfoName();
                // read @string/newer_red_auto_to_account
                autoToAccountText = this.tvConfirm.getResources().getString(R.string.newer_red_auto_to_account, autoAccountName, DisplayTextUtils.getAutoAccountTarget());
                // read @string/account_info_content
                accountInfoText = this.tvRedMoney.getResources().getString(R.string.account_info_content, accountInfoName, accountInfoValue);
        }
        // 0xA is the withdrawType bit or the full-invalidate bit. A null withdrawType unboxes to 0. Any value
        // other than 1 takes the alipay drawable, colour and prefixed text.
        if ((dirtyFlags & 0xaL) != 0) {
                // read withdrawType == 1
                boolean isWechat = ViewDataBinding.safeUnbox(withdrawType) == 1;
                // Example: calling setWithdrawType(1) alone leaves the flags at 0x2. Both 0x2 &
                // 0x9 and 0x2 & 0x8 are 0, while 0x2 & 0xA is 0x2. So only this block and the last
                // one run, giving the wechat icon, color_1CBB20 and the fixed wechat text.
                noticeDrawableStart = AppCompatResources.getDrawable(this.stvBgWithdrawInfo.getContext(),
                        isWechat ? R.drawable.ic_newer_notice_wechat : R.drawable.ic_small_alipay);
                noticeTextColor = isWechat ? ViewDataBinding.getColorFromResource(this.stvBgWithdrawInfo, R.color.color_1CBB20)
                        : ViewDataBinding.getColorFromResource(this.stvBgWithdrawInfo, R.color.color_1576FB);
                noticeText = isWechat ? "微信通知" : DisplayTextUtils.getAlipayPrefix() + "宝通知";
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The withdraw button text is formatted in place from immediately_take and
            // DisplayTextUtils.getTakeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdraw, this.tvWithdraw.getResources().getString(R.string.immediately_take, DisplayTextUtils.getTakeText()));
            // Listeners are attached only on a full invalidate. They read click at click
            // time, so a new handler needs no rebind. Bit 2 is in none of the masks.
            this.tvWithdraw.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedMoney, accountInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdown, this.tvCountdown.getResources().getString(R.string.account_info_detail, DisplayTextUtils.getAccountDetailName(), DisplayTextUtils.getAccountDetailValue(), DisplayTextUtils.getAccountDetailName()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, autoToAccountText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // When adSwitch is false or null, the start drawable is replaced by bg_transparent
            // rather than removed.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvWithdraw, withdrawDrawableStart);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvBgWithdrawInfo, noticeText);
            this.stvBgWithdrawInfo.setTextColor(noticeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.stvBgWithdrawInfo, noticeDrawableStart);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId that matches no case does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog.WithdrawNoticeClickHandler click = this.mClick;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (click) != (null);
                // With no handler set, the withdraw click is dropped silently.
                if (clickHandlerJavaLangObjectNull) {
                    click.onWithdrawClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog.WithdrawNoticeClickHandler click = this.mClick;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (click) != (null);
                // With no handler set, the close click is dropped silently.
                if (clickHandlerJavaLangObjectNull) {
                    click.onCloseClick();
                }
                break;
            }
        }
    }
}
