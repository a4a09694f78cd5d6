/*
 * Posts the token, did and task id as a form to Gold/doubleReward, sending a null value as an
 * empty string. The parsed GoldBean or the error goes to the callback through asRequest.
 */
package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.mvvm.BaseRepository

/** Claims the doubled gold of a watched reward video task. */
class GoldRequest(private val callback: ResultCallback<in GoldBean>) : BaseRepository() {
    fun request(token: String?, did: String?, taskId: String?) {
        val form = mapOf("token" to (token ?: ""), "did" to (did ?: ""), "task_id" to (taskId ?: ""))
        post("Gold/doubleReward", GoldBean::class.java, form, callback.asRequest())
    }
}
