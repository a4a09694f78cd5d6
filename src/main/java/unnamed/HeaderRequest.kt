/*
 * Sends one typed request through the shared HTTP client, with the result delivered to an optional
 * callback.
 */
package unnamed

import com.garrilix.common.network.ApiCallbacks
import com.garrilix.common.network.AppConfig

class HeaderRequest : ApiCallbacks() {

    fun fetchByType(type: String, resultCallback: ApiCallbacks.ResultCallback<*>? = null) {
        // The result of buildTypeParams goes in as the second argument of api.request, and the
        // makeHeader result goes in as the first.
        val headers = ParamsBuilder.instance.buildTypeParams(type)
        val api = com.zzxy.httplibrary.HttpManager.getInstance().create(ApiService::class.java)
        val param = AppConfig.makeHeader(false, false)
        // enqueue is inherited from ApiCallbacks; a null callback is passed through unchanged.
        enqueue(api.request(param, headers), resultCallback)
    }
}
