package com.garrilix.common.utils

import android.text.TextUtils
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.KvStore
import unnamed.Logger

/**
 * ArpuAdStrategy
 * Holds the ad switch configuration and decides whether ads may be shown.
 * 保存广告开关配置并判断广告是否可以展示。
 */
object ArpuAdStrategy {
    private val TAG = ArpuAdStrategy::class.java.name
    private var adSwitchMap: Map<String, Int> = emptyMap()
    private val gson = Gson()

    /**
     * Serializes the provided object to JSON and updates the internal switches.
     * 将提供的对象序列化为 JSON 并更新内部开关。
     *
     * @param data The object containing switch data. 包含开关数据的对象。
     */
    fun serializeAndStore(data: Any?) {
        // A null `data` serializes to "null", which fails parsing and leaves the current switches
        // unchanged.
        try {
            val json = gson.toJson(data)
            updateSwitches(json)
        } catch (ignored: Throwable) {
            // ignore. 忽略。
        }
    }

    // Synchronize updates to the switch map to ensure thread safety.
    // 同步更新开关映射以确保线程安全。
    @Synchronized
    fun updateSwitches(json: String) {
        if (json.isEmpty()) return
        val parsed = parseSwitchJson(json)
        if (parsed != null) {
            // The map is replaced whole, never merged, so keys absent from the new JSON are
            // dropped.
            this.adSwitchMap = parsed
            Logger.log("ArpuAdStrategy", "ad_switch_list =$adSwitchMap")
        }
    }

    /**
     * Checks if a specific ad type exists in the switch configuration.
     * 检查特定广告类型是否存在于开关配置中。
     *
     * @param type The ad type key. 广告类型键。
     * @return True if the switch exists. 如果开关存在则返回 True。
     */
    fun hasSwitch(type: String): Boolean {
        return adSwitchMap[type] != null
    }

    /**
     * Determines whether an ad can be displayed based on the frequency configured in the "ad_switch_list".
     * 根据 "ad_switch_list" 中配置的频率确定是否可以展示广告。
     *
     * @param type The ad type key. 广告类型键。
     * @return True if the ad can be displayed, otherwise False. 如果广告可以展示则返回 True，否则返回 False。
     */
    fun canShowAd(type: String): Boolean {
        // A type with no switch is always shown and never touches the counter.
        val frequency = adSwitchMap[type] ?: return true // Default is to show if no switch is defined. 如果未定义开关，默认展示。
        if (frequency <= 0) return false
        return checkAndAdvanceCounter(type, frequency)
    }

    /**
     * Advances the stored counter modulo the interval.
     * 按间隔取模递增存储的计数器。
     *
     * @param type     Specific ad type. 特定广告类型。
     * @param interval Interval set. 设置的间隔。
     * @return True if the advanced count reached or exceeded the interval. 如果递增后的计数达到或超过间隔，则返回 True。
     */
    private fun checkAndAdvanceCounter(type: String, interval: Int): Boolean {
        // Example with interval 3: stored 0→1 false, 1→2 false, 2→0 true. So the ad shows on every
        // third call, and interval 1 always shows.
        val currentCount = KvStore.getInt("${TAG}_${type}", 0)
        // The counter is keyed by class name plus type, so it persists across restarts and across
        // configuration updates.
        KvStore.putInt("${TAG}_${type}", (currentCount + 1) % interval)
        return currentCount + 1 >= interval
    }

    /**
     * Checks if the switch value of the given type is 1.
     * 检查该类型的开关值是否为 1。
     *
     * @param type "xrhbfbkjlsp" or "zfbqdmrscksp"
     * @return True if the conditions are met. 如果满足条件则返回 True。
     */
    fun isType1Enabled(type: String): Boolean {
        return when {
            type == "xrhbfbkjlsp" -> {
                val value = adSwitchMap[type]
                value != null && value == 1
            }
            type == "zfbqdmrscksp" -> {
                val value = adSwitchMap[type]
                value != null && value == 1
            }
            else -> false
        }
    }

    /**
     * Checks if the switch value of the given type is 2.
     * 检查该类型的开关值是否为 2。
     *
     * @param type "xrhbfbkjlsp" or "zfbqdmrscksp"
     * @return True if the conditions are met. 如果满足条件则返回 True。
     */
    fun isType2Enabled(type: String): Boolean {
        return when {
            type == "xrhbfbkjlsp" -> {
                val value = adSwitchMap[type]
                value != null && value == 2
            }
            type == "zfbqdmrscksp" -> {
                val value = adSwitchMap[type]
                value != null && value == 2
            }
            else -> false
        }
    }

    /**
     * Parses the JSON string into a map of ad keys and their associated values.
     * 将 JSON 字符串解析为广告键及其关联值的映射。
     *
     * @param jsonStr The JSON representation of the ad strategy. 广告策略的 JSON 表示。
     * @return A map containing the ad keys and their integer values, or null if parsing fails. 包含广告键及其整型值的映射，如果解析失败则返回 null。
     */
    private fun parseSwitchJson(jsonStr: String): Map<String, Int>? {
        if (jsonStr.isEmpty()) return null
        return try {
            val resultMap = HashMap<String, Int>()
            val jsonObject = JSONObject(jsonStr)
            for (key in jsonObject.keys()) {
                if (TextUtils.isEmpty(key) || jsonObject.isNull(key)) continue
                // A non-numeric value makes `getInt` throw, which discards the whole parse, so the
                // previous map is kept. Null values and empty keys are skipped.
                resultMap[key] = jsonObject.getInt(key)
            }
            resultMap
        } catch (e: Throwable) {
            null
        }
    }
}
