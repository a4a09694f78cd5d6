/*
 * Shows one shared Lottie finger overlay that points at a single home-screen guide target at a
 * time, cycling through three candidate guides. showFingerView tries guides starting from
 * stepIndex; each guide method looks up a target container, attaches the finger there through
 * attachFingerView and records currentTask. If no guide finds a target, the finger is detached and
 * currentTask is cleared. scheduleFingerShow, called with the shown task's type, waits one second,
 * advances stepIndex and tries again, with all Handler work running on the main looper.
 */
package com.garrilix.walk.guide

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.HomeTaskViewBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder

@SuppressLint("StaticFieldLeak")
object GuideFingerHelper {

    /**
     * Inflated once and then moved between containers, so every guide reuses the same view
     * instance.
     */
    private var fingerView: View? = null
    private val handler = Handler(Looper.getMainLooper())
    private var currentTask: GuideTask? = null
    /**
     * Only the size of this array is used, to bound the loop and wrap stepIndex.
     */
    private val actions = arrayOf(0,1,2)
    /**
     * Kept between calls, so cycling resumes from the guide last shown or tried.
     */
    private var stepIndex = 0
    private var available = true

    //返回是否已经启动动画
    fun showFingerView(showCashMoney : Boolean): Boolean {
        // Setting available to false means a repeat call while a guide is showing does nothing
        // until setAvailable(true) or onDelayedShow re-enables it.
        if (available || currentTask == null) {
            available = false
            val function: (index: Int) -> Boolean = {
                when (it) {
                    0 -> {
                        showFirstGuide(showCashMoney)
                    }

                    1 -> {
                        showSignGuide()
                    }

                    2 -> {
                        showForTaskId(0)
                    }

                    else -> {
                        false
                    }
                }
            }
            // Runs actions.size times. Each failure advances stepIndex modulo 3, so starting at 1
            // it tries 1, 2 and then 0. On success it returns with stepIndex still pointing at the
            // guide shown.
            actions.forEachIndexed { index, _ ->
                if (function.invoke(stepIndex)) {
                    return true
                } else {
                    stepIndex = (stepIndex + 1) % actions.size
                }
            }
            // Reached only when all three guides found no target.
            removeFingerView()
        }
        return false
    }

    fun setAvailable(available: Boolean) {
        this.available = available
    }

    fun showForTaskId(taskId: Int): Boolean {
        var result = false
        // Adds the x and y of each view from the layout upward, stopping at the first view whose
        // parent has the id homeFrameLayout, then attaches the finger to that frame. For example,
        // a layout at (10,20) in a row at (0,300) whose parent is the frame's child gives
        // (10,320).
        HomeTaskViewBinder.guideButtonLays.forEach { (id, layout) ->
            var current: ViewGroup = layout
            if (id == taskId) {
                if (current.parent != null) {
                    var point = IntArray(2)
                    var parent: Any? = current.parent
                    while (parent != null) {
                        if (parent is View && parent.id == R.id.homeFrameLayout) {
                            break
                        } else {
                            point[0] += current.x.toInt()
                            point[1] += current.y.toInt()
                            // If an ancestor is not a ViewGroup, the walk stops, and the check
                            // below attaches nothing.
                            current = parent as? ViewGroup ?: break
                            parent = current.parent
                        }
                    }
                    (parent as? ViewGroup)?.also {
                        attachFingerView(it,false)
                        fingerView?.x = point[0].toFloat()
                        fingerView?.y = point[1].toFloat()
                        fingerView?.requestLayout()
                        currentTask = GuideTask(2)
                        result = true
                    }
                }
            }
        }
        return result
    }

    fun showSignGuide(): Boolean {
        var result = false
        NewMainStepItemViewBinder.taskGroupMap.forEach { (type, parent) ->
            if (type.type == "signed" || type.type == "choutixian") {
                // Only entries whose times is zero or below get the finger. When several match,
                // each one reattaches the finger, so the last in map order keeps it.
                if (type.times <= 0) {
                    attachFingerView(parent,false)
                    result = true
                    currentTask = GuideTask(1)
                }
            }
        }
        return result
    }

    fun showFirstGuide(showCashMoney : Boolean): Boolean {
        var result = false
        NewMainStepItemViewBinder.taskGroupMap.forEach { (type, parent) ->
            if (type.type == "lmkhb") {
                if (type.times <= 0) {
                    attachFingerView(parent,showCashMoney)
                    result = true
                    // Mirrors the finger for right-side containers. resetFingerView sets scaleX
                    // back to 1 only when the finger moves to a new parent.
                    if (parent.id == R.id.guide_right_top_lay || parent.id == R.id.guide_right_bottom_lay) {
                        fingerView?.findViewById<View>(R.id.guideFingerView)?.scaleX = -1f
                    }
                    currentTask = GuideTask(0)
                }
            }
        }
        return result
    }

    fun scheduleFingerShow(type: Int,showCashMoney : Boolean) {
        if (currentTask?.type == type) {
            // Clears every pending post first, so only the latest delayed show remains.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                onDelayedShow(type,showCashMoney)
            }, 1000)
        }
    }

    fun attachFingerView(parent: ViewGroup, showCashMoney : Boolean): Boolean {
        val fingerView = fingerView ?: createFingerView(parent).also { fingerView = it }
        if(showCashMoney){
            fingerView.findViewById<View>(R.id.cashRedTipsTv)?.visibility = View.VISIBLE
        }else{
            fingerView.findViewById<View>(R.id.cashRedTipsTv)?.visibility = View.GONE
        }
        val group = fingerView.parent as? ViewGroup
        if (group != null) {
            // With the same parent, the position and mirroring are kept as they are.
            if (group == parent) {
                //替换到新task 但是 parent 是同一个
            } else {
                resetFingerView()
                group.removeView(fingerView)
                parent.addView(fingerView)
            }
        } else {
            resetFingerView()
            parent.addView(fingerView)
        }
        // Posted so the animation starts after the view has been attached.
        fingerView.post {
            playFingerAnimation()
        }
        return true
    }

    private fun removeFingerView() {
        currentTask = null //重置回到newTask
        val parent = fingerView?.parent
        if (parent is ViewGroup) {
            parent.removeView(fingerView)
        }

    }

    private fun onDelayedShow(type: Int,showCashMoney : Boolean) {
        // Re-checks the type because the task may have changed during the one-second delay.
        if (currentTask?.type == type) {
            available = true
            stepIndex = (stepIndex + 1) % actions.size
            showFingerView(showCashMoney)
        }
    }

    private fun resetFingerView() {
        fingerView?.x = 0f
        fingerView?.y = 0f
        fingerView?.findViewById<View>(R.id.guideFingerView)?.scaleX = 1f
    }

    private fun playFingerAnimation() {
        fingerView?.findViewById<LottieAnimationView>(R.id.guideFingerView)?.playAnimation()
    }

    private fun createFingerView(v: ViewGroup): View {
        // Not attached to the root here; attachFingerView adds the view to its parent.
        val view = LayoutInflater.from(v.context).inflate(R.layout.layer_guide_finger_answer, v, false)
        view.findViewById<TextView>(R.id.cashRedTipsTv)?.text =
            "继续领${StringLabels.getText24()}\n马上就可以${StringLabels.getText36()}了"
        return view
    }

    fun getCurrentTask(): GuideTask? {
        return currentTask
    }

    data class GuideTask(
        val type: Int,
        val ext: Any? = null
    )
}
