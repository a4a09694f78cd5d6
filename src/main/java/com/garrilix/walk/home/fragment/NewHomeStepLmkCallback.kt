package com.garrilix.walk.home.fragment

import kotlin.jvm.internal.Lambda
import unnamed.ClickAction

object NewHomeStepLmkCallback : Lambda<Unit>(1), ClickAction<Int, Unit> {

    /**
     * The Int argument is ignored; this callback does nothing.
     */
    override fun invoke(p1: Int) {
    }
}
