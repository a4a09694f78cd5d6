/*
 * A null row, or one with a null or empty task_id, gets a fixed error message; any other row is
 * handed on unchanged.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import unnamed.HomeTaskListener

/** Hands the task row the user picked to the page, or tells why it cannot be picked. */
class TaskItemPresenter(private val listener: HomeTaskListener) {
    fun select(bean: HomeTask.DataBean.ListBean?) {
        if (bean == null || bean.task_id.isNullOrEmpty()) listener.onError("任务不存在") else listener.onTaskSelected(bean)
    }
}
