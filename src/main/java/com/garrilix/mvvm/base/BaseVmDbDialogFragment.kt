/*
 * Base dialog that inflates a data-bound layout, creates its view model and runs the subclass's
 * setup hooks once the view exists. onStart sizes the window (full width, full or wrapped height,
 * transparent background, the chosen gravity) and applies the touch-outside rule. Every close
 * passes through onDismiss, which notes cancels, lets isFlowPending hold back DialogFragment's own
 * dismiss handling, and posts a DialogEvent with the tag and the result; closing through
 * dismissWithResult sets that result before the event.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.utils.DialogUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import org.greenrobot.eventbus.EventBus
import unnamed.DialogEvent

/**
 * A dialog with a data-bound layout ([layoutId] into [mDatabind]) and its own view model
 * ([mViewModel]); once the view exists it calls [initView], [createObserver] and [initData].
 * When it closes it posts a [DialogEvent] with the tag it was shown under and its result.
 */
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    /**
     * True from inflation until the next dismiss; read through isViewCreated.
     */
    private var viewCreated = false
    /**
     * Read only in onStart, so a change after the dialog has started shows at the next start.
     */
    private var gravity = Gravity.CENTER
    /**
     * Cleared at each inflation so that a reshown dialog does not report an earlier result.
     */
    private var result: Any? = null
    /**
     * Set by onCancel and cleared at the end of onDismiss, so it marks only the close under way.
     */
    private var canceled = false

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    /** Whether the dialog fills the screen rather than wrapping its content. */
    open fun isFullScreen() = false

    /** Whether a touch outside the dialog closes it (subclasses answer under either name). */
    open fun canDismissByTouch() = false
    open fun disMissOnTouchOutside() = canDismissByTouch()

    /** Whether a window closed by code leaves the dialog's flow going on until the dialog ends itself. */
    open fun isFlowPending() = false

    /** Where the dialog sits on the screen, a [Gravity] value; call before it shows. */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewCreated = true
        result = null
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this dialog fragment, not to the activity, so it is not shared with the host.
        mViewModel = ViewModelProvider(this)[getVmClazz<Class<VM>>(this)]
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // With no dialog or window yet there is nothing to size, and the whole setup is skipped.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        dialog.setCanceledOnTouchOutside(disMissOnTouchOutside())
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is always full; the height follows isFullScreen.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (isFullScreen()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(gravity)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        canceled = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With isFlowPending true, a close that was not a cancel skips DialogFragment's own
        // dismiss handling; a cancel always runs it.
        if (canceled || !isFlowPending()) super.onDismiss(dialog)
        viewCreated = false
        // A cancel (back, a touch outside) ends the dialog through the same path as its own close.
        if (canceled) dismissWithResult()
        canceled = false
        EventBus.getDefault().post(DialogEvent(tag, result))
    }

    /** Closes the dialog, also after the state was saved, ending with [result]. */
    open fun dismissWithResult(result: Any? = null) = onResultDismiss(result)

    /** The same as [dismissWithResult], under the name some dialogs use. */
    open fun onResultDismiss(data: Any?) {
        // Stored before dismissing, so the DialogEvent posted in onDismiss carries it.
        result = data
        dismissSafely()
    }

    /** Closes the dialog if it is open, also after the state was saved. */
    fun dismissSafely() {
        // A dialog that is not added is left alone.
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Hides the loading spinner shown over the app. */
    fun dismissLoading() = DialogUtils.dismissLoading()

    /** The dialog is on screen. */
    val isShowing: Boolean get() = dialog?.isShowing == true

    fun isDialogShowing() = isShowing

    /** The view exists and the dialog has not been dismissed since. */
    fun isViewCreated() = viewCreated

    /** True once the dialog can show nothing more: it is detached, or its activity is finishing or gone. */
    fun isDetachedOrDestroyed(): Boolean {
        val activity = activity
        // isFinishing and isDestroyed together cover both an activity that is closing and one
        // already gone.
        return !isAdded || activity == null || activity.isFinishing || activity.isDestroyed
    }

    fun isDialogInvalid() = isDetachedOrDestroyed()
}
