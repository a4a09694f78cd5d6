package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** A screen that is one page: the fragment that does its job, full screen. */
abstract class FragmentHostActivity : AppCompatActivity() {
    protected abstract fun createPage(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = PAGE_ID })
        // The page is the one shown: told so before it resumes, as a pager adapter tells its page.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(PAGE_ID, createPage().apply { userVisibleHint = true }).commitNow()
    }

    private companion object {
        const val PAGE_ID = android.R.id.content + 2
    }
}
