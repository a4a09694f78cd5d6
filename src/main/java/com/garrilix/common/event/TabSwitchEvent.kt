package com.garrilix.common.event

import com.garrilix.common.bean.walk.TabBean

/** Asks the home page to switch to [tab]; [otherTab] is the second tab the sender names. */
class TabSwitchEvent(val tab: TabBean, val otherTab: TabBean)
