/*
 * Builds the settings list in code as a vertical column of tappable text rows. Most rows open a
 * page in WebViewActivity. The permission, SDK-list and account-closing rows appear only when
 * KvStore holds a non-empty URL under their key, read once when the screen is created.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.setting.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.common.AppConstants
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.XPopup
import unnamed.KvStore

/**
 * 设置: the agreements, the links the user page kept in KvStore (注销, 应用权限说明, 第三方SDK列表)
 * and the withdrawal of the privacy consent, which closes the app.
 */
class UserSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val pad = (16 * resources.displayMetrics.density).toInt()
        // Adds a text view padded by 16dp on every side, whose tap runs action.
        fun row(text: String, action: () -> Unit) = list.addView(TextView(this).apply {
            this.text = text
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
            setOnClickListener { action() }
        })
        fun web(title: String, url: String) = WebViewActivity.start(this, url, title, true)
        // The title row works as a back button.
        row("设置") { finish() }
        row("用户协议") { web("用户协议", AppConstants.userAgreementUrl) }
        row("隐私政策") { web("隐私政策", AppConstants.privacyPolicyUrl) }
        // A missing or empty URL leaves the row out; the key doubles as the row and page title.
        for (key in listOf("应用权限说明", "第三方SDK列表")) {
            val url = KvStore.getString(key, "")
            if (url.isNotEmpty()) row(key) { web(key, url) }
        }
        val logOutUrl = KvStore.getString("注销", "")
        if (logOutUrl.isNotEmpty()) row("注销账号") { web("注销账号", logOutUrl) }
        row("撤回隐私协议") {
            // Only a confirmed withdrawal finishes this screen and every activity below it in the
            // task.
            XPopup.Builder(this).asCustom(WithdrawPrivacyDialog(this) { withdrawn -> if (withdrawn) finishAffinity() }).show()
        }
        setContentView(list)
    }
}
