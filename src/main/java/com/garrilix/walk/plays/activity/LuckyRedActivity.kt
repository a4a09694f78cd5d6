/*
 * A single full-screen text opens the daily red packet. Each tap asks WithdrawCoinViewModel for
 * coins with COUNTDOWN_ID and the key lucky_red, and every value its coin LiveData emits is copied
 * into a GoldBean and shown in ShowYDGoldDialogFragment.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.GoldBean
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawCoinViewModel
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment

/** The daily lucky red packet: a tap opens it for a random gold, shown in the gold dialog. */
class LuckyRedActivity : AppCompatActivity() {
    private val coins: WithdrawCoinViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "点击开启每日红包"
            textSize = 22f
            gravity = Gravity.CENTER
            setOnClickListener { coins.loadWithdrawCoins(COUNTDOWN_ID, "lucky_red") }
        })
        // Observed with the activity as owner, so each emission while the activity is started
        // opens a new dialog.
        coins.getCoinLiveData().observe(this) { bean ->
            val gold = GoldBean().apply {
                // Missing amounts default to zero so the dialog always gets numbers; the progress
                // and text fields are copied as they are.
                gold = bean.gold ?: 0
                user_gold = bean.userGold ?: 0
                user_money = bean.userMoney ?: 0.0
                jindu_num = bean.jindu_num
                btn_text = bean.btn_text
                reward_text = bean.reward_text
            }
            ShowYDGoldDialogFragment.create().showWithGold(supportFragmentManager, "lucky_red", gold, 0, "每日红包")
        }
    }

    private companion object {
        const val COUNTDOWN_ID = "7"
    }
}
