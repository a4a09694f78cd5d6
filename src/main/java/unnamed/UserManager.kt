/*
 * Reads and writes the signed-in user's details. The id lives in AppConfig.uid, and the token,
 * name and picture live in KvStore under fixed keys. The setters turn a null into an empty string,
 * so every getter returns text, empty when unset. getInstance and get return the object itself, so
 * Java callers can write UserManager.getInstance().
 */
package unnamed

import com.garrilix.common.network.AppConfig

/**
 * The signed-in user: the id the server gave (kept by the network settings) and the session
 * token it gave with it. Both are empty before sign-in.
 */
object UserManager {
    private const val KEY_TOKEN = "user_token"
    private const val KEY_NAME = "USER_NAME"
    private const val KEY_PIC = "user_pic"

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun get() = this

    /**
     * Read on every access, never cached, so a change to AppConfig.uid shows up at once.
     */
    val userId: String get() = AppConfig.uid

    val uid: String get() = userId

    fun readUid(): String = userId

    fun getToken(): String = KvStore.getString(KEY_TOKEN, "")

    /** Keeps the token the server gave at sign-in (empty to sign out). */
    fun setToken(token: String) = KvStore.putString(KEY_TOKEN, token)

    /**
     * Signed in means the id is not empty; the token is not consulted.
     */
    fun isLoggedIn() = userId.isNotEmpty()

    /** The name the user signed in with (a WeChat nickname), empty before. */
    fun getUserName(): String = KvStore.getString(KEY_NAME, "")

    fun setUserName(name: String?) = KvStore.putString(KEY_NAME, name ?: "")

    /** The user's picture (a WeChat head image URL), empty before. */
    fun getUserPic(): String = KvStore.getString(KEY_PIC, "")

    fun setUserPic(pic: String?) = KvStore.putString(KEY_PIC, pic ?: "")
}
