/*
 * Turns the build's channel string resource into a numeric channel ID using a fixed lookup table.
 */
package tool.osadiw.rule.entity

import kotlin.jvm.JvmStatic

import tool.osadiw.rule.App
import tool.osadiw.rule.R

/**
 * 渠道号
 */
object ChannelIdConfig {
    /**
     * Keys must match the resource text exactly, case included.
     */
    private val values = hashMapOf(
            "huawei" to 8,
            "vivo" to 9,
            "xiaomi" to 11,
            "oppo" to 12,
            "tecent" to 13,
            "wandoujia" to 14,
            "three" to 15,
            "baidu" to 16,
            "meizu" to 17)

    @JvmStatic
    fun getValue(): Int? {
        // Reads the resource on each call, so "vivo" gives 9 and any unlisted text gives null.
        return values[App.getContext().getString(R.string.channel)]
    }
}
