/*
 * load posts to Wallet/info with no form and hands the reply to the callback through asRequest.
 * Because the callback type is contravariant, a callback for any supertype of UserWalletBean is
 * accepted.
 */
package unnamed

import com.garrilix.common.bean.tx.UserWalletBean
import com.garrilix.common.network.mvvm.BaseRepository

/** Loads the user's wallet: balance, withdraw rules and bind states. */
class WalletModel(private val callback: ResultCallback<in UserWalletBean>) : BaseRepository() {
    fun load() {
        post("Wallet/info", UserWalletBean::class.java, null, callback.asRequest())
    }
}
