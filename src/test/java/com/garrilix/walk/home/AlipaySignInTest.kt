/*
 * Checks the Alipay button on the sign-in page against the stub server. The page is opened with no
 * extras, the button is clicked, and the test waits until the page finishes. It then asks the
 * server whether the account now counts as Alipay-bound. A fresh server is started before each
 * test and shut down after it.
 */
package com.garrilix.walk.home

import com.garrilix.stubserver.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.ask
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.garrilix.walk.shutdown
import com.garrilix.walk.startStubServer
import com.garrilix.walk.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlipaySignInTest {
    /**
     * The server is set in setUp before each test and shut down in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Stored values are cleared here, so the binding checked below can only come from this
        // test's click.
        server = startStubServer()
    }

    @After
    fun tearDown() = server.shutdown()

    /** The sign-in page's Alipay button: Alipay's auth answers, the server binds its auth code, the page closes. */
    @Test
    fun alipaySignInBindsTheAccount() {
        val page = Robolectric.buildActivity(WeChatSignInActivity::class.java).setup().get()
        page.findViewById<android.view.View>(R.id.dctv_alipay_login).performClick()
        // The page finishing is the only signal that the flow completed. If it never finishes,
        // waitUntil fails after 15 s.
        waitUntil { page.isFinishing }
        // The bind is checked on the server through withdrawInfo, not on the page's state.
        assertTrue(ask("Walk/withdrawInfo").get("bind_ali").asBoolean)
    }
}
