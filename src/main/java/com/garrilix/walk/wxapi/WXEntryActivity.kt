/*
 * The SDK delivers its intent here in onCreate or onNewIntent. handleIntent calls back onReq or
 * onResp, both of which finish the activity, and an intent the SDK does not handle finishes it at
 * once.
 */
package com.garrilix.walk.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garrilix.common.AppConstants
import com.garrilix.common.bean.walk.BindWXEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * Where WeChat answers the app: an auth answer is posted as a [BindWXEvent] with its code and the
 * position the request was made for (carried in its state, "wechat_sdk_bind_<position>").
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private val api by lazy { WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent just handled.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) = finish()

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            // "wechat_sdk_bind_3" gives "3"; a null state gives an empty string, and a state
            // without the prefix is kept whole.
            val position = resp.state?.removePrefix(STATE_PREFIX) ?: ""
            // The code is sent only on ERR_OK; otherwise null goes out with the error code.
            EventBus.getDefault().post(BindWXEvent(if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else null, position, resp.errCode))
        }
        finish()
    }

    private companion object {
        const val STATE_PREFIX = "wechat_sdk_bind_"
    }
}
