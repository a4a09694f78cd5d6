/*
 * A base DialogFragment that runs the UI side of a withdrawal flow whose steps are emitted by a
 * WithdrawBaseViewModel. Setup runs in order: onCreateView inflates the binding and styles the
 * window, and onViewCreated then creates the ViewModel, calls initView and createObserver, and
 * starts network watching after a delay. ViewModel events open the pay-bind popup, the verify
 * dialog, the permission request or an ad. An EventBus message with code 999 then resumes the
 * withdrawal at the stage that continueState reports.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventMessage
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback2
import unnamed.DismissListener
import unnamed.RewardVideoPresenter

/**
 * 封装DialogFragment抽象类，这里的泛型VM是ViewModel，尽量继承jetpack架构的ViewModel，保证生命周期安全
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> :
    DialogFragment() {

    /**
     * Notified from clearDismissState, so both dismiss and dismissWithResult notify it once before
     * the dialog closes.
     */
    private var dismissListener: DismissListener? = null
    lateinit var mDatabind: DB

    /**
     * Assigned in onViewCreated, so reading it or viewModel earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel
    /**
     * Registered in initView; if a subclass overrides initView without calling super, this stays
     * null and the permission request below silently does nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var dismissBlocked = false
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * Stored by dismissWithResult and not read anywhere in this class.
     */
    private var dismissResult: Any? = null

    /**
     * The ViewModel is scoped to this fragment, so it is kept across configuration changes of the
     * dialog and cleared with it.
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * Set to true in onCreateView and reset to false in clearDismissState when the dialog is
     * dismissed.
     */
    private var viewCreated = false
    /**
     * Posts the delayed network-observer setup; onDestroy clears it so a pending post cannot run
     * after destruction.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme and only removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel must exist before initView, which calls attachActivity on it, and before
        // createObserver subscribes to its events.
        super.onViewCreated(view, savedInstanceState)

        //开启懒加载
        lazyLoadPending = true
        //创建ViewModel
        mViewModel = createViewModel()
        //页面事件的监听的注册
        initView(savedInstanceState)
        //观察者的注册
        createObserver()
        //请求数据
        initData()
    }

    /**
     * 懒加载标记，在onResume中延迟注册网络状态监听
     */
    private var lazyLoadPending = true

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * The setup proceeds only while the lifecycle reports STARTED and the lazy flag is still set,
     * so it is posted at most once per view until the flag is cleared.
     */
    private fun onVisible() {
        if (lifecycle.currentState !== Lifecycle.State.STARTED
            || !lazyLoadPending
        ) {
            return
        }
        // With the default lazyLoadTime, network observation begins 300 ms after onResume.
        handler.postDelayed({ initNetworkObserver() }, lazyLoadTime())
    }

    /**
     * 可以通过实现这个方法，修改延迟加载数据的时间
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * 初始化网络状态监听
     */
    private fun initNetworkObserver() {
        // The delay means the fragment may have left its activity by now, so it exits without
        // registering.
        if (isFinishedOrDetached()) {
            return
        }
        NetworkStateManager.instance
            .mNetworkStateCallback.observeInFragment(
                this,
                Observer { netState ->
                    if (!lazyLoadPending) {
                        onNetworkStateChanged(netState)
                    }
                })
        lazyLoadPending = false
    }

    /**
     * 添加ViewModel事件监听
     */
    open fun createObserver() {
        Log.e("mingyu", "base-createObserver")
        // Subclasses that override createObserver must call super, or none of these flow steps
        // react.
        mViewModel.payBindStep.observe(this, {
            Log.e("mingyu", "base-收到事件")
            showPayBindDialog(it)
        })

        mViewModel.verifyState.observe(this, {
            //内容验证处理
            if (mViewModel.verifyInfo()?.needVerify() == true) {
                val verifyContent = mViewModel.verifyInfo()?.verifyContent()
                showVerifyDialog(verifyContent!!)
            } else {
                mViewModel.submitWithdraw()
            }

        })
        mViewModel.permissionEvent.observe(this, {
            //权限申请处理
            requestPhoneStatePermission()
        })

        mViewModel.emptyObserve.observe(this, {
        })

        // The position 999 passed here is the same number that onContinueEvent checks as its event
        // code.
        mViewModel.showAdEvent.observe(this@BaseWithdrawDialogFragment, {
            val mContext = requireActivity()
            requestInterstitialAd(mContext, 999)
        })

        mViewModel.successDialog.observe(this@BaseWithdrawDialogFragment, {
            Log.e("mingyu", "successDialogType:${mViewModel.successDialogType()}")
            mViewModel.successDialogType()
        })
    }

    open fun showVerifyDialog(verifyContent: String) {
        // Each call builds a new dialog, and it can be closed by tapping outside, by the close
        // icon, or by confirming.
        val udc = CommonDialog(activity, true)
        udc.setCanceledOnTouchOutside(true)
        val view: View =
            View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val msgView = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<TextView>(R.id.verify_btn)
        val closeView = view.findViewById<ImageView>(R.id.closeIv)
        // The content is rendered as HTML markup, not as plain text.
        msgView.text = Html.fromHtml(verifyContent)
        verifyBtn.setOnClickListener {
            udc.dismiss()
            //确认提现
            mViewModel.submitWithdraw()
        }
        closeView.setOnClickListener {
            udc.dismiss()
        }
        udc.setView(view)
        if (!udc.isShowing) udc.show()
    }

    private fun showPayBindDialog(step: Int) {
        // Without an attached activity, no popup is shown and the step is dropped.
        val activity = activity ?: return
        val builder = XPopup.Builder(activity)
        // The bind button passes back the pay type; the cancel button calls the second callback.
        val popupView = PayBindDialog(activity, step, { mViewModel.onBindConfirm() }, { mViewModel.onBindCancel() })
        builder.asCustom(popupView)
        popupView.show()
    }

    /**
     * 权限申请处理
     */
    private fun requestPhoneStatePermission() {

        // Only READ_PHONE_STATE is checked; if it is already granted, the withdrawal starts
        // without any prompt.
        val activity = activity
        if (activity != null) {
            // 收集未授予的权限
            val permissions: MutableList<String> = ArrayList()
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                !=
                PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            if (permissions.size == 0) {
                mViewModel.startWithdraw()
            } else {
                permissionLauncher?.launch(permissions.toTypedArray())
            }
        }
    }

    fun requestInterstitialAd(activity: Activity, adPositionId: Int) {
        // The ad presenter is fetched once and reused, while a fresh RewardVideoPresenter is built
        // for each request.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        val fullScreenPagePresenter = RewardVideoPresenter(activity, 5000)
        fullScreenPagePresenter.setPosition(adPositionId, "", "")
        fullScreenPagePresenter.setCallback(null)
        if (adPresenter != null) {
            adPresenter?.showAd(
                activity,
                fullScreenPagePresenter.title,
                AdCallback2(fullScreenPagePresenter)
            )
        }
    }

    open fun initData() {}

    /**
     * 网络变化监听 子类重写
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, including the delayed
        // initNetworkObserver post.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the guarded register in initView, so each new view registers once and
        // unregisters when it is torn down.
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When a subclass reports the dismissal as blocked, the base DialogFragment dismiss
        // handling is skipped.
        if (!isDismissBlocked()) {
            super.onDismiss(dialog)
        }
    }

    open fun dismissWithResult(result: Any? = null) {
        dismissResult = result
        clearDismissState()
        try {
            // Dismissing while allowing state loss lets this run after the host has saved its
            // state; any exception is printed instead of thrown.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        clearDismissState()
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any existing instance of this fragment is removed first, then it is shown again;
            // exceptions are printed, so a failed show leaves the dialog hidden.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun isDismissBlocked(): Boolean = dismissBlocked

    fun setOnDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    /*************↓↓↓↓↓↓************ 生命周期 ***************↓↓↓↓↓**************/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewCreated = true
        // The window is styled before the content is inflated; if no dialog or window exists yet,
        // styling is skipped.
        applyWindowStyle()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container,false)
        // Binding expressions then follow this fragment's lifecycle, so LiveData in the layout
        // updates only while it is active.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    fun isViewCreated(): Boolean = viewCreated

    open fun isFinishedOrDetached(): Boolean {
        // A missing activity counts as finished, so callers treat a detached fragment the same as
        // a closing one.
        val activity = activity ?: return true
        return activity.isFinishing ||
            activity.isDestroyed ||
            !isAdded ||
            isDetached
    }

    private var gravity : Int = Gravity.CENTER
    private fun applyWindowStyle() {
        val dialog = dialog ?: return
        val window = dialog.window
        if (activity == null || window == null ) return
        // The dialog cannot be cancelled by back press or by touching outside, so it closes only
        // through dismiss calls.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val params = window.attributes
        params.gravity = gravity
        window.setBackgroundDrawable(ColorDrawable(0))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        // The window fills the screen width and dims what lies behind it at 0.82.
        window.setDimAmount(0.82f)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    private fun clearDismissState() {
        dismissListener?.notifyDismiss()
        viewCreated = false
    }

    /*************↓↓↓↓↓↓************ 子类重写 ***************↓↓↓↓↓**************/
    /**
     * 布局
     */
    abstract fun layoutId(): Int

    /**
     * 初始化view和事件 子类重写
     */
    open fun initView(savedInstanceState: Bundle?) {
        // The check avoids a double registration when initView runs again for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewModel.attachActivity(requireActivity())
        // The callback ignores the grant result, so the withdrawal starts whether or not the
        // permission was granted.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { result ->
            mViewModel.startWithdraw()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(msg: EventMessage?) {
        val eventCode = msg?.code
        // A null message or any other code is ignored; for code 999, continueState 0 resumes a
        // normal withdrawal, 1 resumes a verified one, and any other value does nothing.
        if (eventCode == 999) {
            val state = mViewModel.continueState()
            when(state){
                0 -> mViewModel.continueWithdraw(mViewModel.verifyInfo())
                1 -> mViewModel.continueVerifyWithdraw(mViewModel.verifyInfo())
            }
        }
    }
}
