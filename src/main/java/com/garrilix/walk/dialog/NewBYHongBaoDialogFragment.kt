/*
 * Shows a dialog whose list of roll data scrolls through its items on its own, with a title built
 * from the bean's total count. setData must store the bean before the view is built, because
 * initView sets up the list and starts the timer only when the bean's totalNum and rollData are
 * both non-null. Once running, an Rx interval drives a shared smooth scroller one position further
 * on each tick. Every way out (the close icon, the action button, or the view being destroyed)
 * disposes that subscription, so no tick reaches a view that is gone.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.BaiYuanTKAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class NewBYHongBaoDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private var bean: BaiYuanListBean? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: BaiYuanTKAdapter? = null
    private var smoothScroller: LinearSmoothScroller? = null

    companion object {
        private val tag = "NewBYHongBaoDialogFragment"

        fun newInstance(): NewBYHongBaoDialogFragment {
            val fragment = NewBYHongBaoDialogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        fun getTag(): String {
            return tag
        }
    }

    /**
     * Holds the auto-scroll subscription; startTimer sets it, and cancelTimer disposes it and
     * resets it to null.
     */
    private var disposable: Disposable? = null

    /**
     * Does nothing when there is no subscription or it is already disposed, so calling it more
     * than once is harmless.
     */
    private fun cancelTimer() {
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * Both buttons close through here, so the timer stops whichever one was tapped.
     */
    private fun closeDialog() {
        super.dismissDialog(true)
        cancelTimer()
    }

    private fun startTimer() {
        // Disposes any earlier subscription first so that only one interval drives the scroller at
        // a time.
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        disposable =
            Observable.interval(
                1000,
                2 * 1000,
                TimeUnit.MILLISECONDS
            ) // 延时1秒后，每2秒发送一个事件
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程里执行回调
                .subscribe {
                    // The interval emits 0, 1, 2 and so on, so the first tick, one second after
                    // start, targets item 0, the next, two seconds later, targets item 1, and so
                    // on.
                    smoothScroller?.targetPosition = it.toInt()
                    recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
                }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                closeDialog()
            }
            R.id.btnLay -> {
                // Posts the page-switch event before closing, so listeners receive it even though
                // the dialog is going away.
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
                closeDialog()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        cancelTimer()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        val btnLay = view.findViewById<View>(R.id.btnLay)
        closeIv = view.findViewById(R.id.closeIv)
        closeIv.setOnClickListener(this)
        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        btnLay.setAnimation(
            AnimationUtils.loadAnimation(
                ctx,
                R.anim.dialog_double_btn_anim
            )
        )
        // With no bean, or a bean missing either value, the buttons still work but the list, title
        // and timer are left unset.
        val totalNum = bean?.totalNum ?: return
        val rollData = bean?.rollData ?: return
        adapter = BaiYuanTKAdapter()
        recyclerView = view.findViewById(R.id.hd_list_rv)
        val titleTv = view.findViewById<TextView>(R.id.hd_title_tv)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = XLinearLayoutManager(view.context)
        adapter?.setList(rollData)
        titleTv.text = Html.fromHtml(
            view.context.getString(
                R.string.bai_yuan_title,
                totalNum.toString(),
                StringLabels.getText29()
            ), Html.FROM_HTML_MODE_COMPACT
        )
        // One scroller object is reused for every tick; only its target position changes before
        // each startSmoothScroll call.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START stops each scroll with the target item aligned to the top of the
                // list.
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // The value is milliseconds per pixel, so on a screen with density 3 each pixel
                // takes 1 ms and a 300-pixel row takes about 300 ms.
                return 3f / displayMetrics?.density!!
            }
        }
        startTimer()
    }

    override fun getLayoutId() = R.layout.dialog_bai_yuan_huo_dong

    /**
     * Only the bean is kept for initView; the module label is set from StringLabels, not from the
     * mode type argument.
     */
    fun setData(
        modeType: String?,
        errorCode: Int,
        data: BaiYuanListBean
    ) {
        this.bean = data
        moduleType = "百${StringLabels.getText32()}活动弹窗"
    }
}
