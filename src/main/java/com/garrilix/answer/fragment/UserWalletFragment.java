/*
 * Runs the wallet screen, whose content view comes from WalletPresenter, and implements
 * AnswerViewCallback so the presenter can ask for an interstitial ad, a rule dialog or a rule web
 * page. Two EventBus subscribers forward user-verification and WeChat-binding results to the
 * presenter, but only for events tagged with the WALLET position. The fragment registers in
 * onCreate and unregisters in onDestroy.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.TxFailDialogFragment;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback;
import unnamed.AnswerViewCallback;
import unnamed.WalletPresenter;

public class UserWalletFragment extends BaseFragment  implements AnswerViewCallback {

    private FragmentActivity activity;
    private WalletPresenter walletPresenter;
    private TxFailDialogFragment txFailDialog;

    private String TAG="UserWalletFragment";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent verityEvent) {
        if (isFragmentInvalid()) {
            return;
        }
        // The position is compared as text, so the event must carry the decimal string of
        // RewardPosition.WALLET. A successful verification is reported to the presenter with code
        // 211 and no data.
        if (verityEvent != null && verityEvent.isSuccess() && TextUtils.equals(verityEvent.getPosition(),  "" +RewardPosition.WALLET)) {
            if (walletPresenter != null) {
                walletPresenter.onCallbackResult(null, 211);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent wxEvent) {
        if (isFragmentInvalid()) {
            return;
        }
        // Both a non-empty authorization code and the wallet position are required before the code
        // is passed to the presenter.
        if (wxEvent != null && !TextUtils.isEmpty(wxEvent.getCode()) && TextUtils.equals(wxEvent.getPosition(),  "" +RewardPosition.WALLET)) {
            //绑定微信
            walletPresenter.getWechatInfo(wxEvent.getCode());
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        ViewGroup frameLayout=(ViewGroup)inflater.inflate(R.layout.fragment_answer_layout,container,false);
        getArguments();
        // The presenter is created with the view and restores from the saved bundle, which is null
        // on a first launch.
        walletPresenter = new WalletPresenter(activity, this);
        walletPresenter.restoreState(savedInstanceState);
        View contentView = walletPresenter.getContentView();
        if(contentView!=null){
            // The presenter's content view is added into the inflated layout only when the
            // presenter supplies one.
            frameLayout.addView(contentView);
        }
        return frameLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(walletPresenter!=null){
            walletPresenter.showLoading();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(walletPresenter!=null){
            walletPresenter.hideLoading();
        }
    }

    @Override
    public void showAdGate() {
        if (isFragmentInvalid()) {
            return;
        }
        // The interstitial is requested from the shared singleton with id 1003 and no callback, so
        // nothing runs after it closes.
        InterFullSinglePresenter.getInstance(activity).showAd(1003, null, activity);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void showRule(RuleBean ruleBean) {
        if(!ClickUtils.canClickDialog()){
            return;
        }
        // The dialog is created once, shown only when not already showing, and given a listener
        // that dismisses the presenter's dialog when it closes.
        if(txFailDialog==null){
            txFailDialog=TxFailDialogFragment.newInstance();
        }
        if(!txFailDialog.isShowing()){
            txFailDialog.show(getChildFragmentManager(),TAG,ruleBean);
        }
        txFailDialog.setListener(new AdCallback() {
            @Override
            public void onAdClose() {
                if(walletPresenter!=null){
                    walletPresenter.dismissDialog();;
                }
            }
        });
    }

    @Override
    public void openRuleUrl(String ruleUrl) {
        if(!ClickUtils.canClickDialog()){
            return;
        }
        // Unlike showRule, this creates a new rules dialog on every call, limited only by the
        // ClickUtils throttle.
        RulesH5DialogFragment.newInstance().showWithContent(getChildFragmentManager(),TAG,ruleUrl);
    }

}
