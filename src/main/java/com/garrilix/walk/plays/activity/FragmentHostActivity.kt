/*
 * Base for single-page screens: a subclass supplies its fragment through createPage, and it is
 * placed in a FrameLayout that fills the activity. Permission results that reach the activity are
 * passed on through handOnPermissionsResult.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.mvvm.ui.handOnPermissionsResult

/** A screen that is one page: the fragment that does its job, full screen. */
abstract class FragmentHostActivity : AppCompatActivity() {
    protected abstract fun createPage(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container has a fixed id, so the fragment manager can find it. On a fresh start the
        // page is added, and after recreation the manager restores the page into this same id
        // instead of adding a second one.
        setContentView(FrameLayout(this).apply { id = PAGE_ID })
        // The page is the one shown: told so before it resumes, as a pager adapter tells its page.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(PAGE_ID, createPage().apply { userVisibleHint = true }).commitNow()
    }

    // A page's permission question, asked through this activity, is answered here: the pages take the answer.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.handOnPermissionsResult(requestCode, permissions, grantResults)
    }

    private companion object {
        const val PAGE_ID = android.R.id.content + 2
    }
}
