/*
 * Opens any fragment instance on a screen of its own: createIntent stores the instance in a static
 * map under a fresh integer key and puts only the key in the intent, and onCreate takes the
 * instance out of the map and adds it to a plain FrameLayout. The entry is removed on first use,
 * so each intent opens its fragment once. The start helpers add FLAG_ACTIVITY_NEW_TASK for a
 * context that is not an activity, and the result helpers launch through an
 * ActivityResultLauncher.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows one fragment full screen. The fragment instance is handed over through a holder keyed by
 * the intent, so arguments set on it after the intent was made still reach it.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        // After a restore the fragment manager brings the fragment back itself, so the map is not
        // read again.
        if (savedInstanceState == null) {
            val fragment = pending.remove(intent.getIntExtra(EXTRA_KEY, -1))
            // A missing or already used key, or a process restarted since the intent was made,
            // finds nothing in the map, and the screen closes at once.
            if (fragment == null) {
                finish()
                return
            }
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commitNow()
        }
    }

    // A page's permission question, asked through this activity, is answered here: the pages take the answer.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.handOnPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        private const val EXTRA_KEY = "replace_fragment_key"
        private const val CONTAINER_ID = android.R.id.content + 1
        /**
         * Each createIntent call takes the next number, starting at 1.
         */
        private val keys = AtomicInteger()
        /**
         * Maps each key to the fragment awaiting its screen; onCreate removes the entry.
         */
        private val pending = HashMap<Int, Fragment>()

        /** The intent that opens [fragment], or null without a context to start from. */
        @JvmStatic
        fun createIntent(fragment: Fragment, context: Context?): Intent? {
            // Without a context nothing is stored in the map.
            context ?: return null
            val key = keys.incrementAndGet()
            pending[key] = fragment
            return Intent(context, BaseReplaceFragmentActivity::class.java).putExtra(EXTRA_KEY, key)
        }

        @JvmStatic
        fun newIntent(fragment: Fragment, context: Context?): Intent? = createIntent(fragment, context)

        @JvmStatic
        fun start(fragment: Fragment, context: Context?) {
            val intent = createIntent(fragment, context) ?: return
            // A context that is not an activity has no task to start into, so the new-task flag is
            // required.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(intent)
        }

        @JvmStatic
        fun startFragment(fragment: Fragment, context: Context?) = start(fragment, context)

        @JvmStatic
        fun replaceFragment(fragment: Fragment, context: Context?) = start(fragment, context)

        @JvmStatic
        fun startWithArguments(fragment: Fragment, context: Context?, arguments: Bundle) {
            // The arguments are set on the very instance onCreate will receive, so they reach it
            // without going through the intent.
            fragment.arguments = arguments
            start(fragment, context)
        }

        @JvmStatic
        fun startFragment(fragment: Fragment, context: Context?, launcher: ActivityResultLauncher<Intent>) =
            startForResult(fragment, context, launcher)

        @JvmStatic
        fun startForResult(fragment: Fragment, context: Context?, launcher: ActivityResultLauncher<Intent>) {
            // A null context launches nothing.
            createIntent(fragment, context)?.let { launcher.launch(it) }
        }
    }
}
