package com.garrilix.jxjb

import com.garrilix.common.utils.ClickUtils
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.pacedFrames
import com.garrilix.walk.app
import com.garrilix.walk.startStubServer
import com.garrilix.walk.pass
import com.garrilix.walk.ask
import com.garrilix.walk.bindAlipay

/** The server stand-in for one test, with the app pointed at it. */
fun startServer(): StubServer = startStubServer().also {
    ClickUtils.reset()
    pacedFrames()
}


/** Runs the main looper (its clock too) while the server answers, until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    pass(50)
    com.garrilix.walk.waitUntil(20_000, done = done)
}

/** The user's cash in yuan, as the withdraw page reads it. */
fun money(): Double = ask("Withdraw/userInfo").get("money").asDouble

/** Alipay bound (the stand-in's authorisation answered), the phone bound by one-tap login, the captcha passed. */
fun bindAccounts() {
    bindAlipay()
    bindPhoneAndPassCaptcha()
}

/** The phone bound by one-tap login and the captcha passed, at the stand-in. */
fun bindPhoneAndPassCaptcha() {
    ask("Users/quickBindPhone", "token" to "token", "access_token" to "access")
    ask("Captcha/verify", "captcha_id" to "walk-captcha", "validate" to "walk-captcha." + "0".repeat(32))
}
