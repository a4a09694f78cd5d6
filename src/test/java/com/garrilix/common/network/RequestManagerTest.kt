/*
 * Checks that RequestManager's quiz sign-in reports both kinds of failure through the fail
 * callback of RequestManagerFailKT. One kind is an error code sent by the server; the other is a
 * connection that cannot be made. Each test gets a fresh stub server, which is shut down
 * afterwards. signIn blocks by idling the main looper until one of the two callbacks has filled in
 * its result.
 */
package com.garrilix.common.network

import android.os.Looper
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.garrilix.walk.app
import com.garrilix.walk.startStubServer
import com.garrilix.walk.shutdown

@RunWith(RobolectricTestRunner::class)
class RequestManagerTest {
    private lateinit var server: StubServer
    /**
     * A bare ViewModel serves as the owner that RequestManager.get is called with.
     */
    private val owner = object : ViewModel() {}

    @Before
    fun start() {
        server = startStubServer()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /** Sends a quiz sign-in as the app does and waits on the main looper for its outcome. */
    private fun signIn(day: String): Pair<SignInResultBean.Result?, RequestFailModel?> {
        var result: Pair<SignInResultBean.Result?, RequestFailModel?>? = null
        RequestManager.get(owner).answerSignIn("1", day, RequestManagerFailKT({ result = it to null }, { result = null to it }))
        // Polls up to 500 times with 10 ms sleeps, about 5 s, before failing with "no answer".
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun serverErrorCodeReachesFail() {
        // The first sign-in succeeds; the second is answered with the server's BAD code and its
        // message, which must reach the fail callback unchanged.
        assertNotNull(signIn("1").first)
        val fail = signIn("2").second!!
        assertEquals(StubServer.BAD, fail.errCode)
        assertEquals("今日已签到", fail.errMsg)
    }

    @Test
    fun networkFailureReachesFail() {
        // Binding port 0 picks a free port, and closing it straight away leaves nothing listening
        // there, so the request pointed at it by the base-URL property cannot connect and must map
        // to CODE_NETWORK.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("walk.baseUrl", "http://127.0.0.1:$closedPort/")
        assertEquals(BaseRepository.CODE_NETWORK, signIn("1").second!!.errCode)
    }
}
