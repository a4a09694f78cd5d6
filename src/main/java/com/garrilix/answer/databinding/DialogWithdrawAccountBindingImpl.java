/*
 * Keeps the withdraw-account dialog's views in step with two variables: extra, a nullable Integer
 * pay type, and clickHandler. Each setter ORs a bit into mDirtyFlags and requests a rebind. The
 * bits are 0x1 for extra, 0x2 for clickHandler, and 0x4 for the full refresh that invalidateAll
 * sets. executeBindings then takes and clears those bits under the lock and redraws only the views
 * they cover. Clicks on the three listening views pass through ClickHandler ids into
 * _internalCallbackOnClick, which calls the matching handler method only if a handler is set.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * Binds the withdraw-account dialog. extra (the pay type) picks the account icon and clickHandler receives the
 * three button clicks. All label text is set once per full refresh.
 */
public class DialogWithdrawAccountBindingImpl extends DialogWithdrawAccountBinding implements unnamed.ClickHandler.ClickListener {

    /**
     * Null, so mapBindings is told of no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions take slots 6 to 13. Slot 0 is the root and slots 1 to
        // 5 are the tagged bound views, so mapBindings needs 14 slots.
        sViewsWithIds.put(R.id.cl_main, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.iv_bottom_bg, 8);
        sViewsWithIds.put(R.id.tv_title_two, 9);
        sViewsWithIds.put(R.id.tv_description, 10);
        sViewsWithIds.put(R.id.gp_no_manual_review, 11);
        sViewsWithIds.put(R.id.tt_ad_container, 12);
        sViewsWithIds.put(R.id.tips_view, 13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The three listeners are built once in the constructor and attached on the next full refresh:
     * mCallback1 serves ivClose, mCallback2 confirmButton and mCallback3 tvContactService.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root's view tree and fills 14 slots, found either by binding tag or by the
     * ids in sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public DialogWithdrawAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order, so
        // reordering either side breaks these casts with a ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // mapBindings has already read these tags to locate the bound views, so they are cleared
        // once their slots are filled.
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContactService.setTag(null);
        this.confirmButton.setTag(null);
        this.tvDetail.setTag(null);
        this.tvAccount.setTag(null);
        // Links the root view to this binding so later lookups from the view find it.
        setRootTag(root);
        // Ids 1 to 3 select the cases in _internalCallbackOnClick. Each listener reads clickHandler when clicked,
        // so a later handler swap needs no rebind.
        mCallback2 = new unnamed.ClickHandler(this, 2);
        mCallback3 = new unnamed.ClickHandler(this, 3);
        mCallback1 = new unnamed.ClickHandler(this, 1);
        // Runs after the callbacks exist, so the first pass can attach them; the pass itself is
        // only scheduled here, not run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping earlier bits; 0x4 alone still redraws the
                // icon because executeBindings tests the mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setClickHandler, which no branch
            // of executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.extra and BR.clickHandler, telling the caller the
        // variable is not part of this layout; a wrong object type for either id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.extra == variableId) {
            setExtra((java.lang.Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtra(@Nullable java.lang.Integer PayType) {
        this.extra = PayType;
        synchronized(this) {
            // 0x1 makes the next pass redo the account icon but leaves the texts and listeners as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extra);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 only marks bindings as pending; executeBindings has no branch that tests it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // payType may be null; safeUnbox then yields 0.
        java.lang.Integer payType = this.extra;
        java.lang.String detailText = null;
        android.graphics.drawable.Drawable accountDrawable = null;

        // Runs when extra changed (0x1) or on a full refresh (0x4). Example: setExtra(null) sets
        // 0x1, 0x1 & 0x5 is nonzero, and safeUnbox gives 0, so icon_alipay is loaded while the 0x4
        // texts stay untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                    // pay type 1 shows the WeChat icon, any other value the Alipay icon
                    boolean payTypeWechat = androidx.databinding.ViewDataBinding.safeUnbox(payType) == 1;
                    if((dirtyFlags & 0x5L) != 0) {
                        if(payTypeWechat) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                    // The drawable is resolved through tvAccount's context by AppCompatResources.
                    accountDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAccount.getContext(), payTypeWechat ? R.drawable.icon_wechat :  R.drawable.icon_alipay);
        }
        // The detail text depends only on StringLabels.getText36(), read once and placed three
        // times, so it is rebuilt only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
                java.lang.String labelText = com.garrilix.common.utils.StringLabels.getText36();
                detailText = labelText+"明细可在“闯关-"+labelText+"-"+labelText+"明细”查看";
        }
        // Listeners and both texts are set only on a full refresh; the callbacks are final fields,
        // so one attachment lasts for the binding's life.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
            this.tvContactService.setOnClickListener(mCallback3);
            this.confirmButton.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, detailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, (com.garrilix.common.utils.StringLabels.getText36() + "已" + com.garrilix.common.utils.StringLabels.getText37()));
        }
        // accountDrawable is always computed whenever this runs, because both blocks test the same
        // 0x5 mask.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvAccount, accountDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is the id passed to ClickHandler in the constructor: 1 closes, 2 confirms and 3
        // contacts service. Each case copies the field into a local, so the null check and the
        // call use the same reference. With no handler set, the click does nothing.
        switch(sourceId) {
            case 1: {
                boolean hasClickHandler = false;
                com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ClickHandler clickHandler = this.clickHandler;

                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {
                    clickHandler.onClose();
                }
                break;
            }
            case 2: {
                boolean hasClickHandler = false;
                com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ClickHandler clickHandler = this.clickHandler;

                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {
                    clickHandler.onConfirm();
                }
                break;
            }
            case 3: {
                boolean hasClickHandler = false;
                com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ClickHandler clickHandler = this.clickHandler;

                hasClickHandler = (clickHandler) != (null);
                if (hasClickHandler) {
                    clickHandler.onContactService();
                }
                break;
            }
        }
    }
}
