/*
 * Receives the chosen home task, which may be null, or an error tip.
 */
package unnamed

import com.garrilix.common.bean.walk.HomeTask

interface HomeTaskListener {
    fun onError(tips: String)

    fun onTaskSelected(bean: HomeTask.DataBean.ListBean?)
}
