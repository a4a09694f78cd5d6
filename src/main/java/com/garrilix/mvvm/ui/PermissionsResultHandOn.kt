/*
 * Walks the fragment tree depth first, so every visible fragment at any depth gets the activity's
 * permission answer.
 */
package com.garrilix.mvvm.ui

import androidx.fragment.app.FragmentManager

/**
 * Hands a permission answer that the activity got on to the fragments of [this] manager (dialog fragments included)
 * and their child fragments: the pages ask through their activity (activity.requestPermissions) and take the answer
 * in their own onRequestPermissionsResult. A hidden page (a tab not shown) asked nothing, so it gets nothing.
 */
@Suppress("DEPRECATION")
fun FragmentManager.handOnPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    // A fragment that asked through itself got its answer from the activity's result registry, whose codes start at 0x10000.
    if (requestCode >= 0x10000) return
    fragments.filterNot { it.isHidden }.forEach {
        it.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Recursing inside the filtered loop skips a hidden fragment's children too, even unhidden
        // ones, and a parent always hears the answer before its children.
        it.childFragmentManager.handOnPermissionsResult(requestCode, permissions, grantResults)
    }
}
