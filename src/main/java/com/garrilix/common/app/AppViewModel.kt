/*
 * Gives the whole app one set of shared event streams. The view models are taken from the
 * application's ViewModelStore, so every screen that asks gets the same instance for the life of
 * the process, and an event posted on one screen reaches observers on another. A provider is built
 * on each call, but the store returns the cached model after the first one.
 */
package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** Events shared by the whole app; one instance per application ([getAppViewModel]). */
class AppViewModel : BaseViewModel() {
    /** The user signed in (true) or out. */
    val loginEvent = EventLiveData<Boolean>()

    /** The quiz home page was left (true) or shown again (false). */
    val leaveHomeEvent = EventLiveData<Boolean>()

    /** An answer round was finished. */
    val finishAnswerEvent = EventLiveData<Boolean>()

    /** While true, Back closes the web page instead of going back in its history. */
    val backFlag = MutableLiveData(false)
}

/** Ad events shared by the whole app; one instance per application ([eventViewModel]). */
class EventViewModel : BaseViewModel() {
    /** An ad closed (true when its reward was earned). */
    val adEvent = EventLiveData<Boolean>()
}

/**
 * Needs AppConfig.init to have run, because it reads AppConfig.instance.
 */
fun getAppViewModel(): AppViewModel = ViewModelProvider(AppConfig.instance)[AppViewModel::class.java]

fun appViewModel() = getAppViewModel()

@get:JvmName("appViewModelProperty")
val appViewModel: AppViewModel get() = getAppViewModel()

val eventViewModel: EventViewModel get() = ViewModelProvider(AppConfig.instance)[EventViewModel::class.java]
