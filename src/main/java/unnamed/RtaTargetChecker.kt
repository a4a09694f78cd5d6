/*
 * Asks the repository whether this user is an RTA target, caches the answer in the app config,
 * then hands the result to the listener.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.mvvm.Repository

class RtaTargetChecker(private val listener: RtaTargetListener) :
    Repository.RequestCallback<RtaIsTargetBean?> {
    private val TAG: String = RtaTargetChecker::class.java.simpleName
    private val repository = Repository()
    fun request() {
        // This object is the callback, so exactly one of onError or onSuccess receives the reply.
        repository.requestRtaIsTarget(this)
    }

    override fun onError(serverErr: Boolean, errCode: Int, errMsg: String) {
        listener.onRtaTargetError(errMsg)
        Logger.d(TAG, "serverError = $serverErr errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: RtaIsTargetBean?, code: Int, msg: String?) {
        Logger.d(TAG, "status = $code msg = $msg")
        // Stored before the listener is notified, so the listener reads the new flag; a null bean
        // or field is stored as false.
        AppConfigHolder.config.setIs_rta_target(bean?.is_rta_target ?: false)
        listener.onRtaTargetResult(bean)
    }
}
