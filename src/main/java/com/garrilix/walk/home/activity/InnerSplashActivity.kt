/*
 * Shows a splash ad over an empty layout. Whichever callback ends the ad, it moves on once to the
 * requested play page and then closes itself.
 */
package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.plays.activity.CircleLotteryActivity
import com.garrilix.walk.plays.activity.LuckyRedActivity
import unnamed.SplashAdHelper

/**
 * A splash ad inside the app, shown before a play page opens: [EXTRA_TYPE] 2 the lottery wheel,
 * 3 the lucky red packet; other types only show the ad. Whether the ad ends or fails, the page
 * goes on.
 */
class InnerSplashActivity : AppCompatActivity() {
    /**
     * Guards next(), so a second ad callback does not open the page twice.
     */
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        SplashAdHelper.showSplashAd(this, "内部开屏", object : SplashAdHelper.SplashCallback {
            override fun onSuccess(id: String?) = next()
            override fun onFail(code: Int, msg: String?) = next()
            override fun onAdShown(id: String?) {}
        })
    }

    private fun next() {
        // A screen already finishing opens nothing.
        if (done || isFinishing) return
        done = true
        // The type extra wins; source is read only when type is absent, and -1 (neither extra)
        // opens no page.
        when (intent.getIntExtra(EXTRA_TYPE, intent.getIntExtra(EXTRA_SOURCE, -1))) {
            2 -> startActivity(Intent(this, CircleLotteryActivity::class.java))
            3 -> startActivity(Intent(this, LuckyRedActivity::class.java))
        }
        // Closes in every case, so the splash is not left on the back stack.
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_SOURCE = "source"
    }
}
