/*
 * Hosts the red envelope rain fragment and listens on EventBus while alive. Registering in
 * onCreate and unregistering in onDestroy bracket the subscriber, so no event reaches a destroyed
 * page.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The cash red envelope page: the red envelope rain. */
class CashRedEnvelopeActivity : FragmentHostActivity() {
    override fun createPage() = RedEnvelopRainFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The rain asks for another of the home's pages: this page closes on the home, which shows that page, as the rain's tab leaves for it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        // An event for the rain page itself keeps this screen open; any other page closes it.
        if (event.page != HomeViewPageEvent.HOME_HBY_PAGE) finish()
    }
}
