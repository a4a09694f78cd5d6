/*
 * Process-wide singleton created lazily through getInstance; it owns a lazily created
 * ActivityHolder.
 */
package com.garrilix.switch_manage.helper

import android.app.Activity

/*
 * 开关管理辅助类
 */
class SwitchManageHelper private constructor() {

    private val floatViewHelper by lazy { ActivityHolder() }

    fun showFloatView(mActivity: Activity, callback: (() -> Unit)? = null) {

    }

    companion object {
        @Volatile
        private var instance: SwitchManageHelper? = null

        /**
         * Double-checked locking: the volatile field makes the unlocked read see a published
         * instance, and the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance() =
            instance
                ?: synchronized(this) {
                instance ?: SwitchManageHelper().also { instance = it }
            }
    }
}
