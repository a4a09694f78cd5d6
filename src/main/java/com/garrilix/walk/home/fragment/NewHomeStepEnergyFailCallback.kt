package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RequestFailModel
import kotlin.jvm.internal.Lambda
import unnamed.ClickAction

object NewHomeStepEnergyFailCallback : Lambda<Unit>(1), ClickAction<RequestFailModel, Unit> {

    /**
     * Failures are ignored, with no message and no retry.
     */
    override fun invoke(p1: RequestFailModel) {
    }
}
