package com.garrilix.common.network

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zzxy.httplibrary.HttpManager
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import java.security.MessageDigest
import java.util.UUID

/**
 * Network settings and the identity sent with each request. The server's base URL is the system
 * property `walk.baseUrl` if set, else [KEY_BASE_URL] in the app's settings, else [DEFAULT_BASE_URL].
 */
object AppConfig {
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/"
    const val PREFS = "walk_net"
    const val KEY_BASE_URL = "base_url"
    private const val KEY_DID = "device_id"
    private const val KEY_UID = "uid"

    @JvmField
    val gson = Gson()
    private var memoryDid: String? = null

    init {
        HttpManager.getInstance().setBaseUrl { baseUrl() }
    }

    interface Service {
        @FormUrlEncoded
        @POST("{path}")
        fun post(
            @Path(value = "path", encoded = true) path: String,
            @Header("HEADER") header: String,
            @FieldMap form: Map<String, String>
        ): Call<QdResponse<JsonElement>>
    }

    private fun prefs(): SharedPreferences? = try {
        com.garrilix.common.app.AppConfig.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty("walk.baseUrl") ?: prefs()?.getString(KEY_BASE_URL, null) ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun setBaseUrl(url: String) {
        prefs()?.edit()?.putString(KEY_BASE_URL, url)?.apply()
    }

    /** The generic service; Retrofit instances come from [HttpManager], which reads [baseUrl]. */
    @JvmStatic
    fun api(): Service = HttpManager.getInstance().create(Service::class.java)

    /** This install's device id, kept in the settings. */
    @JvmStatic
    @Synchronized
    fun deviceId(): String {
        val p = prefs()
        p?.getString(KEY_DID, null)?.let { return it }
        val did = memoryDid ?: UUID.randomUUID().toString().replace("-", "")
        memoryDid = did
        p?.edit()?.putString(KEY_DID, did)?.apply()
        return did
    }

    /** The user id the server gave; empty until then, when the server knows the user by device id. */
    @JvmStatic
    var uid: String
        get() = prefs()?.getString(KEY_UID, "") ?: ""
        set(value) {
            prefs()?.edit()?.putString(KEY_UID, value)?.apply()
        }

    @JvmStatic
    fun getPostData(): Map<String, String> = mapOf("uid" to uid, "device_id" to deviceId())

    /** The HEADER value: who asks and when; [sign] adds an md5 over those fields, [encode] sends it as base64. */
    @JvmStatic
    fun makeHeader(sign: Boolean, encode: Boolean): String {
        val json = JsonObject()
        json.addProperty("uid", uid)
        json.addProperty("did", deviceId())
        json.addProperty("ts", (System.currentTimeMillis() / 1000).toString())
        if (sign) json.addProperty("sign", md5(json.get("uid").asString + json.get("did").asString + json.get("ts").asString))
        val text = json.toString()
        return if (encode) Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP) else text
    }

    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
