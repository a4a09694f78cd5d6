/*
 * Holds an Activity only weakly, so it can still be garbage collected.
 */
package com.garrilix.switch_manage.helper

import android.app.Activity
import com.garrilix.switch_manage.reference.KWeakReference

/*
 * @description：记录当前activity的辅助类（弱引用持有）
 */
class ActivityHolder {
    var mActivity: Activity? by KWeakReference()
}
