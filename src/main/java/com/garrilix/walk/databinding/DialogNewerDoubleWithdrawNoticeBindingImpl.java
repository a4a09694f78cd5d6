/*
 * Keeps a double-withdraw notice dialog in step with two variables, an integer source and a click
 * handler. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, computes every value the set
 * bits call for, and only then writes them to the views. A click reaches _internalCallbackOnClick,
 * which reads the handler at that moment, so a new handler needs no view update.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.BindingCallbacks;

/**
 * Binds the double-withdraw notice dialog. The label texts are built once per full rebind, the
 * confirm view follows source, and two views forward clicks to the dialog handler.
 */
public class DialogNewerDoubleWithdrawNoticeBindingImpl extends DialogNewerDoubleWithdrawNoticeBinding implements BindingCallbacks.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that carry no binding expression the slots 7 to 13 of the bindings array. Slots
     * 0 to 6 hold the root and the six views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scl_main, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.stv_bg_withdraw_info, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.tv_count_down_num, 11);
        sViewsWithIds.put(R.id.fl_ad_container, 12);
        sViewsWithIds.put(R.id.lav_finger, 13);
    }
    /**
     * Slot 0 of the bindings array, the root view of the layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Listener for btnView, built once in the constructor with id 2 and attached on each full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    /**
     * Listener for ivIcon with id 1, handled the same way.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;

    /**
     * mapBindings walks the view tree under root and fills a 14-slot array, indexes 0 to 13. The
     * private constructor then casts each slot to its view type.
     */
    public DialogNewerDoubleWithdrawNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogNewerDoubleWithdrawNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched, and hands thirteen views
        // to the base constructor in the order it expects.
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
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings read to find these views, which leaves each view's tag
        // free for other use.
        this.btnView.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvNotice.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can find the binding again from
        // the root.
        setRootTag(root);
        // listeners
        clickCallback2 = new BindingCallbacks(this, 2);
        // Each listener holds this binding and an id, and _internalCallbackOnClick switches on
        // that id.
        clickCallback1 = new BindingCallbacks(this, 1);
        // The full rebind this schedules attaches both listeners and sets every text, so it has to
        // follow the listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone. Every block in executeBindings tests a
                // mask that includes 0x4, so everything is still rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 handler bit that no view depends
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClick((com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog.ClickHandler) variable);
        }
        else if (BR.source == variableId) {
            setSource((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the bindable handler changed before the rebind is queued.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setSource(@Nullable java.lang.Integer Source) {
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.source);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step. A setter that runs during this pass
            // sets fresh bits for the next pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // source is read once, so the text, color and icon computed in this pass all come from the
        // same value.
        java.lang.Integer source = this.mSource;
        java.lang.String noticeText = null;
        java.lang.String doubleWithdrawText = null;
        java.lang.String accountInfoText = null;
        java.lang.String channelNoticeText = null;
        boolean channelTypeInt1 = false;
        int channelColor = 0;
        Drawable channelIcon = null;

        // These texts depend on no variable, so they are rebuilt only on a full rebind. Setting
        // source alone does not refresh them.
        if ((dirtyFlags & 0x4L) != 0) {
            java.lang.String autoToAccountLead = StringLabels.getAutoToAccountLead();
            java.lang.String accountInfoLead = StringLabels.getAccountInfoLead();
            java.lang.String withdrawLabel = StringLabels.getWithdrawLabel();
            noticeText = this.tvNotice.getResources().getString(R.string.newer_red_auto_to_account, autoToAccountLead, StringLabels.getAutoToAccountTail());
            doubleWithdrawText = this.btnView.getResources().getString(R.string.double_withdraw, StringLabels.getDoubleWithdrawLead(), withdrawLabel);
            accountInfoText = this.tvTitle.getResources().getString(R.string.account_info_content, accountInfoLead, withdrawLabel);
        }
        // The 0x6 mask matches a source change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // channel type 1 shows the WeChat notice, any other value the Alipay one
            channelTypeInt1 = ViewDataBinding.safeUnbox(source) == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (channelTypeInt1) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }
            // When source is not 1, the label is StringLabels' prefix joined to a fixed literal.
            channelNoticeText = channelTypeInt1 ? "\u5fae\u4fe1\u901a\u77e5" : StringLabels.getAlipayPrefix() + "\u5b9d\u901a\u77e5";
            // Both drawables are resolved through tvConfirm's context.
            channelIcon = channelTypeInt1 ? AppCompatResources.getDrawable(this.tvConfirm.getContext(), R.drawable.ic_newer_notice_wechat)
                    : AppCompatResources.getDrawable(this.tvConfirm.getContext(), R.drawable.ic_small_alipay);
            // getColorFromResource resolves the id against tvConfirm. For example, source 1 gives
            // color_1CBB20 and source 3 gives color_1576FB.
            channelColor = getColorFromResource(this.tvConfirm, channelTypeInt1 ? R.color.color_1CBB20 : R.color.color_1576FB);
        }
        // Writes come after all values are computed. On a pass where only source changed, these
        // views and both listeners are left as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.btnView, doubleWithdrawText);
            this.btnView.setOnClickListener(clickCallback2);
            this.ivIcon.setOnClickListener(clickCallback1);
            TextViewBindingAdapter.setText(this.tvTitle, accountInfoText);
            TextView subtitleView = this.tvSubtitle;
            // The subtitle format gets the outer label twice, around the inner one.
            TextViewBindingAdapter.setText(subtitleView, subtitleView.getResources().getString(R.string.account_info_detail,
                    StringLabels.getAccountDetailOuter(), StringLabels.getAccountDetailInner(), StringLabels.getAccountDetailOuter()));
            TextViewBindingAdapter.setText(this.tvNotice, noticeText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All three tvConfirm updates sit under one mask, so text, color and icon always
            // change together.
            TextViewBindingAdapter.setText(this.tvConfirm, channelNoticeText);
            this.tvConfirm.setTextColor(channelColor);
            TextViewBindingAdapter.setDrawableStart(this.tvConfirm, channelIcon);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId 1 is ivIcon, which calls onCloseClick, and 2 is btnView, which calls
        // onDoubleClick. With a null handler a click does nothing.
        switch(sourceId) {
            case 1: {
                // The handler is copied into a local, so the null check and the call see the same
                // object even if setClick runs in between.
                com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog.ClickHandler click = this.mClick;
                if (click != null) {
                    click.onCloseClick();
                }
                break;
            }
            case 2: {
                // Same local copy as case 1, here followed by a call to onDoubleClick.
                com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog.ClickHandler click = this.mClick;
                if (click != null) {
                    click.onDoubleClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 dialog handler, 0x2 channel type, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
