/*
 * Opens a routed page and closes itself. launch packs the path, reward and position into an
 * intent; onCreate reads them back, normalizes the path and hands all three to RouteUtils.
 */
package com.garrilix.walk.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.garrilix.common.utils.RouteUtils

/** Opens the page of an inner task link by its route path, handing on the task's reward and position. */
class DispatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra(EXTRA_PATH).orEmpty()
        // A missing leading slash is added, so "task/sign" becomes "/task/sign" and a null path
        // becomes "/". A missing position reads as 0.
        RouteUtils.navigate(if (path.startsWith("/")) path else "/$path", bundleOf(
            EXTRA_REWARD to intent.getStringExtra(EXTRA_REWARD), EXTRA_POSITION to intent.getIntExtra(EXTRA_POSITION, 0)
        ))
        // Finishes at once, so this activity leaves nothing on screen of its own.
        finish()
    }

    companion object {
        private const val EXTRA_PATH = "path"
        private const val EXTRA_REWARD = "rewardGold"
        private const val EXTRA_POSITION = "position"

        @JvmStatic
        fun launch(context: Context, path: String?, rewardGold: String?, position: Int) {
            context.startActivity(Intent(context, DispatchActivity::class.java)
                .putExtra(EXTRA_PATH, path).putExtra(EXTRA_REWARD, rewardGold).putExtra(EXTRA_POSITION, position))
        }
    }
}
