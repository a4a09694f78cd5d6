/*
 * Counts uses of named scenes, keeping the state in KvStore. tryCountScene keeps a lifetime
 * counter under scene + "_num". checkDailyQuota keeps, under the scene name, a JSON list of date
 * strings with one slot per allowed daily use, and claims the first slot not stamped with today's
 * date.
 */
package com.garrilix.common.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.KvStore

/**
 * 场景调用次数控制
 */
object SceneQuota {
    /**
     * Counts on every call, even past the limit: with domain 2 the calls return true, true, false,
     * false. A domain of 0 returns false without counting.
     */
    fun tryCountScene(scene: String, domain: Int): Boolean {
        if (domain == 0) return false
        val key = scene + "_num"
        val cnt = KvStore.getInt(key, 0)
        val now = cnt + 1
        KvStore.putInt(key, now)
        return now <= domain
    }

    fun checkDailyQuota(scene: String, maxDailyCount: Int): Boolean {
        if (maxDailyCount <= 0) return false
        val days: MutableList<String>? = Gson()
            .fromJson(KvStore.getString(scene, ""), object : TypeToken<List<String>>() {}.type)
        val sceneList = if (days == null) {
            ArrayList<String>(30).also { for (i in 0..<30) it.add("") }
        } else if (days.isEmpty()) {
            ArrayList<String>(30).also { for (i in 0..<30) it.add("") }
        } else days
        // maxDailyCount must not exceed the size of the stored list (30 for a new list), or
        // sceneList[i] throws.
        for (i in 0..<maxDailyCount) {
            val date = sceneList[i]
            if (!isTodayScene(date)) {
                val time = DateUtils.getCurrentDate()
                sceneList[i] = time
                KvStore.putString(scene, Gson().toJson(sceneList))
                return true
            }
        }
        return false
    }

    fun isTodayScene(scene: String): Boolean {
        val currentDay = DateUtils.getCurrentDate()
        // An empty current date counts as today, so every slot looks used and checkDailyQuota
        // returns false.
        return TextUtils.isEmpty(currentDay) || currentDay == scene
    }
}
