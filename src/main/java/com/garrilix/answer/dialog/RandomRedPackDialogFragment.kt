package com.garrilix.answer.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/** A level's red packet: open it (after a video when it needs one) or close it. */
class RandomRedPackDialogFragment : AnswerNoticeDialogFragment() {
    interface OnRedPackClickListener {
        fun onClose()
        fun onOpen()
    }

    /**
     * Stored before show, because setup reads them when the view is built.
     */
    private var listener: OnRedPackClickListener? = null
    private var title = ""
    private var needVideo = false

    fun setListener(listener: OnRedPackClickListener) {
        this.listener = listener
    }

    /**
     * Overloads DialogFragment.show with extra arguments. The guarded call inside is the
     * two-argument framework show.
     */
    fun show(manager: FragmentManager, tag: String, title: String, needVideo: Boolean) {
        this.title = title
        this.needVideo = needVideo
        if (!isAdded) show(manager, tag)
    }

    override fun setup() {
        titleTv.text = title
        descTv.text = "恭喜获得一个红包"
        // needVideo only changes the label; the fragment itself plays no video.
        confirmTv.text = if (needVideo) "看视频开红包" else "开"
    }

    override fun onConfirmClick() {
        // Both handlers dismiss first and then call the listener, so the listener runs with the
        // dialog already closing.
        dismissAllowingStateLoss()
        listener?.onOpen()
    }

    override fun onCloseClick() {
        dismissAllowingStateLoss()
        listener?.onClose()
    }

    companion object {
        @JvmStatic
        fun newInstance() = RandomRedPackDialogFragment().apply { arguments = Bundle() }
    }
}
