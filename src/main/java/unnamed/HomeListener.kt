/*
 * Every callback defaults to a no-op, so a host overrides only what it uses. showReward,
 * onGoldChanged and onRefreshHost forward to onGoldReward, onGoldText and onRefresh. Overriding
 * those three therefore also covers calls made through the other names.
 */
package unnamed

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean

/** What the home step views ask of the page that hosts them. */
interface HomeListener {
    fun onRefresh() {}
    fun openNineLottery() {}
    fun openThousandsYuan() {}
    fun onSignData(bean: NewerSevenSignInBean?, fromClick: Boolean) {}
    fun onGoldText(gold: String) {}
    fun onGoldReward(gold: Int, isSign: Boolean) {}
    fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {}
    fun onEmpty() {}
    fun onTaskClick(bean: MainHeaderTaskBean?) {}
    fun onGoldRefresh() {}
    fun onFloatClick() {}
    fun onToolImageClick() {}
    fun showReward(gold: Int, isSign: Boolean) = onGoldReward(gold, isSign)
    fun onGoldChanged(gold: String) = onGoldText(gold)
    fun onRetry() {}
    fun onRefreshHost() = onRefresh()
}
