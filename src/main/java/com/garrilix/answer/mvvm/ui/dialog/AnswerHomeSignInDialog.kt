/*
 * Shows the daily sign-in pop-up from a list of day entries, using two panels in the binding: a
 * day list (clSignList) and a choice of sign-in method (clSignWay). onCreate binds the view, loads
 * a bottom ad, picks today's entry, fills its money texts and splits the days across two adapters.
 * SignClickHandler is set on the binding; it switches panels or dismisses, and starts either a
 * normal sign-in through the view model or a reward video. The video's completion arrives as a
 * CountdownEvent, which triggers the second sign-in type.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerHomeSignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.CountdownEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsTracker2

@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val mVm: AnswerHomeViewModel,
    private val dailyGolds: List<AnswerSignInBean.Result.Daily_gold>?
) :
    BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_home_sign_in

    /**
     * Stays null until onCreate binds popupImplView. Later uses go through ?. so they do nothing
     * before that.
     */
    private var binding: DialogAnswerHomeSignInBinding? = null
    private var topAdapter: SignInAdapter? = null
    private var bottomAdapter: SignInAdapter? = null
    /**
     * Holds the entries flagged is_today; every use reads only the first match.
     */
    private var todayGolds: List<AnswerSignInBean.Result.Daily_gold>? = emptyList()


    inner class SignClickHandler {
        // The list panel leads to the method panel only while today is unsigned. Once today is
        // signed, or when there is no today entry, the click closes the dialog.
        fun onSignListClick() {
            if (!ClickUtils.isClickAllowed()) return
            if (!todayGolds.isNullOrEmpty() && todayGolds?.get(0)?.is_signed == 0) {
                binding?.run {
                    clSignWay.visible()
                    clSignList.gone()
                }
            } else {
                dismiss()
            }
        }

        fun onSignWayClick() {
            if (!ClickUtils.isClickAllowed()) return
            // Goes back to the list when the method panel is showing; otherwise closes the dialog.
            if (binding?.clSignWay?.visibility == View.VISIBLE) {
                binding?.run {
                    clSignWay.gone()
                    clSignList.visible()
                }
            } else {
                dismiss()
            }
        }

        fun onNormalSignClick() {
            if (!ClickUtils.isClickAllowed()) return
            AnalyticsTracker2.getInstance().trackEvent(AppConfig.pageInfo, "cycg-normalsign")
            if (!todayGolds.isNullOrEmpty()) {
                // Type "1" marks a normal sign-in for today's day number. Nothing is sent when
                // there is no today entry.
                mVm.requestAnswerSignIn("1", todayGolds?.get(0)?.day.toString())
            }
        }

        fun onSeniorSignClick() {
            if (!ClickUtils.isClickAllowed()) return
            AnalyticsTracker2.getInstance().trackEvent(AppConfig.pageInfo, "cycg-seniorsign")
            // No sign-in request is sent here. It is sent from onAnswerSignEvent once a
            // CountdownEvent with ANSWER_SIGN arrives.
            showRewardVideo(
                RewardVideoParam().apply {
                    taskId = ""
                    did = ""
                    position = RewardPosition.ANSWER_SIGN
                    type = 1005
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Registration is guarded because onShow also registers, and EventBus throws on a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        showBottomAd(
            binding?.adContainer,
            BottomADParam(true, "答题首页签到弹窗底部", "")

        )
        todayGolds = dailyGolds?.filter {
            it.is_today == true
        }

        if (todayGolds?.isNotEmpty() == true) {
            binding?.tvSign?.run {
                text = if (todayGolds?.get(0)?.is_signed == 0) {
                    StringLabels.getText29()
                } else {
                    context.getString(R.string.tomorrow_come)
                }
            }
            binding?.run {
                tvMoney.text = "¥" + todayGolds?.get(0)?.money
                tvVideoMoney.text = "¥" + todayGolds?.get(0)?.video_money
            }
        }

        // subList needs enough items: four or more days fill the top list with the first four
        // entries, and seven or more fill the bottom list with entries five to seven. For example,
        // five days give a top list only and leave bottomAdapter null.
        if ((dailyGolds?.size ?: 0) > 3) {
            topAdapter = SignInAdapter(context, dailyGolds?.subList(0, 4))
        }
        if ((dailyGolds?.size ?: 0) >= 7) {
            bottomAdapter = SignInAdapter(context, dailyGolds?.subList(4, 7))
        }

        binding?.run {
            topSignList.adapter = topAdapter
            bottomSignList.adapter = bottomAdapter
            this.setClick(SignClickHandler())
        }

    }

    override fun onShow() {
        super.onShow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: CountdownEvent?) {
        event?.position?.let {
            // Only the ANSWER_SIGN position triggers the type "2" sign-in for today's day.
            if (event.position == RewardPosition.ANSWER_SIGN && !todayGolds.isNullOrEmpty()) {
                mVm.requestAnswerSignIn("2", todayGolds?.get(0)?.day.toString())
            }
        }
    }
}
