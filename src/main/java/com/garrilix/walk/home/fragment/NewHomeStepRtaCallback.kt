package com.garrilix.walk.home.fragment

import kotlin.jvm.internal.Lambda
import unnamed.ClickAction

class NewHomeStepRtaCallback(
    private val fragment: NewHomeStepFragment
) : Lambda<Unit>(1), ClickAction<Boolean, Unit> {

    /**
     * The boolean argument is ignored; any result resumes the home flow.
     */
    override fun invoke(p1: Boolean) {
        fragment.goHomeFlow()
    }
}
