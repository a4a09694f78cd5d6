// Stand-in for the WeChat app, which is not on the device here: answers the app's auth request
// the way WeChat does once the user agreed. Only what the app's WeChat sign-in uses.
package com.garrilix.stubwechat

import android.content.Context
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID

object WeChatStandIn {
    /**
     * Sends the app's `.wxapi.WXEntryActivity` a successful [SendAuth.Resp] for [req] (a fresh
     * auth code, the request's state and transaction), through the SDK's own message channel.
     */
    @JvmStatic
    fun authorize(context: Context, appId: String, req: SendAuth.Req): Boolean {
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            // The code is a random 32-hex-digit string made on the device, whereas the real WeChat
            // returns a code issued by WeChat's servers for exchange there.
            code = UUID.randomUUID().toString().replace("-", "")
            state = req.state
            transaction = req.transaction
            lang = "zh_CN"
            country = "CN"
        }
        val bundle = Bundle().apply {
            resp.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        return MMessageActV2.send(context, MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            targetClassName = context.packageName + ".wxapi.WXEntryActivity"
            content = "weixin://sendresp?appid=$appId"
            this.bundle = bundle
        })
    }
}
