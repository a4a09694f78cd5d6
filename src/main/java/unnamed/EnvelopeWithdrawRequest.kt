/*
 * Sends a withdrawal post through NetworkRequest and relays the outcome to an
 * EnvelopeWithdrawListener2. withdraw starts the call with this object as the callback. onSuccess
 * logs the status and reports onResult(true, data), and onError passes on only the error message.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawResultBean
import com.garrilix.common.network.mvvm.NetworkRequest

class EnvelopeWithdrawRequest(private var listener: EnvelopeWithdrawListener2): NetworkRequest.RequestCallback<EnvelopeWithdrawResultBean>{

    private val TAG: String = EnvelopeWithdrawRequest::class.java.simpleName

    private var request: NetworkRequest = NetworkRequest()

    fun withdraw(money: String, type: String, withdraw_id: String, prepay: String, pay_type: String) {
        request.postWithdraw(money, type, withdraw_id, prepay, pay_type, this)
    }

    override fun onSuccess(data: EnvelopeWithdrawResultBean?, status: Int, msg: String?) {

        Logger.d(TAG,"status = $status msg = $msg")

        listener.onResult(true, data)


    }

    override fun onError(isNetwork: Boolean, errorCode: Int, errMsg: String) {
        listener.onError(errMsg)
        Logger.d(TAG,"serverError = $isNetwork errCode = $errorCode errMsg = $errMsg")
    }
}
