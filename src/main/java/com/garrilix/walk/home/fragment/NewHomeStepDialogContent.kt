package com.garrilix.walk.home.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.event.GoldAnimEvent
import com.garrilix.common.event.RedPacketAnimEvent
import com.garrilix.walk.R
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.DpUtils
import unnamed.Logger

class NewHomeStepDialogContent(
    private val action: Int,
    private val fragment: NewHomeStepFragment,
    private val dialog: QueueDialogFragment,
    private val amount: Double
) : QueueDialogFragment.DialogContent {

    override fun getLayout(): Int =
        if (action == 1) R.layout.dialog_animation_gold else R.layout.dialog_animation_redpacket

    override fun onDialogReady(dialog: Dialog, view: View) {
        fragment.homePresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockGoldText = true
        fragment.homePresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockMoneyText = true
        EventBus.getDefault().post(HomeGuideEvent(10000))

        val animView = view.findViewById<LottieAnimationView>(R.id.animationView)
        // Looping is off so the animation reaches its end and the listener's end callback fires.
        animView.loop(false)
        animView.addAnimatorListener(NewHomeStepAnimatorListener(this.dialog, fragment))

        animView.post {
            playRewardAnimation(animView, action, amount)
        }

        view.post {
            drawCutoutMask(view, action, this.dialog)
        }
    }

    companion object {
        /** 播放奖励动画，并按类型发出金币或红包的动画事件 */
        private fun playRewardAnimation(view: LottieAnimationView, action: Int, amount: Double) {
            Logger.d("刷新首页999", "")
            // Alongside playback, an ad is preloaded and the amount is posted in a gold event for
            // action 1 or in a red-packet event otherwise.
            view.playAnimation()
            AdManager.preloadAd(AdManager.getInstance())
            when (action) {
                1 -> EventBus.getDefault().post(
                    GoldAnimEvent(amount, 0.0, 2000L)
                )
                else -> EventBus.getDefault().post(
                    RedPacketAnimEvent(amount, 0.0, 2000L)
                )
            }
        }

        /**
         * 画半透明遮罩，并在金币或红包区域挖出圆角矩形；出错时关闭对话框
         */
        private fun drawCutoutMask(view: View, action: Int, dialog: QueueDialogFragment) {
            try {
                val h = view.height; val w = view.width
                // Before layout the size is zero, and Bitmap.createBitmap throws for a zero width
                // or height, so the mask is skipped in that case.
                if (h <= 0 || w <= 0) return
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.parseColor("#CC000000"))
                val paint = Paint()
                val cornerRadius = DpUtils.dpToPx(22f)
                // DST_OUT erases the dark fill wherever the rounded rectangle is drawn, which cuts
                // a hole through which the area under that rectangle shows.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                val rect = if (action == 1) NewMainStepItemViewBinder.withdrawRect else NewMainStepItemViewBinder.moneyWithdrawRect
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
                view.setBackgroundDrawable(BitmapDrawable(bitmap))
            } catch (_: Throwable) {
                // Any failure, such as running out of memory for the full-size bitmap, closes the
                // dialog, here passing false rather than true.
                dialog.dismissDialog(false)
            }
        }
    }
}
