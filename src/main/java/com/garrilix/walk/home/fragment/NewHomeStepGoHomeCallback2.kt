package com.garrilix.walk.home.fragment

import kotlin.jvm.internal.Lambda
import unnamed.ClickAction

class NewHomeStepGoHomeCallback2(
    private val fragment: NewHomeStepFragment
) : Lambda<Unit>(1), ClickAction<String, Unit> {

    /**
     * The string argument is ignored; any result resumes the home flow.
     */
    override fun invoke(it: String) {
        fragment.goHomeFlow()
    }
}
