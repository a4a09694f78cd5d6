/*
 * Runs an idiom-answer game screen whose content and ad views come from AnswerIdiomPresenter, and
 * implements AnswerIdiomView so the presenter can ask it to open the add-life, red-packet,
 * reward-popup, withdrawal-task, guide and rules dialogs. Any action that needs a rewarded video
 * goes through requestRewardAd, tagged with a RewardPosition. The outcome is handled in
 * onContinueEvent, an EventBus subscriber that filters on type 5000 and that position, and then
 * adds a life, claims the reward, reveals the stored answer or resets the round. The fields
 * rewardAmount, rewardFlag and pendingAnswer carry values from the dialog that starts an ad to the
 * handler that completes it. The fragment registers on EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.AddLifeDialogFragment;
import com.garrilix.answer.dialog.IdiomGuideDialogFragment;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.dialog.ShowRedPackDialogFragment;
import com.garrilix.common.event.EventMessage;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.ClickUtils;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback;
import unnamed.AdCallback2;
import unnamed.AdLauncher;
import unnamed.AdManager;
import unnamed.AnswerIdiomPresenter;
import unnamed.AnswerIdiomView;
import unnamed.DelayedTask;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.OnRewardListener;
import unnamed.RewardVideoPresenter;
import unnamed.ThreadUtils;

public class AnswerIdiomNewFragment extends BaseFragment implements AnswerIdiomView  {

    private BestInterFullRewardAdPresenter  adPresenter;
    private FragmentActivity activity;
    private AnswerIdiomPresenter presenter;
    /**
     * Used both as the log tag and as the fragment tag for the add-life, red-packet and guide
     * dialogs.
     */
    private String  TAG="AnswerFragment";
    private View adView,presenterView;
    /**
     * Set together with rewardAmount in showRewardPopup and reused by resumeOrRetry when it
     * re-shows the popup.
     */
    private boolean  rewardFlag;
    /**
     * Reset to 0 after each claim, so a second close after the amount was paid sends no further
     * receiveReward call.
     */
    private int   rewardAmount;

    private BasePopupView popupView;
    private ShowRedPackDialogFragment redPackDialog;

    private AddLifeDialogFragment addLifeDialog;
    private RulesH5DialogFragment rulesDialog;
    private TxTaskDialogFragment  txTaskDialog;
    /**
     * Holds the answer from onAnswerReceived until the SHOW_ANSWER event arrives; an empty value
     * means there is nothing left to reveal.
     */
    private String  pendingAnswer;


    /**
     * 关闭红包弹窗
     */
    private void closeRewardPopup(){
        if (popupView != null) {
            popupView.dismiss();
        }

        // Example: after showRewardPopup(50, false), this sends receiveReward("50", false) and
        // sets the amount to 0, so a later close claims nothing.
        if (presenter != null && rewardAmount != 0) {
            presenter.receiveReward(rewardAmount + "",false);
            rewardAmount = 0;
        }

    }

    /**
     * Kotlin-style callbacks that return Unit; returning null satisfies the Java caller, and the
     * error code is ignored.
     */
    private Unit onRewardAdFailed(Integer errorCode) {
        resumeOrRetry();
        return null;
    }

    private Unit onGuideFailed(Integer errorCode) {
        resumeOrRetry();
        return null;
    }

    /**
     * If the presenter flagged a pending reward popup, the popup is re-shown with the stored
     * amount and flag and the flag is cleared; otherwise the game simply continues.
     */
    private void resumeOrRetry() {
        if (presenter.pendingRewardPopup) {
            showRewardPopup(rewardAmount, rewardFlag);
            presenter.pendingRewardPopup = false;
        } else if (presenter != null) {
            presenter.continueGame();
        }
    }

    /**
     * 关闭红包弹窗并领取奖励
     */
    private void closeRewardPopupWithReward(){
        if (popupView != null) {
            popupView.dismiss();
        }

        // Same zero guard as closeRewardPopup, but the claim is sent with true.
        if (presenter != null && rewardAmount != 0) {
            presenter.receiveReward(rewardAmount + "",true);
            rewardAmount = 0;
        }
    }

    /**
     * Result 1 refreshes the round, 3 claims with true, and 2 depends on the flag. When the flag
     * is false, a RED_PACKET rewarded ad is requested and the claim happens later in
     * onContinueEvent; when it is true, the popup closes and the claim is sent with false at once.
     */
    private Unit onRewardPopupResult(boolean b,Integer  result){
        switch (result) {

            case 1:
                if (presenter != null) {
                    presenter.refresh(true);
                }

                break;
            case 2:
                if (!b) {
                    requestRewardAd(RewardPosition.RED_PACKET);
                } else {
                    closeRewardPopup();
                }

                break;
            case 3:
                closeRewardPopupWithReward();

                break;
        }
        return null;
    }

    private void hideAdView() {
        if (presenter != null) {
            presenter.hideAdView();
        }
    }

    /**
     * 加载激励广告
     */
    private void requestRewardAd(int rewardType) {
        // The shared ad presenter is fetched once and kept for later calls.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        // The 5000 here is the same event type that onContinueEvent filters on, and the position
        // set on the next line selects its branch.
        RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter(activity, 5000);
        rewardVideoPresenter.setPositionWithoutExtra(rewardType, "", "");
        rewardVideoPresenter.setCallback(null);
        adPresenter.showAd(
                activity,
                rewardVideoPresenter.getTitle(),
                new AdCallback2(rewardVideoPresenter));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(EventMessage messagEvent) {
        // Events that arrive after the fragment became invalid are dropped.
        if (isFragmentInvalid()) {
            return;
        }
        if (messagEvent != null && messagEvent.getType() == 5000) {
            if (messagEvent.getPosition() == RewardPosition.ADD_LIFE) {
                if (presenter != null) {
                    presenter.addLife();
                }
            } else if (messagEvent.getPosition() == RewardPosition.RED_PACKET) {

                // A finished RED_PACKET ad completes the claim started in onRewardPopupResult case
                // 2.
                closeRewardPopup();

            }else if(messagEvent.getPosition()==RewardPosition.SHOW_ANSWER){
                //显示答案
              if(presenter!=null &&  !TextUtils.isEmpty(pendingAnswer)){
                  presenter.showAnswer(pendingAnswer);
                  // Clearing the answer stops a repeated SHOW_ANSWER event from revealing it
                  // twice.
                  pendingAnswer="";
              }
            }else if(messagEvent.getPosition()==RewardPosition.RESET){
                // Reset order: presenter state is cleared, the ad view is hidden, and the round is
                // reloaded with refresh(false).
                resetPresenter();
                hideAdView();
                presenter.refresh(false);
            }
        }
    }

    private void resetPresenter(){
        if(presenter!=null){
            presenter.reset();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so no event reaches the fragment after it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger.d(TAG, "---onVisible---");
        AdManager.onPageVisible();

    }

    /**
     * Created on the first showGuideDialog call and reused afterwards.
     */
    IdiomGuideDialogFragment guideDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        getArguments();
        // The presenter exists only from view creation onward, which is why the other callbacks
        // null-check it.
        presenter = new AnswerIdiomPresenter(activity, this);
        presenter.onCreate(savedInstanceState);
        // When a launched activity returns, the presenter reloads its data, but only while the
        // fragment is still valid.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (presenter != null  && !isFragmentInvalid()) {
                            presenter.refreshAfterResult();
                        }
                    }
                });
        adView = presenter.getAdView();
        presenterView = presenter.getContentView();
        if (presenterView != null) {
            // The content view is added before the ad view, so in the RelativeLayout the ad view
            // draws above the content.
            rootView.addView(presenterView);
        }
        if(adView!=null){
            rootView.addView(adView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering comes before presenter teardown, so no event handler can call into a
        // presenter that is being destroyed.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        // Ad resources are released together with the view, before the base class tears the view
        // down.
        AdManager.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(presenter!=null){
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter!=null){
            presenter.onResume();
        }

        // Counts every resume in a persistent store. Example: a stored 3 becomes 4 on the next
        // resume.
        int i = KvStore.getInt("KEY_CP_AD_OPEN_ANSWER2", 0);
        i++;
        KvStore.putInt("KEY_CP_AD_OPEN_ANSWER2", i);
    }

    @Override
    public void refreshIfActive() {
        if (isFragmentInvalid()) {
            return;
        }

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger.d(TAG, "---onInvisible---");
    }

    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark status-bar text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void showAddLifeDialog( LiveBean liveBean) {
        // Rapid repeated calls are throttled by ClickUtils and return without opening anything.
        if (!ClickUtils.canClickAddLife()) {
            return;
        }

        if (addLifeDialog == null) {
            addLifeDialog = AddLifeDialogFragment.newInstance();
        }

        // The listener is replaced on every call so it captures the current liveBean.
        addLifeDialog.setListener(new OnRewardListener() {
            @Override
            public void onReward(int position) {
                if (position == 0) {
                    // Position 0: a life is added directly when free lives remain and the admin
                    // flag is "1"; otherwise a rewarded ad is shown and the life is added later in
                    // onContinueEvent.
                    if(liveBean!=null && liveBean.getFree_power_num()>0  && "1".equals(liveBean.getFree_power_num_admin())){
                        if (presenter != null) {
                            presenter.addLife();
                        }
                    }else {
                        requestRewardAd(RewardPosition.ADD_LIFE);
                    }

                } else if(position==1){
                    //关闭广告页
                    if(adView!=null && adView.getVisibility()==View.VISIBLE){
                        hideAdView();
                    }
                }else if(position==2){
                    try {
                        addLifeDialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();;
                    }

                }
            }
        });

        if (!addLifeDialog.isShowing()) {
            // Showing only when the dialog is not already showing avoids adding the same dialog
            // fragment twice.
            addLifeDialog.showDialog(getChildFragmentManager(), TAG,liveBean);
        }
    }

    @Override
    public void showRedPacketDialog(RedPackageBean redPackageBean) {
        if (!ClickUtils.canClickRedPack()) {
            return;
        }

        if (redPackDialog == null) {
            redPackDialog = ShowRedPackDialogFragment.newInstance();
        }

        if (!redPackDialog.isShowing()) {
            redPackDialog.showDialog(getChildFragmentManager(),TAG,redPackageBean);
            // AdManager is told about the red packet only when the dialog was actually shown.
            AdManager.onRedPackShown(AdManager.current());
        }

        // On close, the round is refreshed at once. After 300 ms, if DateUtils.isMarkedToday(8) is
        // false, refreshIfActive runs and today's date is stored under KEY_CP_AD_PASS_RED, so this
        // step runs at most once per day.
        redPackDialog.setListener(new AdCallback() {
            @Override
            public void onAdClose() {
                if (presenter != null) {
                    presenter.refresh(true);
                }

                ThreadUtils.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        // The fragment may have been destroyed during the delay, so validity is
                        // checked again.
                        if (isFragmentInvalid()) {
                            return;
                        }
                        if (!DateUtils.isMarkedToday(8)) {
                            refreshIfActive();
                            KvStore.putString("KEY_CP_AD_PASS_RED", DateUtils.getToday());
                        }
                    }
                }, 300L);
            }
        });
    }

    @Override
    public void onAnswerReceived(String answer) {
        // The answer is only stored here; it reaches the presenter after the SHOW_ANSWER rewarded
        // ad completes.
        this.pendingAnswer = answer;
        requestRewardAd(RewardPosition.SHOW_ANSWER);
    }

    @Override
    public void showRewardPopup(int num, boolean b) {
        // Both guards return before the fields are written, so an ignored call keeps the previous
        // amount and flag.
        if(!ClickUtils.canClickRewardPopup()){
            return;
        }
        if (isFragmentInvalid()) {
            return;
        }

        rewardFlag=b;
        rewardAmount=num;
        AdManager.prepare();

        // The lambda captures b, so the popup result is handled with the flag from this call.
        popupView = AnswerRedPacketDialog.show(activity, result -> onRewardPopupResult(b,result));

    }

    @Override
    public void showTxTaskDialog() {
        if (isFragmentInvalid()) {
            return;
        }
        if(!ClickUtils.canClickTxTask()){
            return;
        }
        // The dialog is created and shown once, later reshown only when it is not already showing,
        // and its dismiss listener is set on every call.
        if(txTaskDialog==null){
            txTaskDialog=TxTaskDialogFragment.newInstance();
            txTaskDialog.showWithGuide(getChildFragmentManager(),"TxTaskDialog",true);
        }else{
            if(!txTaskDialog.isFragmentShowing()){
                txTaskDialog.showWithGuide(getChildFragmentManager(),"TxTaskDialog",true);
            }
        }
        txTaskDialog.setDismissListener( val-> handleTxTaskResult(val));

    }


    /**
     * Result 0 is ignored, 2 shows interstitial 10009, and any other value resumes or reopens the
     * pending popup. The ad success callback does nothing.
     */
    private void handleTxTaskResult(int result) {
        if (result == 0) {
            return;
        }
        if(result==2){
            // Both failure callbacks go to resumeOrRetry, so the game continues or the pending
            // popup returns when the interstitial fails.
            AdLauncher.showInteractionAd(activity,
                    10009,
                    integer -> null,
                    this::onRewardAdFailed,
                    this::onGuideFailed
            );
        }else{
            resumeOrRetry();
        }


    }

    @Override
    public void showGuideDialog() {
        if(!ClickUtils.canClickGuide()){
            return;
        }
        // Created on first use and reused; a new show call is skipped while the dialog is on
        // screen.
        if(guideDialog==null){
            guideDialog=IdiomGuideDialogFragment.newInstance();
        }
        if(!guideDialog.isShowing()){
            guideDialog.show(getChildFragmentManager(),TAG);
        }
    }

    @Override
    public void showRulesDialog(String url) {
        // An empty URL opens nothing; otherwise one rules dialog is reused and shown with the
        // given URL.
        if(TextUtils.isEmpty(url)){
            return;
        }
        if(!ClickUtils.canClickDialog()){
            return;
        }
        if(rulesDialog==null){
            rulesDialog=RulesH5DialogFragment.newInstance();
        }
        if(!rulesDialog.isShown()){
            rulesDialog.showWithContent(getChildFragmentManager(),"RulesH5Dialog",url);
        }
    }
}
