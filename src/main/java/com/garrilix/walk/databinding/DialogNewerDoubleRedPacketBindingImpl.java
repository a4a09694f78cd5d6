/*
 * Concrete binding for the newer double red packet dialog. It fills the congratulation,
 * watch-video and save-to-account texts from StringLabels and string resources. It puts a WeChat
 * or Alipay icon at the start of tvSaveAccount based on mSource. It turns clicks on clButtonArea
 * and btnView into onDoubleClick and onCloseClick on mClick. setClick raises 0x1, setSource raises
 * 0x2 and invalidateAll sets 0x4. In executeBindings, texts and listeners follow only 0x4, and the
 * icon follows 0x2 or 0x4.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.utils.StringLabels;
import com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog;
import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.BindingCallbacks;

public class DialogNewerDoubleRedPacketBindingImpl extends DialogNewerDoubleRedPacketBinding implements BindingCallbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 15 are views found by id. Slots 0 to 5 are the root and the five views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.cl_main_take, 8);
        sViewsWithIds.put(R.id.tv_btn_double, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.v_line_three, 11);
        sViewsWithIds.put(R.id.lav_finger_guide, 12);
        sViewsWithIds.put(R.id.v_line_two, 13);
        sViewsWithIds.put(R.id.tv_count_down_num, 14);
        sViewsWithIds.put(R.id.fl_ad_container, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogNewerDoubleRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indices 0 to 15, the highest being fl_ad_container at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DialogNewerDoubleRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.clButtonArea.setTag(null);
        this.btnView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWatchVideo.setTag(null);
        this.tvSaveAccount.setTag(null);
        this.tvCongratulate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback1 = new BindingCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops pending 0x1 and 0x2 bits. That is harmless, because 0x4
                // redoes every view, the icon included.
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
        // Ids other than click and source return false. A value of the wrong type throws
        // ClassCastException.
        if (BR.click == variableId) {
            setClick((NewerDoubleRedPacketDialog.ClickHandler) variable);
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
    public void setClick(@Nullable com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch in executeBindings tests 0x1. The listeners read mClick per click, so this
            // bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setSource(@Nullable java.lang.Integer Source) {
        this.mSource = Source;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask but not 0x4, so a source change reloads only the icon
            // and leaves the texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.source);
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
            // Zeroing under the same lock lets setters that run during this pass raise bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released. If setSource runs now, it sets 0x2
        // again, so the next pass picks up the newer value.
        java.lang.Integer source = mSource;
        java.lang.String saveIntoPrivateAccountText = null;
        java.lang.String watchVideoToTakeAwardText = null;
        Drawable walletIcon = null;

        // StringLabels and resources are read only on a full invalidation. Later source-only
        // passes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            java.lang.String text36 = StringLabels.getText36();
            java.lang.String text27 = StringLabels.getText27();
            java.lang.String text29 = StringLabels.getText29();
            saveIntoPrivateAccountText = this.tvSaveAccount.getResources().getString(R.string.save_into_private_account, StringLabels.getText04(), text36);
            watchVideoToTakeAwardText = this.tvWatchVideo.getResources().getString(R.string.watch_video_to_take_award, text29, text27);
        }
        // Mask 0x6 matches a source change or a full invalidation. For example, setSource(1)
        // leaves 0x2, so isWechat is true and the green WeChat drawable loads. setSource(null)
        // unboxes to 0 and loads the Alipay drawable.
        if ((dirtyFlags & 0x6L) != 0) {
            // wallet type 1 shows the WeChat icon, any other value the Alipay icon
            boolean isWechat = ViewDataBinding.safeUnbox(source) == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (isWechat) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The drawable is resolved through tvSaveAccount's context, so it uses that view's
            // resources.
            walletIcon = AppCompatResources.getDrawable(this.tvSaveAccount.getContext(), isWechat ? R.drawable.icon_wechat_green : R.drawable.ic_small_alipay);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are attached only in a full pass. They stay in place through later
            // source-only passes, which skip this block.
            this.clButtonArea.setOnClickListener(mCallback1);
            this.btnView.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(this.tvWatchVideo, watchVideoToTakeAwardText);
            TextViewBindingAdapter.setText(this.tvSaveAccount, saveIntoPrivateAccountText);
            TextViewBindingAdapter.setText(this.tvCongratulate, this.tvCongratulate.getResources().getString(R.string.congratulate_newer_red_pocket, StringLabels.getText24()));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the start drawable changes here, so on a source-only pass the text from the
            // last full pass stays.
            TextViewBindingAdapter.setDrawableStart(this.tvSaveAccount, walletIcon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog.ClickHandler click = mClick;
                boolean dialogHandlerJavaLangObjectNull = false;

                dialogHandlerJavaLangObjectNull = (click) != (null);
                if (dialogHandlerJavaLangObjectNull) {

                    click.onDoubleClick();
                }
                break;
            }
            // Clicks on btnView land here and call onCloseClick.
            case 2: {
                // localize variables for thread safety
                boolean dialogHandlerJavaLangObjectNull = false;
                com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog.ClickHandler click = mClick;

                dialogHandlerJavaLangObjectNull = (click) != (null);
                if (dialogHandlerJavaLangObjectNull) {

                    click.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): source
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): safeUnbox(source) == 1 is false
        flag 4 (0x10L): safeUnbox(source) == 1 is true
    flag mapping end*/
}
