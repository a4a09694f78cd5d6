/*
 * Runs the personal page of the walk home screen. The view model's newUserList is observed and
 * split by entry type into two grids, the header values and the sign-in state. Taps on those grids
 * open activities, web pages or dialogs, or post EventBus events. refreshData fetches fresh data
 * when the page becomes visible to the user; if the view is not visible yet, a flag defers the
 * fetch to the next onResume. The fragment is registered with EventBus from initView until
 * onDestroyView, so SignRefreshEvent is handled only while its view exists. ClickProxy is bound
 * into the layout, and its sign-in button reads vipState and the type 2 entry that onMyListChanged
 * keeps up to date.
 */
package com.garrilix.walk.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.AdPresenter2
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.event.SignRefreshEvent
import com.garrilix.common.event.SignStatusEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.common.utils.AppLaunchUtil
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.VersionHelper
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.garrilix.walk.databinding.FragmentNewUserBinding
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.home.adapter.NewUserAdapter
import com.garrilix.walk.home.adapter.NewUserMoreAdapter
import com.garrilix.walk.home.viewmodel.NewUserViewModel
import com.garrilix.walk.utils.VersionUpdateDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import unnamed.ChatGroupJumper
import unnamed.ImageLoader
import unnamed.KvStore
import unnamed.Logger
import unnamed.StatusBarHelper
import unnamed.setViewHeight
import unnamed.AnalyticsTracker2

/**
 * BaseDbFragment supplies mViewModel and mDatabind, typed here as NewUserViewModel and
 * FragmentNewUserBinding.
 */
class NewUserFragment : BaseDbFragment<NewUserViewModel, FragmentNewUserBinding>() {

    /**
     * Both adapters are created on first use in setupRecyclerViews, and onMyListChanged fills
     * them.
     */
    private val userAdapter by lazy { NewUserAdapter() }
    private val userMoreAdapter by lazy { NewUserMoreAdapter() }
    /**
     * Taken from the type 2 entry on every list update. It stays null until the first list arrives
     * and is passed as it is in SignStatusEvent.
     */
    private var signInBean : NewerSevenSignInBean? =null
    /**
     * Set when the page becomes visible to the user before its view is visible, and consumed by
     * onResume.
     */
    private var pendingRefresh = false
    /**
     * Created on the first sign click that reaches the load step, then reused for later clicks.
     */
    private var webView: JLWebView? = null

    inner class ClickProxy {
        fun onSignClick() {
            // vipState holds today's sign-in finish flag, set in onMyListChanged and forced to
            // true by the refresh event. When it is true, the click loads the type 2 entry's
            // qlq_url instead of posting a sign-in event.
            if (mViewModel.vipState.value == true){

                AnalyticsTracker2.trackEvent(AppConfig.instance,"mypage-click","count-popup-click","去领"+StringLabels.getText22())

                // Returns only when a list exists but has no type 2 entry. If newUserList has no
                // value yet, myList is null, the code goes on and the final load falls back to an
                // empty string.
                val myList = mViewModel.newUserList.value?.filter { it.type==2 }
                if (myList != null) {
                    if (myList.isEmpty()) return
                }
                // Without that package installed, a toast is shown and the click ends.
                if (!AppLaunchUtil.isPackageInstalled("com.eg.android.AlipayGphone")){
                    ToastHelper.show("请先安装"+StringLabels.getText20()+"宝客户端")
                    return
                }else{
                    if (webView==null) webView = JLWebView(context,activity)
                    webView?.loadUrl(myList?.get(0)?.data?.qlq_url?:"")
                }

            }else{
                // The sign-in flow is started by event, carrying the cached signInBean, which may
                // still be null.
                EventBus.getDefault().post(SignStatusEvent(true, signInBean))
                AnalyticsTracker2.trackEvent(AppConfig.instance,"mypage-click","count-popup-click","去签到")
            }
        }
        fun onRedeemClick(){
            // The home pager switches to the main page first. The withdraw sheet is posted 50 ms
            // later on the root view's queue, so it shows after the page change.
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
            mDatabind.root.postDelayed({ showWithdrawPage() }, 50)
        }
        private fun showWithdrawPage() {
            // The delayed runnable can run after the view is torn down, so it checks
            // isFragmentDestroyed before using the fragment manager.
            if (isFragmentDestroyed()) return
            WithdrawFragment.newInstance().show(mActivity.supportFragmentManager)
        }
    }

    private fun refreshData() {
        StatusBarHelper.resetStatusBar(activity)
        // The request's result arrives through the newUserList observer in createObserver.
        mViewModel.requestNewUser()
        showTodayFirstAd()
    }

    private fun showTodayFirstAd() {
        Logger.d("NewUserFragment", "show_today_first_ad=${AppConfigHolder.config.cpad_switch_mrscjrwdym}")
        // A switch value of 0 turns the ad off entirely.
        if (AppConfigHolder.config.cpad_switch_mrscjrwdym == 0){
            return
        }
        // The ad runs when DateUtils.isWithinDays(63) returns false or no KEY_ENTER_MINE value is
        // stored yet. Storing the current date afterwards makes the second condition false for
        // later calls.
        if (!DateUtils.isWithinDays(63) || TextUtils.isEmpty(KvStore.getString("KEY_ENTER_MINE",""))) {// 今天第一次广告
            AdPresenter.getInstance(mActivity).showAd(1022, null, mActivity)
            val tempCurrentDate = DateUtils.getCurrentDate()
            KvStore.putString("KEY_ENTER_MINE", tempCurrentDate)
        }
    }

    /**
     * 检查版本更新
     */
    private fun checkVersionUpdate(info: UpdateInfoBean?) {
        // A null info shows the up-to-date toast. Any non-null info whose version differs from the
        // installed version code, higher or lower, opens the update dialog.
        if (info==null) ToastUtils.showToast("当前已是最新版本")
        if (info != null) {
            if (info.version != VersionHelper.getVersionCode()) {
                VersionUpdateDialog().show(this, info)
            } else {
                ToastUtils.showToast("当前已是最新版本")
            }
        }
    }


    /**
     * 根据类型处理列表数据
     */

    private fun onMyListChanged(myList: List<NewUserModel.Result.MyList>) {
        // Each entry is handled by its type: 5 fills the first grid, 4 the second grid and 2 the
        // header and sign-in state. Other types, and entries with null data, are skipped.
        myList.forEach {
            it.data?.let { data ->
                when (it.type) {
                    5 -> {
                        val newList = ArrayList<NewUserModel.Result.MyList.Data.NewList>()
                        for (i in 0 until data.list.size) {
                            val s: String = data.list[i].text
                            // The items with these three texts are hidden from the grid, and their
                            // URLs are stored in KvStore under the text as key. For example, five
                            // type 5 items that include two of these texts give a three-item grid.
                            if (s == ("注销" + StringLabels.getText04())) {
                                KvStore.putString("注销", data.list[i].url)
                            } else if (s == "应用权限说明") {
                                KvStore.putString("应用权限说明", data.list[i].url)
                            } else if (s == "第三方SDK列表") {
                                KvStore.putString("第三方SDK列表", data.list[i].url)
                            } else {
                                newList.add(data.list[i])
                            }
                        }
                        // Marks the last remaining item as the end of the list. If every item of
                        // type 5 was one of the three stored links, newList is empty and no
                        // item is marked.
                        if (newList.isNotEmpty()) newList[newList.size - 1].end = true
                        userAdapter.setNewData(newList)
                    }
                    4 -> userMoreAdapter.setNewData(data.list)
                    2 -> {
                        loadHeadImage(data.userhead)
                        mViewModel.versionText.value = data.gold.toString()
                        mViewModel.avatarUrl.value = data.money
                        // Overwritten on every list update, so the sign click always posts the
                        // latest sign data.
                        signInBean = data.signData
                        mViewModel.vipState.value = data.signData.today_finish
                        mViewModel.statusText.value = data.signData.qlt_src
                    }
                }
            }
        }
    }


    /**
     * 加载头像
     */
    private fun loadHeadImage(url: String) {
        // Called both for the type 2 entry's userhead and for each loginState value.
        ImageLoader.loadCircle(mActivity, url, mDatabind.ivHead)
    }


    private fun showMinePagePopup() {
        // The popup is shown only when isLoggedIn returns false.
        if (AppConfig.instance.isLoggedIn()){
            return
        }
        val menuBuilder = AdPresenter2(mActivity)
        menuBuilder.setAdConfig(1, "我的页面")
        menuBuilder.showAd(mDatabind.mineEntry,mActivity)
    }
    /**
     * 我的条目
     */
    private fun setupRecyclerViews() {
        // A one-column grid, which makes the items of this list a single column.
        mDatabind.rvUser.setupRecycler(GridLayoutManager(context, 1), userAdapter, false)
        // The tapped item is matched by its text. Three fixed texts open local screens or request
        // a version check; any other item opens its url in WebViewActivity, titled with its text.
        userAdapter.setOnItemClickListener { _, _, position ->
            when (userAdapter.data[position].text) {
                "关于我们" -> {
                    val intent = Intent(userAdapter.context, AboutActivity::class.java)
                    startActivity(intent)
                }
                "设置" -> {
                    val intent = Intent(userAdapter.context, UserSettingActivity::class.java)
                    userAdapter.context.startActivity(intent)
                }
                "版本更新" -> mViewModel.requestNewVersion("" + VersionHelper.getVersionCode(),true)
                else -> {
                    WebViewActivity.start(
                        mActivity,
                        userAdapter.data[position].url,
                        userAdapter.data[position].text,
                        true
                    )
                }
            }
        }
        mDatabind.rvMore.setupRecycler(GridLayoutManager(context, 2), userMoreAdapter, false)
        userMoreAdapter.setOnItemClickListener { adapter, view, i ->
            val newUserBean = userMoreAdapter.getItem(i)
            // Style 1 items are matched by url substrings in the order shown, so a url containing
            // two of them takes the first match, and a url with none of them does nothing. Style 2
            // opens the url as a web page titled with the item's title.
            if (newUserBean.style==1){
                if (newUserBean.url.contains("qunhongbao")){
                    ChatGroupJumper.jumpToChatGroupHome(mActivity)
                }else if(newUserBean.url.contains("chouhongbao")) {
                    val intent = Intent(userMoreAdapter.context, InnerSplashActivity::class.java)
                    intent.putExtra(InnerSplashActivity.EXTRA_SOURCE, 3)
                    userMoreAdapter.context.startActivity(intent)
                }
                else if (newUserBean.url.contains("hongbaoyu")) {
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
                } else if (newUserBean.url.contains("tixianjilu")) {
                    startActivity(Intent(mActivity, NewWithDrawDataActivity::class.java))
                } else if (newUserBean.url.contains("paihang")) {
                    // ViewModelProvider(this) scopes AnswerHomeViewModel to this fragment, so
                    // repeated taps reuse one instance.
                    XPopup.Builder(mActivity).asCustom(RankDialog(mActivity, ViewModelProvider(this)[AnswerHomeViewModel::class.java])).show()
                }
            }else if (newUserBean.style==2){
                WebViewActivity.start(
                    mActivity,
                    userMoreAdapter.data[i].url,
                    userMoreAdapter.data[i].title,
                    true
                )
            }
            // Logged for every tapped item, whatever its style.
            AnalyticsTracker2.trackEvent(AppConfig.instance,"mypage-click","count-popup-click",userMoreAdapter.data[i].title)
        }
    }

    /**
     * 观察者模式和LiveData
     */
    override fun createObserver() {
        // The observers use viewLifecycleOwner, so they stop with the view and are added again
        // when the view is recreated.
        super.createObserver()
        mViewModel.apply {
            loginState.observe(viewLifecycleOwner) {
                loadHeadImage(it)
            }
            newUserList.observe(viewLifecycleOwner) {
                onMyListChanged(it)
            }

            updateInfo.observe(viewLifecycleOwner) {
                checkVersionUpdate(it)
            }
        }
    }

    override fun initData() {
        // initData only decides whether to show the page popup; data loading waits for the
        // visibility callbacks.
        showMinePagePopup()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        mDatabind.viewModel = mViewModel
        mDatabind.click = ClickProxy()
        StatusBarHelper.setTranslucentStatusBar(mActivity)
        // flTranslucent is given the status bar's height, so content starts below the translucent
        // bar set just above.
        mDatabind.flTranslucent.setViewHeight(StatusBarHelper.getStatusBarHeight(mActivity))
        setupRecyclerViews()
    }

    override fun onDestroyView() {
        // Unregistering here matches the registration in initView, so no event reaches a fragment
        // whose view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**签到刷新事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyRefreshSignEvent(event: SignRefreshEvent?) {
        if (isFragmentDestroyed() || event == null) return
        // The first type 2 entry's today_finish is changed in place on the current list value. No
        // new value is posted, so observers are not notified. vipState is then set to true
        // directly, and a fresh request replaces the list.
        val filter = mViewModel.newUserList.value?.filter { it.type==2 }
        if (!filter.isNullOrEmpty()) {
            val id = mViewModel.newUserList.value?.indexOf(filter[0]) ?: -1
            if (id!=-1 && id< (mViewModel.newUserList.value?.size?:0)) mViewModel.newUserList.value?.get(id)?.data?.signData?.today_finish = true
        }
        mViewModel.vipState.value = true
        mViewModel.requestNewUser()
    }

    override fun onResume() {
        super.onResume()
        Logger.d("NewUserFragment","NewUserFragment onResume")
        if (pendingRefresh) {
            // The flag is cleared before refreshing, so one deferral triggers exactly one refresh.
            pendingRefresh = false
            refreshData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A refresh runs at once only when the view is already visible. Otherwise, such as before
        // the view is attached, it is deferred to onResume through pendingRefresh.
        if (isVisibleToUser) {
            if (isVisible) {
                refreshData()
            } else {
                pendingRefresh = true
            }
        }
    }
}
