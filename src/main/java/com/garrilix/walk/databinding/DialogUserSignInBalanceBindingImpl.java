package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.BindingCallbacks;

/**
 * Binds the sign-in balance dialog. Texts and four click listeners are set on a full invalidation;
 * the ad icon drawable is reset whenever type or showAd changes.
 */
public class DialogUserSignInBalanceBindingImpl extends DialogUserSignInBalanceBinding implements BindingCallbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 8 to 14. Slots 0 to 7 hold views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_light, 8);
        sViewsWithIds.put(R.id.iv_title, 9);
        sViewsWithIds.put(R.id.cl_main, 10);
        sViewsWithIds.put(R.id.cl_money, 11);
        sViewsWithIds.put(R.id.stv_money, 12);
        sViewsWithIds.put(R.id.tv_count_down_num, 13);
        sViewsWithIds.put(R.id.fl_ad_container, 14);
        sViewsWithIds.put(R.id.tv_confirm, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public DialogUserSignInBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewsWithIds));
    }
    private DialogUserSignInBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (ShapeConstraintLayout) bindings[11]
            , (FrameLayout) bindings[14]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (ShapeTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.btnConfirm.setTag(null);
        this.ivCloseOne.setTag(null);
        this.ivCloseTwo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc.setTag(null);
        this.tvAdIcon.setTag(null);
        this.tvGoRule.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingCallbacks(this, 4);
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback3 = new BindingCallbacks(this, 3);
        mCallback1 = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag, and every block in executeBindings tests a mask
                // that includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.showAd == variableId) {
            setShowAd((Boolean) variable);
        }
        else if (BR.type == variableId) {
            setType((Integer) variable);
        }
        else if (BR.actions == variableId) {
            setActions((UserSignInBalanceDialog.SignInActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAd(@Nullable Boolean ShowAd) {
        this.mShowAd = ShowAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showAd);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setActions(@Nullable UserSignInBalanceDialog.SignInActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // 0x4 is in no mask of executeBindings. The actions is read when a click arrives, so
            // no view needs updating.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actions);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showAd = mShowAd;
        Integer type = mType;
        int statusInt = 0;
        boolean statusAdInit = false;
        boolean statusSignInSuccess = false;
        boolean statusShowsAd = false;
        boolean adVisibleValue = false;
        boolean showAdIcon = false;
        Drawable adIconDrawable = null;
        String signInBalanceText = null;
        String withdrawRuleText = null;
        String keepBalanceText = null;

        // Mask 0xb is showAd (0x1), type (0x2) and full rebind (0x8). A null type unboxes
        // to 0.
        if ((dirtyFlags & 0xbL) != 0) {
            statusInt = ViewDataBinding.safeUnbox(type);
            // read type == 1
            statusAdInit = statusInt == 1;
            if((dirtyFlags & 0xbL) != 0) {
                if(statusAdInit) {
                        // 0x20 and 0x10 record which side of type == 1 was taken, so the type
                        // == 4 test below runs only when needed.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read StringLabels.getBalanceLabel()
            String balanceLabel = StringLabels.getBalanceLabel();
            // read StringLabels.getWithdrawLabel()
            String withdrawLabel = StringLabels.getWithdrawLabel();
            signInBalanceText = tvTitle.getResources().getString(R.string.user_sign_in_balance, balanceLabel);
            withdrawRuleText = tvGoRule.getResources().getString(R.string.withdraw_rule, withdrawLabel);
            keepBalanceText = tvDesc.getResources().getString(R.string.keep_balance_to_finish, balanceLabel, withdrawLabel);
        }
        // Reached only when type is not 1, since 0x10 is set only in that branch.
        if ((dirtyFlags & 0x10L) != 0) {
            // read type == 4
            statusSignInSuccess = statusInt == 4;
        }
        // Example: type 4 gives statusAdInit false and statusSignInSuccess true, so
        // statusShowsAd is true and 0x200 is set.
        if ((dirtyFlags & 0xbL) != 0) {
            // type == 1 || type == 4
            statusShowsAd = statusAdInit ? true : statusSignInSuccess;
            if((dirtyFlags & 0xbL) != 0) {
                if(statusShowsAd) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // showAd is read only when type is 1 or 4 and is ignored for any other type. A null
        // showAd counts as false.
        if ((dirtyFlags & 0x200L) != 0) {
            adVisibleValue = ViewDataBinding.safeUnbox(showAd);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: type 1 with showAd true shows ic_sign_in_ad. Type 1 with showAd
            // false, or type 2 with either value, uses bg_transparent.
            showAdIcon = statusShowsAd ? adVisibleValue : false;
            if((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= showAdIcon ? 0x80L : 0x40L;
            }
            // read showAdIcon ? @drawable/ic_sign_in_ad : @drawable/bg_transparent
            adIconDrawable = AppCompatResources.getDrawable(tvAdIcon.getContext(), showAdIcon ? R.drawable.ic_sign_in_ad : R.drawable.bg_transparent);
        }
        // Texts and listeners depend on no variable, so they are set only on a full invalidation.
        // A StringLabels change shows only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback1);
            this.ivCloseOne.setOnClickListener(mCallback3);
            this.ivCloseTwo.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setText(this.tvDesc, keepBalanceText);
            TextViewBindingAdapter.setText(this.tvGoRule, withdrawRuleText);
            this.tvGoRule.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(this.tvTitle, signInBalanceText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs on every type or showAd change, so the drawable always follows the latest
            // pair of values.
            TextViewBindingAdapter.setDrawableStart(this.tvAdIcon, adIconDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions
        UserSignInBalanceDialog.SignInActions actions = mActions;
        // actions != null
        boolean handlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // actions != null
                handlerJavaLangObjectNull = (actions) != (null);
                if (handlerJavaLangObjectNull) {


                    actions.onConfirmClick();
                }
                break;
            }
            case 2: {
                // actions != null
                handlerJavaLangObjectNull = (actions) != (null);
                if (handlerJavaLangObjectNull) {


                    actions.onRuleClick();
                }
                break;
            }
            case 3: {
                // actions != null
                handlerJavaLangObjectNull = (actions) != (null);
                if (handlerJavaLangObjectNull) {


                    actions.onCloseClick();
                }
                break;
            }
            case 4: {
                // actions != null
                handlerJavaLangObjectNull = (actions) != (null);
                if (handlerJavaLangObjectNull) {


                    actions.onCloseClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): showAd
        flag 1 (0x2L): type
        flag 2 (0x4L): actions
        flag 3 (0x8L): null
        flag 4 (0x10L): type == 1 is false
        flag 5 (0x20L): type == 1 is true
        flag 6 (0x40L): ad icon hidden
        flag 7 (0x80L): ad icon shown
        flag 8 (0x100L): type is neither 1 nor 4
        flag 9 (0x200L): type is 1 or 4
    flag mapping end*/
}
