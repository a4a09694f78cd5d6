/*
 * Context extensions that read and write switch settings in the private switch_manage_prefs file:
 * a host flag, a port, a channel and a tool IP, each under its own key. Setters write through the
 * core-ktx edit block, which applies asynchronously by default. Getters return a fixed default
 * when a key has never been written.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import com.garrilix.switch_manage.constants.HostValues

/**
 * Returns false until a value is set, and logs every read through DebugLog.
 */
fun Context.isCurrentHost(): Boolean {
    return this.getSharedPreferences(
        "switch_manage_prefs",
        Context.MODE_PRIVATE
    ).run {
        getBoolean(
            "current_is_host", false
        ).also {
            DebugLog.instance.debug("", "isCurHost=$it")
        }
    }
}

/**
 * A null argument is stored as false, so this setter always writes a definite boolean.
 */
fun Context.setCurrentHost(isHost: Boolean?) {
    this.getSharedPreferences(
        "switch_manage_prefs",
        Context.MODE_PRIVATE
    ).edit {
        putBoolean(
            "current_is_host",
            isHost == true
        )
    }
}

/**
 * Returns a hard-coded default string when nothing is stored; the value stays a string and is
 * never parsed as a number.
 */
fun Context.getPortNum(): String? {
    val sharedPreferences = this.getSharedPreferences(
        "switch_manage_prefs",
        Context.MODE_PRIVATE
    )
    return sharedPreferences.getString(
        "current_port_num",
        "8088"
    )
}

fun Context.setPortNum(port: String) {
    this.getSharedPreferences(
        "switch_manage_prefs",
        Context.MODE_PRIVATE
    ).edit {
        putString(
            "current_port_num",
            port
        )
    }
}

fun Context.setChannelNum(channel: String) {
    this.getSharedPreferences(
        "switch_manage_prefs",
        Context.MODE_PRIVATE
    ).edit {
        putString(
            "current_channel_num",
            channel
        )
    }
}

fun Context.getChannelNum(): String? {
    val sharedPreferences = this.getSharedPreferences(
        "switch_manage_prefs",
        Context.MODE_PRIVATE
    )
    // The default comes from HostValues.current_channel_num, read at the time of each call.
    return sharedPreferences.getString(
        "current_channel_num",
        HostValues.current_channel_num
    )
}

fun Context.setToolIp(ip: String) {
    this.getSharedPreferences(
        "switch_manage_prefs",
        Context.MODE_PRIVATE
    ).edit {
        putString(
            "current_ip_address_for_tool",
            ip
        )
    }
}

/**
 * Returns a fixed address literal when no IP has been stored.
 */
fun Context.getToolIp(): String? {
    val sharedPreferences = this.getSharedPreferences(
        "switch_manage_prefs",
        Context.MODE_PRIVATE
    )
    return sharedPreferences.getString(
        "current_ip_address_for_tool",
        "10.1.10.111"
    )
}
