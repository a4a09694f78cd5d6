package com.garrilix.walk.plays.activity

import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment

/** The cash red envelope page: the red envelope rain. */
class CashRedEnvelopeActivity : FragmentHostActivity() {
    override fun createPage() = RedEnvelopRainFragment()
}
