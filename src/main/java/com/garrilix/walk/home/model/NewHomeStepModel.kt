/*
 * Loads the home page from one path and shapes its list of typed blocks. load hands the raw JSON
 * text to CacheHomeDataUtil and reports the result under TYPE_HOME. The static parse is shared
 * with SpeedPresenter, which picks the header's bean class, and parse drops any block whose type
 * has no mapped class.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.network.AppConfig
import com.google.gson.JsonObject
import unnamed.DataCallback

/**
 * The home page: a list of typed blocks, read by [CacheHomeDataUtil.parseHomeData] (which also keeps
 * the user's gold and puts the kept step count into the header). [parse] reads the same blocks with
 * a type 4 block shown as its tasks, one row each, for the classic step view.
 */
class NewHomeStepModel(private val callback: DataCallback<*>) : HomeRequest() {

    fun load(uid: String) {
        val out = callback.typed(TYPE_HOME)
        send("Walk/home", JsonObject::class.java, object : RequestCallback<JsonObject?> {
            // A null body is passed on as a null string, not as an empty object.
            override fun onSuccess(data: JsonObject?, code: Int, msg: String?) = out.onSuccess(CacheHomeDataUtil.parseHomeData(data?.toString()), code, msg)
            override fun onError(isNetError: Boolean, code: Int, msg: String?) = out.onError(isNetError, code, msg)
        }, "uid" to uid)
    }

    fun getHomeType() = TYPE_HOME
    fun getCountdownType() = TYPE_COUNTDOWN

    companion object {
        const val TYPE_HOME = 111
        const val TYPE_COUNTDOWN = 112

        /**
         * Maps a block type to its bean class. Type 1 is left out because its class comes from the
         * caller, and two types may share a class, such as 3 and 23.
         */
        private val TYPES: Map<Int, Class<*>> = mapOf(
            3 to HomeImageTask::class.java, 23 to HomeImageTask::class.java,
            4 to HomeTask::class.java, 6 to HomeMeDivider::class.java, 8 to HomeTaskCategoryTitle::class.java,
            9 to HomeLotteryTask::class.java, 16 to HomeLotteryTask::class.java, 15 to VideoTaskInfo::class.java,
            17 to ATMTaskInfo::class.java, 19 to HomeToolImageTask::class.java, 21 to NewHomeSingleTask::class.java,
            22 to NewHomeDoubleTask::class.java
        )

        fun parse(data: JsonObject?, header: Class<*>): List<Any> {
            val items = mutableListOf<Any>()
            // A body without a list yields an empty result.
            val list = data?.getAsJsonArray("list") ?: return items
            for (e in list) {
                val block = e.asJsonObject
                // A block without a type reads as 0, which has no class and is skipped.
                val type = block.get("type")?.asInt ?: 0
                val cls = (if (type == 1) header else TYPES[type]) ?: continue
                val bean = AppConfig.gson.fromJson(block, cls)
                if (bean is HomeTask) {
                    // A task block with no data or no list adds nothing.
                    val tasks = bean.data?.list.orEmpty()
                    // For example, three tasks a, b and c get index 0, 1 and 2; only a is first
                    // and only c is last, and a single task is both.
                    tasks.forEachIndexed { i, t ->
                        t.index = i
                        t.isFirst = i == 0
                        t.isLast = i == tasks.size - 1
                    }
                    items.addAll(tasks)
                } else {
                    items.add(bean)
                }
            }
            return items
        }
    }
}
