/*
 * Caches the raw home-page JSON in a Room table and turns it into a list of typed home items.
 * saveHomeData writes the string in a background coroutine and then parses it, while
 * loadFromDatabase reads the first row and parses it on the calling thread. parseHomeData rebuilds
 * the shared cachedItems list. While parsing, it also updates residueTime, userInfo and several
 * KvStore keys. A parse started by saveHomeData runs after that method has returned, so these
 * properties can change later.
 */
package com.garrilix.common.helper

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWifi
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.mvvm.room.entity.HomeCacheEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.KvStore
import unnamed.Logger

//缓存首页数据管理类
object CacheHomeDataUtil {

    //解析后的数据列表
    var cachedItems: MutableList<Any>? = null
        /**
         * Replaced by a new empty list on every parse that gets past the empty-input check, so a
         * parse that fails partway leaves a partial list, not the previous one.
         */
        private set

    //解析出的剩余时间
    var residueTime: Int = 0
        /**
         * Written only by a type 1 entry that has data; otherwise it keeps its earlier value.
         */
        private set

    //解析出的用户信息
    var userInfo: NewHomeMainUserInfo? = null
        /**
         * Also written only by a type 1 entry with data, so it can outlive a later parse that has
         * no user info.
         */
        private set

    //从数据库加载首页数据
    fun loadFromDatabase(): MutableList<Any>? {
        try {
            // Only the first row is used; the query and the parse both run on the caller's thread.
            val allData = DatabaseManager.database.homeCacheDao().getAll()
            if (allData.isNullOrEmpty() || allData[0] == null) return null
            val startData = allData[0]?.data ?: return null
            return parseHomeData(startData)
        } catch (e: java.lang.Exception) {
            // Any read or parse failure is printed and becomes a null result.
            e.printStackTrace()
        }
        return null
    }

    //保存首页数据到缓存
    fun saveHomeData(jsonData: String?) {
        // Null or empty input is dropped without touching the database or the parsed properties.
        if (jsonData.isNullOrEmpty()) return
        // The work runs in GlobalScope, so this method returns before the row is written and
        // before cachedItems changes.
        GlobalScope.launch {
            try {
                val allData = DatabaseManager.database.homeCacheDao().getAll()
                // This method inserts only into an empty table; otherwise it updates the first
                // row, so it never adds a second row.
                if (allData.isNullOrEmpty()) {
                    DatabaseManager.database.homeCacheDao().apply {
                        insert(HomeCacheEntity(jsonData))
                    }
                } else {
                    // A null first element is handled by updating with a new entity built from the
                    // JSON.
                    if (allData[0] == null) {
                        DatabaseManager.database.homeCacheDao().apply {
                            update(HomeCacheEntity(jsonData))
                        }
                    } else {
                        // The existing entity is reused and only its data field is overwritten
                        // before the update.
                        allData[0]?.let {
                            it.data = jsonData
                            DatabaseManager.database.homeCacheDao().update(it)
                        }
                    }
                }
                // Parsing runs after the write, so a parse failure does not undo the saved string;
                // the returned list is dropped, but the shared properties are refreshed.
                parseHomeData(jsonData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //解析缓存首页数据
    fun parseHomeData(jsonData: String?): MutableList<Any>? {
        // Empty input returns null and leaves the previous cachedItems untouched.
        if (TextUtils.isEmpty(jsonData)) {
            return null
        }
        try {
            // Reset before the JSON is read, so malformed JSON or a missing or empty "list" still
            // clears the old items; in the missing case null is returned while cachedItems is an
            // empty list.
            cachedItems = mutableListOf()
            val json = JSONObject(jsonData)
            val list = json.optString("list", "")
            val listInfo = if (TextUtils.isEmpty(list)) null else list
            listInfo ?: return null
            val gson = Gson()
            // "list" holds a JSON string that must parse as an array; anything else throws and
            // ends in the catch below.
            val traceArr = JsonParser().parse(listInfo).asJsonArray
            for (i in 0 until traceArr.size()) {
                val ad = traceArr[i].asJsonObject
                if (ad == null || ad.isJsonNull) continue
                // Entries without a type field are skipped, and unknown types fall into the empty
                // else branch, so they are dropped too.
                if (ad["type"] != null) {
                    val adType = ad["type"].asInt
                    Logger.d("HomeNetSpeedModel", "type = $adType")
                    when (adType) {
                        1 -> {
                            //用户信息
                            val userInfo = gson.fromJson(ad, NewHomeMainUserInfo::class.java)
                            // A user-info entry without data is skipped entirely, so residueTime,
                            // userInfo and the stored keys keep their old values.
                            userInfo.data ?: continue
                            cachedItems?.add(userInfo)
                            residueTime = userInfo.data.residuetime
                            val isOldUser = userInfo.data.isOldUser
                            KvStore.putBoolean("KEY_IS_OLD_USER", isOldUser)
                            Logger.d("HomeNetSpeedModel", "AdCodeUtils isOldUser = $isOldUser")
                            // Gold is stored in its string form, not as a number.
                            KvStore.putString("KEY_USER_GOLD", "${userInfo.data.gold}")
                            val myName = userInfo.data.nickname
                            KvStore.putString("myname", myName)
                            //条件不满足时步数缓存重置为默认值
                            if (!DateUtils.expired(36)) {
                                KvStore.putInt("KEY_XXL_STEP", AppConfig.xxlStepDefault)
                            }
                            val step = KvStore.getInt("KEY_XXL_STEP", AppConfig.xxlStepDefault)
                            val currentDay = DateUtils.getCurrentDate()
                            // The step date is rewritten with today's date on every such parse,
                            // whether or not the step value was reset.
                            KvStore.putString("KEY_XXL_STEP_DATE", currentDay)
                            userInfo.setStepSum(step)
                            this.userInfo = userInfo
                        }
                        3 -> {
                            val banner = gson.fromJson(ad, HomeImageTask::class.java)
                            if (banner == null) continue
                            cachedItems?.add(banner)
                        }
                        6 -> {//分割线
                            val divider = gson.fromJson(ad, HomeMeDivider::class.java)
                            if (divider == null) continue
                            cachedItems?.add(divider)
                        }
                        4 -> {//首页任务列表
                            val taskList = gson.fromJson(ad, HomeTask::class.java)
                            // Groups with no data or an empty list are skipped.
                            if (taskList == null || taskList.data == null || taskList.data.list.isEmpty()) continue
                            val lastIndex = taskList.data.list.size - 1
                            // Only the last item gets setHideDivider(false); the other items'
                            // divider state is not touched here.
                            val footData = taskList.data.list[lastIndex] as HomeTask.DataBean.ListBean?
                            footData?.setHideDivider(false)
                            if (taskList.data != null && taskList.data.list != null) {
                                for (i in taskList.data.list.indices) {
                                    val item = taskList.data.list[i] as HomeTask.DataBean.ListBean?
                                    if (item == null) continue
                                    val apkPackageName = item.apkPackagename
                                    // Items whose package is installed keep their parsed flags but
                                    // stay in the list. For example, with 3 items where item 2 is
                                    // installed, items 0 and 1 get isLast false, and no item gets
                                    // isLast true.
                                    if (TextUtils.isEmpty(apkPackageName)) {
                                        item.index = i
                                        item.isFirst = (i == 0)
                                        item.isLast = (i == taskList.data.list.size - 1)
                                    } else {
                                        if (AppUtils.isInstalled(AppConfig.appContext, apkPackageName)) {
                                            continue
                                        } else {
                                            item.index = i
                                            item.isFirst = (i == 0)
                                            item.isLast = (i == taskList.data.list.size - 1)
                                        }
                                    }
                                }
                                // The whole group is added once, after the loop, including any
                                // items skipped above.
                                cachedItems?.add(taskList)
                            }
                        }
                        22 -> {
                            val task = gson.fromJson(ad, NewHomeDoubleTask::class.java)
                            task ?: continue
                            cachedItems?.add(task)
                        }
                        21 -> {
                            val task = gson.fromJson(ad, NewHomeSingleTask::class.java)
                            task ?: continue
                            cachedItems?.add(task)
                        }
                        23 -> {
                            // Types 3 and 23 both parse as HomeImageTask.
                            val bannerTool = gson.fromJson(ad, HomeImageTask::class.java)
                            if (bannerTool == null) continue
                            cachedItems?.add(bannerTool)
                        }
                        19 -> {
                            val task = gson.fromJson(ad, HomeToolImageTask::class.java)
                            if (task == null) continue
                            cachedItems?.add(task)
                        }
                        8 -> {//任务分类标题
                            val taskCategoryTitle = gson.fromJson(ad, HomeTaskCategoryTitle::class.java)
                            if (taskCategoryTitle == null) continue
                            cachedItems?.add(taskCategoryTitle)
                        }
                        // Types 9 and 16 both parse as HomeLotteryTask.
                        9,
                        16,
                        -> {//抽奖任务
                            val toolImage = gson.fromJson(ad, HomeLotteryTask::class.java)
                            if (toolImage == null) continue
                            cachedItems?.add(toolImage)
                        }
                        12 -> {
                            // Type 12 ignores its JSON and adds a fresh HomeWifi.
                            val toolImage = HomeWifi()
                            cachedItems?.add(toolImage)
                        }
                        17 -> {
                            // Type 17 parses as ATMTaskInfo, and type 15 below parses as
                            // VideoTaskInfo.
                            val videoTaskInfo = gson.fromJson(ad, ATMTaskInfo::class.java)
                            if (videoTaskInfo == null) continue
                            cachedItems?.add(videoTaskInfo)
                        }
                        15 -> {
                            val videoTaskInfo = gson.fromJson(ad, VideoTaskInfo::class.java)
                            if (videoTaskInfo == null) continue
                            cachedItems?.add(videoTaskInfo)
                        }
                        else -> {

                        }
                    }
                }
            }

        } catch (e: Exception) {
            // The exception is printed, and the items added so far are returned rather than null.
            e.printStackTrace()
        }
        return cachedItems
    }
}
