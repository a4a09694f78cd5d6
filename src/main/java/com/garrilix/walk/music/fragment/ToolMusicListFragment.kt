/*
 * Shows a music catalog as tabs. initData asks the view model for the list, and the observer
 * splits the items into groups: the first group holds every item, and each later group holds a run
 * of adjacent items that share a series name. setupMusicPager builds one two-column grid page per
 * group and binds the tab indicator to the matching titles. Tapping an item wraps its title, URL
 * and cover into MusicData and opens the play screen through the result launcher. An OK result
 * from that screen is passed on to the host activity.
 */
package com.garrilix.walk.music.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppConfig
import com.garrilix.common.event.EventMessage2
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ToolFragmentMusicListBinding
import com.garrilix.walk.music.adapter.ToolMusicListAdapter
import com.garrilix.walk.music.data.MusicData
import com.garrilix.walk.music.viewmodel.ToolMusicListViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.MusicModel
import unnamed.StatusBarHelper
import unnamed.ViewHeightUtils

class ToolMusicListFragment : BaseDbFragment<ToolMusicListViewModel, ToolFragmentMusicListBinding>() {

    /**
     * Tab labels, kept index-aligned with musicGroups so that tab i titles page i; both lists are
     * rebuilt together on each catalog emission.
     */
    private val tabTitles = arrayListOf<String>()
    private val musicGroups = mutableListOf<List<MusicModel.MusicItem>>()

    /**
     * Created on first use; the same instance is bound to the layout and used by the item clicks.
     */
    private val proxyClick by lazy { MusicPlayNavigator() }
    /**
     * Stays null until initView registers it, and openPlayer skips the launch while it is null.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun layoutId(): Int = R.layout.tool_fragment_music_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxyClick = proxyClick
        mDatabind.viewModel = mViewModel
        activity?.run {
            StatusBarHelper.setTranslucentStatus(this)
            ViewHeightUtils.setHeight(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(this))
        }
        mDatabind.includeTitle.titleBar.setTitle("冥想音乐")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {
            }

            override fun onRightClick(titleBar: TitleBar) {
            }
        })

        // Registered before any item can be tapped, so openPlayer has a launcher to use.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Passes the play screen's OK on to whoever started this activity, with an
                    // empty data intent.
                    mActivity.setResult(Activity.RESULT_OK, Intent())
                }
            }
        AnalyticsTracker2.getInstance().onEvent(AppConfig.appContext, "musichomepg-show")

    }

    override fun createObserver() {
        super.createObserver()
        // Each emission replaces all tabs. A null model or a null list clears the titles and
        // groups but does not rebuild the pager.
        mViewModel.musicLiveData.observe(this) { musicModel ->
            tabTitles.clear()
            musicGroups.clear()
            // For example, items A(s1), B(s1) and C(s2) give three tabs: the initial label with
            // [A,B,C], s1 with [A,B] and s2 with [C]. Only adjacent items share a tab, so a series
            // interrupted by another series yields two tabs with the same title. An empty list
            // yields no tabs and zero pages.
            musicModel?.musicList?.let { items ->
                var groupList = mutableListOf<MusicModel.MusicItem>()
                var currentSeries = "全部"
                // The first tab holds every item
                groupList.addAll(items)
                items.forEach { item ->
                    if (item.seriesName == currentSeries) {
                        groupList.add(item)
                    } else {
                        // The first mismatch closes the all-items group under the initial label.
                        if (groupList.isNotEmpty()) {
                            tabTitles.add(currentSeries)
                            musicGroups.add(groupList)
                        }
                        currentSeries = item.seriesName
                        groupList = mutableListOf()
                        groupList.add(item)
                    }
                }
                // Don't forget to add the last group
                if (groupList.isNotEmpty()) {
                    tabTitles.add(currentSeries)
                    musicGroups.add(groupList)
                }
                setupMusicPager()
            }
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.loadMusicList()
    }

    private fun setupMusicPager() {
        // Position indexes musicGroups, which follows the same order as tabTitles.
        mDatabind.recyclerViewPager.setupPages(this, musicGroups.size) { rv, position ->
            val layoutManager = GridLayoutManager(rv.context, 2)
            layoutManager.orientation = GridLayoutManager.VERTICAL
            rv.layoutManager = layoutManager
            rv.adapter = ToolMusicListAdapter().apply {
                setList(musicGroups[position])
                // pos indexes the adapter's own data, which is this page's group.
                setOnItemClickListener { _, _, pos ->
                    proxyClick.openPlayer(
                        MusicData(
                            (data[pos] as MusicModel.MusicItem).musicTitle,
                            (data[pos] as MusicModel.MusicItem).musicUrl,
                            (data[pos] as MusicModel.MusicItem).coverUrl
                        )
                    )
                }
            }
        }
        mDatabind.magicIndicator.bindViewPager2(
            mDatabind.recyclerViewPager.viewPager2,
            tabTitles,
            false,
            2
        )
        // Returns to the first tab, the all-items group, after each rebuild.
        mDatabind.recyclerViewPager.viewPager2.setCurrentItem(0)
    }

    inner class MusicPlayNavigator {
        fun openPlayer(data: MusicData) {
            // The new fragment is passed to createIntent. Its arguments are set, and the launch
            // made, only if an intent comes back.
            ToolMusicPlayFragment().apply {
                val bundle = Bundle().apply {
                    // The play screen reads the track under the key MusicData.
                    putSerializable("MusicData", data)
                }
                val intent =
                    BaseReplaceFragmentActivity.createIntent(this, this@ToolMusicListFragment.mActivity)
                intent?.let {
                    arguments = bundle
                    resultLauncher?.launch(intent)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Posts this message code on the default EventBus when the fragment is destroyed.
        EventBus.getDefault().post(
            EventMessage2(
                1020
            )
        )

    }

}
