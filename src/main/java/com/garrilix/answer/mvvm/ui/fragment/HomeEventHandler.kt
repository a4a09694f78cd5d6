/*
 * Forwards each AppEvent's class name, mode and package name to the home fragment's view model.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.AppEvent
import unnamed.ClickAction

/**
 * 事件处理
 */
class HomeEventHandler(private val fragment: AnswerHomeFragment) :
    ClickAction<AppEvent, Unit> {
    override fun invoke(itT: AppEvent) {
        // Events that arrive after the page is destroyed are dropped and never reach the view
        // model.
        if (fragment.isPageDestroyed()){
            return
        }
        fragment.mViewModel.handleAppEvent(
            itT.className,   // className
            itT.mode,         // mode
            itT.packName        // packName
        )
    }
}
