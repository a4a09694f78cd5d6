/*
 * Task list of the game page; each TaskItemBean has a type and a status, shown with status_name
 * and a gold value kept as text.
 */
package com.garrilix.common.bean.qcjb

class GameTaskBean {
    class Result(var taskList: MutableList<Result.TaskItemBean>? = null) {
        class TaskItemBean {
            var id: Int = 0
            var title: String? = null

            /** 1 sign in, 2/4/7 answer, 8 withdraw. */
            var type: Int = 0

            /** 0 to do, 1 reward ready, 2 done. */
            var status: Int = 0
            var status_name: String? = null
            var gold: String? = null
        }
    }
}
