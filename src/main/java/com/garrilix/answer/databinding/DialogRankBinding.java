/*
 * Declares the typed view handles and bindable variables of the ranking dialog layout, plus the
 * factories that create a binding for it. Callers get an instance from inflate or bind, which go
 * through ViewDataBinding with R.layout.dialog_rank. DialogRankBindingImpl implements the abstract
 * setters by storing the value, marking it dirty and scheduling a rebind, while the getters here
 * just return the stored field. The view fields are final and are set once in the constructor.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView;
import com.garrilix.answer.mvvm.ui.dialog.RankDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.RankBean;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.HomeViewModel;
import com.garrilix.common.widget.PullRefreshLayout;

public abstract class DialogRankBinding extends ViewDataBinding {
    @NonNull
    public final FirstThreeView secondView;
    @NonNull
    public final FirstThreeView firstView;
    @NonNull
    public final FirstThreeView thirdView;
    @NonNull
    public final Group gpRank;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final LinearLayoutCompat llTabs;
    @NonNull
    public final PullRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvTabRight;
    @NonNull
    public final AppCompatTextView tvTabLeft;
    @NonNull
    public final AppCompatTextView tvNoData;
    @NonNull
    public final AppCompatTextView rankText;
    @NonNull
    public final AppCompatTextView tvUname;
    @NonNull
    public final AppCompatTextView tvRankNum;
    @NonNull
    public final AppCompatTextView tvTip;
    /**
     * The subclass setters write these fields and then set a dirty bit; its executeBindings reads
     * them on the next rebind, so assigning a field directly would leave the views stale.
     */
    @Bindable
    protected RankBean.Result.RankItemBean mUserRank;
    @Bindable
    protected HomeViewModel mDialog;
    @Bindable
    protected Integer mType;
    @Bindable
    protected AnswerHomeViewModel mViewModel;
    @Bindable
    protected ApiResponse mResponse;
    @Bindable
    protected RankDialog.ClickHandler mClickHandler;
    /**
     * _localFieldCount tells the base class how many observable fields to track, and the subclass
     * passes 0. The views arrive already cast from the mapped bindings array.
     */
    protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout clFirstThree, ConstraintLayout clPersonal, FirstThreeView secondView
        , FirstThreeView firstView, FirstThreeView thirdView, Group gpRank
        , AppCompatImageView ivIcon, ShapeableImageView ivAvatar, AppCompatImageView ivRankBg
        , LinearLayoutCompat llRankList, LinearLayoutCompat llTabs, PullRefreshLayout refreshLayout
        , RecyclerView recyclerView, AppCompatTextView tvTabRight, AppCompatTextView tvTabLeft
        , AppCompatTextView tvNoData, AppCompatTextView rankText, AppCompatTextView tvUname
        , AppCompatTextView tvRankNum, AppCompatTextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.gpRank = gpRank;
        this.ivIcon = ivIcon;
        this.ivAvatar = ivAvatar;
        this.llTabs = llTabs;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvTabRight = tvTabRight;
        this.tvTabLeft = tvTabLeft;
        this.tvNoData = tvNoData;
        this.rankText = rankText;
        this.tvUname = tvUname;
        this.tvRankNum = tvRankNum;
        this.tvTip = tvTip;
    }
    public abstract void setClickHandler(@Nullable RankDialog.ClickHandler clickHandler);

  @Nullable
  public RankDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }
    public abstract void setUserRank(@Nullable RankBean.Result.RankItemBean userRank);

  @Nullable
  public RankBean.Result.RankItemBean getUserRank() {
    return mUserRank;
  }
    public abstract void setDialog(@Nullable HomeViewModel dialog);

  @Nullable
  public HomeViewModel getDialog() {
    return mDialog;
  }
    public abstract void setType(@Nullable Integer type);
    /**
     * In the subclass, setViewModel stores the value and notifies but sets no dirty bit, so on its
     * own it causes no rebind.
     */
    public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @Nullable
  public AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }
    public abstract void setResponse(@Nullable ApiResponse response);

  @Nullable
  public ApiResponse getResponse() {
    return mResponse;
  }

    /**
     * May return null, and the subclass binds a null type as 0 through safeUnbox.
     */
    @Nullable
    public Integer getType() {
        return mType;
    }

    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_rank and creates the binding class registered
        // for that layout, which is cast here to DialogRankBinding.
        return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container and the view is left unattached.
        return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, null, false, component);
    }

    public static DialogRankBinding bind(@NonNull View view) {
        // view must be the root of an already inflated dialog_rank hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps the existing hierarchy for R.layout.dialog_rank instead of inflating; the cast
        // assumes that layout id resolves to this binding type.
        return (DialogRankBinding)bind(component, view, R.layout.dialog_rank);
    }
}
