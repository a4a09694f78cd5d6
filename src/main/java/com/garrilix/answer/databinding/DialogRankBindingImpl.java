/*
 * Pushes the ranking dialog's state into its views. type recolors the tab pair, userRank fills the
 * personal row, and response and dialog go to an included default-page binding. Each setter stores
 * its value, ORs a bit into mDirtyFlags and requests a rebind; executeBindings then snapshots and
 * clears the flags under the lock and updates only the views whose mask overlaps the snapshot. Bit
 * 0x40, set by invalidateAll, is in every mask, so a full invalidate refreshes everything. The
 * included binding shares invalidation, pending checks, lifecycle owner and execution with this
 * one.
 */
package com.garrilix.answer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.RankDialog;
import com.garrilix.common.bean.qcjb.RankBean;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.HomeViewModel;
import com.garrilix.common.utils.StringLabels;

import unnamed.ImageBindingAdapters;
import unnamed.OnClickListener;

/**
 * Binds dialog_rank from dialog, type, response, clickHandler and userRank. The clicks on the close
 * icon and the two tabs are routed back through _internalCallbackOnClick.
 */
public class DialogRankBindingImpl extends DialogRankBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 5, and its binding occupies slot 10 of the
        // 23-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(5, 
            new String[] {"layout_default_page"},
            new int[] {10},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Slots 11–22 are found by view id; the constructor reads them alongside slots 0–10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_rank_bg, 11);
        sViewsWithIds.put(R.id.pull_refresh_layout, 12);
        sViewsWithIds.put(R.id.cl_personal, 13);
        sViewsWithIds.put(R.id.tv_pass, 14);
        sViewsWithIds.put(R.id.ll_rank_list, 15);
        sViewsWithIds.put(R.id.cl_first_three, 16);
        sViewsWithIds.put(R.id.ftv_left, 17);
        sViewsWithIds.put(R.id.ftv_middle, 18);
        sViewsWithIds.put(R.id.ftv_right, 19);
        sViewsWithIds.put(R.id.rv_rank, 20);
        sViewsWithIds.put(R.id.gp_rank, 21);
        sViewsWithIds.put(R.id.tv_no_data, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @Nullable
    private final com.garrilix.common.databinding.LayoutDefaultPageBinding mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array: slots 0–22 cover the root, the bound views, the
        // include and the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; for example, firstView gets slot 18 and
        // tvTip slot 9.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[17]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[18]
            , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tag mapBindings used to locate each of these views.
        this.ivIcon.setTag(null);
        this.ivAvatar.setTag(null);
        this.llTabs.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView01 = (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[10];
        // Registers the included page as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.tvTabRight.setTag(null);
        this.tvTabLeft.setTag(null);
        this.tvUname.setTag(null);
        this.tvRankNum.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        // Each listener's number selects a case in _internalCallbackOnClick. mCallback1 (2) goes
        // to onGoldTab, mCallback3 (3) to onLevelTab and mCallback2 (1) to onClose;
        // executeBindings attaches them to tvTabRight, tvTabLeft and ivIcon.
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // Schedules the first full rebind, which is the pass that attaches the click listeners and
        // sets the tab label and tip text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Every mask in executeBindings contains 0x40, so the
                // next pass refreshes all views.
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the included page, so both rebuild on the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included page counts as pending here, because executeBindings is
        // what runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its setter. An id this layout does not use changes nothing and
        // returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.garrilix.common.network.HomeViewModel) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.response == variableId) {
            setResponse((com.garrilix.common.network.ApiResponse) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler) variable);
        }
        else if (BR.userRank == variableId) {
            setUserRank((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
        // Stores and notifies only, with no dirty bit and no rebind request; executeBindings never
        // reads mViewModel.
        this.mViewModel = ViewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void setClickHandler(@Nullable RankDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // executeBindings never tests 0x10. The click callbacks read mClickHandler when a click
            // happens, so a new clickHandler takes effect without a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setUserRank(@Nullable RankBean.Result.RankItemBean userRank) {
        this.mUserRank = userRank;
        synchronized(this) {
            // 0x20 feeds mask 0x60, which refreshes the avatar, name and rank number.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userRank);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable HomeViewModel dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // 0x2 feeds mask 0x42, which passes dialog to the included page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.Integer type) {
        this.mType = type;
        synchronized(this) {
            // 0x4 feeds mask 0x44, which recolors both tabs and swaps the tab strip background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setResponse(@Nullable ApiResponse response) {
        this.mResponse = response;
        synchronized(this) {
            // 0x8 feeds mask 0x48, which passes response to the included page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are snapshotted and zeroed under the lock, a setter that runs during
        // this pass sets a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one set of values.
        HomeViewModel dialog = mDialog;
        java.lang.Integer type = mType;
        ApiResponse response = mResponse;
        RankBean.Result.RankItemBean userRank = mUserRank;
        java.lang.String tipText = null;
        int tvTabLeftTextColor = 0;
        int tvTabRightTextColor = 0;
        Drawable llTabsBackground = null;
        java.lang.String rankItemPic = null;
        java.lang.String rankItemUname = null;
        java.lang.String rankNumText = null;

        if ((dirtyFlags & 0x40L) != 0) {
            // The tip formats R.string.enter_rank_tip with this label and is computed only when
            // 0x40 is set, that is, on a full invalidate.
            java.lang.String label = StringLabels.getText25();
            tipText = tvTip.getResources().getString(R.string.enter_rank_tip, label);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A null type unboxes to 0. For type 0, the left tab is brown, the right is white and
            // the background is pic_tab_left_ranking. For type 1, left is white, right is brown
            // and the background is pic_tab_right_ranking. Any other value, e.g. 2, leaves both
            // tabs brown over pic_tab_right_ranking.
            int typeValue = ViewDataBinding.safeUnbox(type);
            boolean typeEqualsOne = typeValue == 1;
            boolean typeEqualsZero = typeValue == 0;
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= typeEqualsOne ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (typeEqualsZero) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // the selected tab is drawn in white, the other one in the brown tone
            tvTabLeftTextColor = ViewDataBinding.getColorFromResource(tvTabLeft, typeEqualsOne ? R.color.white : R.color.color_896433);
            tvTabRightTextColor = ViewDataBinding.getColorFromResource(tvTabRight, typeEqualsZero ? R.color.white : R.color.color_896433);
            llTabsBackground = AppCompatResources.getDrawable(llTabs.getContext(), typeEqualsZero ? R.drawable.pic_tab_left_ranking : R.drawable.pic_tab_right_ranking);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            java.lang.String rankItemRankNum = null;
            // With a null userRank, pic and uname stay null. String.valueOf then turns the null
            // rank number into the text "null".
            if (userRank != null) {
                // read mUserRank.getPic()
                rankItemPic = userRank.getPic();
                // read mUserRank.getRank_num()
                rankItemRankNum = userRank.getRank_num();
                // read mUserRank.getUname()
                rankItemUname = userRank.getUname();
            }
            // read String.valueOf(mUserRank == null ? null : mUserRank.getRank_num())
            rankNumText = java.lang.String.valueOf(rankItemRankNum);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listeners and the left tab label are applied only under 0x40. The label comes
            // from the same StringLabels.getText25 call used for the tip's argument.
            this.ivIcon.setOnClickListener(mCallback2);
            this.tvTabRight.setOnClickListener(mCallback1);
            this.tvTabLeft.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setText(this.tvTabLeft, StringLabels.getText25());
            TextViewBindingAdapter.setText(this.tvTip, tipText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null url is passed through to the adapter when there is no userRank.
            ImageBindingAdapters.loadImage(this.ivAvatar, rankItemPic, null);
            TextViewBindingAdapter.setText(this.tvUname, rankItemUname);
            TextViewBindingAdapter.setText(this.tvRankNum, rankNumText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBindingAdapter.setBackground(this.llTabs, llTabsBackground);
            this.tvTabRight.setTextColor(tvTabRightTextColor);
            this.tvTabLeft.setTextColor(tvTabLeftTextColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // response and dialog are forwarded to the included page only when their own bit or
            // 0x40 is set.
            this.mboundView01.setApiResponse(response);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView01.setViewModel(dialog);
        }
        // Runs the included binding's pending work last, after apiResponse and viewModel may have
        // been set above, so it binds the new values in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; an id that
        // matches no case does nothing.
        switch(sourceId) {
            // Each case copies mClickHandler into a local, so the null check and the call see the same
            // reference. With no clickHandler, the click is ignored.
            case 1: {
                // localize variables for thread safety
                // clickHandler.onClose()
                com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (clickHandler) != (null);
                if (listenerJavaLangObjectNull) {

                    clickHandler.onClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler.onGoldTab()
                com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (clickHandler) != (null);
                if (listenerJavaLangObjectNull) {

                    clickHandler.onGoldTab();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler.onLevelTab()
                com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (clickHandler) != (null);
                if (listenerJavaLangObjectNull) {

                    clickHandler.onLevelTab();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): dialog
        flag 2 (0x4L): type
        flag 3 (0x8L): response
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): userRank
        flag 6 (0x40L): null
    flag mapping end*/
}
