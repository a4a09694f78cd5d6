/*
 * Sends one POST to Index/appConfig; a non-null body replaces the holder's config and done gets
 * true.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.mvvm.BaseRepository

/** Loads the app configuration (switches, tabs, user data) from the server into [AppConfigHolder]. */
class AppConfigModel : BaseRepository() {
    /**
     * JvmOverloads gives Java a no-argument load. Errors and null bodies report false and leave
     * the old config in place.
     */
    @JvmOverloads
    fun load(done: (Boolean) -> Unit = {}) {
        post("Index/appConfig", AppConfigBean::class.java, null, object : RequestCallback<AppConfigBean> {
            override fun onSuccess(data: AppConfigBean?, code: Int, msg: String?) {
                if (data != null) AppConfigHolder.config = data
                done(data != null)
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) = done(false)
        })
    }
}
