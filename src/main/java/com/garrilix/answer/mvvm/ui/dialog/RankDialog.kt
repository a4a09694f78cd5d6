/*
 * Shows a centered leaderboard popup with a level tab (type 0) and a gold tab (type 1), fed by
 * AnswerHomeViewModel.rankResult. onCreate binds the layout, sets up the list, starts observing
 * and requests data. Every result goes through handleResult, which fills the user's own rank
 * header, the top three podium views and the adapter. The active tab is kept in binding.type, and
 * one response carries both tabs' lists, so switching tabs re-renders the cached result.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.mvvm.ui.adapter.RankAdapter
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.HomeViewModel
import com.garrilix.common.network.Status
import com.garrilix.common.utils.StringLabels
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class RankDialog(mContext: Context, private val mVm: AnswerHomeViewModel) : BaseCenterPopupView(mContext),HomeViewModel {

    /**
     * Null until onCreate binds; every later access is null-safe, so UI updates before then do
     * nothing.
     */
    private var binding: DialogRankBinding? = null
    private val rankAdapter by lazy { RankAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rank
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            dialog = this@RankDialog
            type = 0
            viewModel = mVm
            clickHandler = ClickHandler()
            // The spinner is cleared by whichever comes first: any observed result or the delayed
            // fallback below.
            refreshLayout.setOnRefreshListener {
                getData()
                //4秒后停止加载
                root.postDelayed({
                    refreshLayout.isRefreshing = false
                }, 4000)
            }
        }
        setupRecycler()
        observeResult()
        getData()
    }

    private fun setupRecycler() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPx(8), 0, false))
            adapter = rankAdapter
        }
    }

    private fun observeResult() {
        // observe takes a LifecycleOwner, so the dialog itself bounds delivery; the tab is read
        // from binding.type when each value arrives.
        mVm.rankResult.observe(this) {
            binding?.refreshLayout?.isRefreshing = false
            handleResult(binding?.type ?: 0, it)
        }
    }

    /**
     * Only SUCCESS changes the header and lists; other statuses just store the response on the
     * binding and leave the last rendered data in place.
     */
    private fun handleResult(type: Int, udc: ApiResponse<RankBean.Result>) {
        binding?.response = udc
        val userRankItem: RankBean.Result?
        when (udc.status) {
            Status.SUCCESS -> {
                userRankItem = udc.data
                if (type == 0) { // 闯关信息
                    binding?.userRank = userRankItem?.level_user_rank
                    binding?.rankText?.text = userRankItem?.level_user_rank?.guan
                } else { // 现金信息
                    binding?.userRank = userRankItem?.user_gold_rank
                    // In gold mode both the header amount and userRank are read from
                    // user_gold_rank.
                    binding?.rankText?.text = Html.fromHtml("已获<font color='#F0393A'>${userRankItem?.user_gold_rank?.gold ?: ""}${StringLabels.text32}</font>")
                }
                val levelList = if (type == 0) userRankItem?.level_list else userRankItem?.gold_list
                // A missing or empty list for the active tab hides the podium group, shows the
                // no-data text and clears the adapter.
                if (levelList.isNullOrEmpty()) {
                    binding?.gpRank?.gone()
                    binding?.tvNoData?.visible()
                    rankAdapter.setShowType(0)
                    rankAdapter.setList(emptyList())
                } else {
                    binding?.gpRank?.visible()
                    binding?.tvNoData?.gone()
                    rankAdapter.apply {
                        setShowType(type)
                        setList(getListAfterTop(if (type == 0) userRankItem?.level_list else userRankItem?.gold_list))
                    }
                    // The podium takes the first three entries of the same list whose remainder
                    // went to the adapter.
                    bindTopItems(binding?.type ?: 0, userRankItem?.level_list, userRankItem?.gold_list)
                }
            }

            else -> {}
        }
    }

    private fun bindTopItems(type: Int, levelList: List<RankBean.Result.RankItemBean>?, goldList: List<RankBean.Result.RankItemBean>?) {
        val list = if (type == 0) levelList else goldList
        if (!list.isNullOrEmpty()) {
            bindTopItem(type, binding?.firstView, list[0])
        }
        if ((list?.size ?: 0) > 1) {
            bindTopItem(type, binding?.secondView, list?.get(1))
        }
        if ((list?.size ?: 0) > 2) {
            bindTopItem(type, binding?.thirdView, list?.get(2))
        }
    }

    private fun bindTopItem(type: Int, firstView: FirstThreeView?, item: RankBean.Result.RankItemBean?) {
        firstView?.apply {
            setHeadImg(item?.pic ?: "")
            setName(item?.uname ?: "暂无名字")
            // Level mode shows guan as is; gold mode passes an HTML string with the amount in red
            // to setPass.
            val passText = if (type == 0) item?.guan ?: "" else "已获<font color='#F0393A'>${item?.gold ?: ""}${StringLabels.text32}</font>"
            setPass(passText)
        }
    }

    private fun getListAfterTop(list: List<RankBean.Result.RankItemBean>?): List<RankBean.Result.RankItemBean> {
        // Skips the podium entries: a 5-item list yields items 3 and 4, while a list of 3 or fewer
        // gives an empty adapter even though the podium still shows.
        return if (list.isNullOrEmpty() || list.size <= 3) emptyList() else list.subList(3, list.size)
    }

    private fun getData() {
        // The same request serves both tabs, since handleResult reads level_list and gold_list
        // from one response.
        mVm.requestRank("2")
    }

    /**
     * Tapping the active tab does nothing. Otherwise the cached rankResult value is re-rendered
     * for the new tab, and a request is made only when no value has arrived yet.
     */
    private fun setType(type: Int) {
        if (binding?.type == type) return
        binding?.type = type
        mVm.rankResult.value?.let {
            handleResult(binding?.type ?: 0, it)
        } ?: getData()
    }

    inner class ClickHandler {
        fun onLevelTab() {
            setType(0)
        }

        fun onGoldTab() {
            setType(1)
        }

        fun onClose() {
            dismiss()
        }
    }

    /**
     * Reload from HomeViewModel repeats the rank request.
     */
    override fun onReload() {
        getData()
    }
}
