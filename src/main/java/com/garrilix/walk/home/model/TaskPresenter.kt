/*
 * Loads the header tasks under TYPE_TASK while a running flag allows it. start sets the flag
 * again, and saveState stores it under KEY_RUNNING.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.google.gson.reflect.TypeToken
import unnamed.DataCallback

/** The home header's tasks (sign-in, step reward, gold bubbles) with their cool-downs. */
class TaskPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    private var running = true

    fun request(uid: String) {
        if (!running) return
        // post is called directly because the answer is a list: send takes a Class, which cannot
        // carry List<MainHeaderTaskBean>, so a TypeToken supplies the full type.
        post(
            "Walk/headerTasks", object : TypeToken<List<MainHeaderTaskBean>>() {}.type,
            mapOf("uid" to uid), callback.typed(TYPE_TASK)
        )
    }

    fun loadTasks(uid: String) = request(uid)

    fun getTaskType() = TYPE_TASK

    fun saveState(outState: Bundle) = outState.putBoolean(KEY_RUNNING, running)

    fun start() {
        running = true
    }

    /** Stops asking and drops the answers still to come. */
    fun stop() {
        running = false
        cancelAll()
    }

    companion object {
        const val TYPE_TASK = 121
        private const val KEY_RUNNING = "task_running"
    }
}
