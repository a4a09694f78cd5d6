/*
 * Binds the cells of an idiom puzzle grid, choosing one look per cell from its item's flags. A
 * cell is drawn only when its item id equals its layout position; otherwise it collapses to zero
 * size. In a drawn cell, disabled, completed, filled, selected-empty and plain states are checked
 * in that order, each setting background, text color and which Lottie animation runs. A wrong
 * answer in a selected cell shakes it and plays an error sound. For the first such entry only, it
 * also posts a highlight guide whose dismissal clicks the cell.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCharsBean
import unnamed.AdManager
import unnamed.IdiomGuideComponent
import unnamed.KvStore

class AnswerIdiomAdapter :
    BaseQuickAdapter<IdiomCharsBean.GridsBean, BaseViewHolder>(R.layout.model_item_answer_idiom) {

    /**
     * One instance shared by all cells: scales to 108% around the centre over 500 ms, played once
     * per completed item.
     */
    private val scaleAnim = ScaleAnimation(
        1.0f, 1.08f, 1.0f, 1.08f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 500
    }

    /**
     * Moves 10 px right and back along a two-cycle interpolator, 300 ms per run and repeated once,
     * for a wrong selected entry.
     */
    private val shakeAnim = TranslateAnimation(0f, 10f, 0f, 0f).apply {
        interpolator = CycleInterpolator(2f)
        repeatCount = 1
        duration = 300
    }

    /**
     * Only the first wrong selected entry after this adapter is created schedules showGuide, even
     * if that guide then returns early.
     */
    private var shownCount = 0

    /**
     * 设置item的显示和隐藏
     */
    private fun setVisibility(isVisibility: Boolean, itemView: View) {
        // Hiding also zeroes both dimensions so the slot takes no space in the grid; showing
        // restores wrap height and full width. Assigning layoutParams back makes the view lay out
        // again.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        if (isVisibility) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
            layoutParams.height = 0
            layoutParams.width = 0
        }
        itemView.layoutParams = layoutParams
    }

    /**
     * Casts context to Activity, so the adapter must be attached in an Activity context.
     */
    private fun isHostFinished() =
        (context as Activity).isFinishing || (context as Activity).isDestroyed

    @SuppressLint("ResourceType")
    private fun showGuide(itemView: View) {
        // The guide runs from a post, so the host may be finishing by then; it is also skipped
        // once KEY_ANSWER_GUIDE_3 is true, which dismissal stores.
        if (isHostFinished()) {
            return
        }
        if (KvStore.getBoolean("KEY_ANSWER_GUIDE_3", false)) {
            return
        }
        //添加高亮区域
        val builder = GuideBuilder()
        builder.setTargetView(itemView)
        builder.setAlpha(0)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
            }

            override fun onDismiss() {
                KvStore.putBoolean("KEY_ANSWER_GUIDE_3", true)
                // Dismissal clicks the highlighted cell, so its click handling runs as if the user
                // had tapped it.
                itemView.performClick()
            }

            override fun `ڌ`() {
            }

            override fun `ᄃ`() {
            }
        })

        builder.addComponent(IdiomGuideComponent())
        val guide = builder.createGuide()
        guide.show(context as Activity)
    }

    override fun convert(holder: BaseViewHolder, item: IdiomCharsBean.GridsBean) {
        // Example: the item with id 4 is drawn only when bound at layout position 4; at any other
        // position its cell collapses.
        if (item.id == holder.layoutPosition) {
            setVisibility(true, holder.itemView)
            val itemLay = holder.getView<FrameLayout>(R.id.itemLay)
            val idiomTv = holder.getView<TextView>(R.id.idiomTv)
            val animIv = holder.getView<ImageView>(R.id.animIv)
            val selectAnimal = holder.getView<LottieAnimationView>(R.id.selectAnimal)
            val errorAnimal = holder.getView<LottieAnimationView>(R.id.errorAnimal)
            //设置文案
            idiomTv.text = item.idiom
            // Each branch stops and hides whichever Lottie view it does not use, because a
            // recycled holder may still show an animation from another state.
            if (item.isDisIdiom) {
                //灰色背景，不可选
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_dis)
                idiomTv.setTextColor(Color.parseColor("#A5A5A5"))
                selectAnimal.cancelAnimation()
                selectAnimal.visibility = View.INVISIBLE
                errorAnimal.cancelAnimation()
                errorAnimal.visibility = View.INVISIBLE
                return
            }
            if (item.isComplete) {
                //设置绿色背景
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_right)
                idiomTv.setTextColor(context.getColor(R.color.white))
                selectAnimal.cancelAnimation()
                selectAnimal.visibility = View.INVISIBLE
                errorAnimal.cancelAnimation()
                errorAnimal.visibility = View.INVISIBLE
                // The flag is set on the item before posting, so the scale plays once per item
                // even when the cell is bound again later.
                if (item.isShowAnim.not()) {
                    item.isShowAnim = true
                    idiomTv.post {
                        idiomTv.startAnimation(scaleAnim)
                    }
                }
                return
            }
            // A filled space is judged by comparing its text with rightKey; an empty space falls
            // through to the selected or plain branch.
            if (item.isSpace && !TextUtils.isEmpty(item.idiom)) {
                if (!TextUtils.equals(item.idiom, item.rightKey)) {
                    //错误的答案
                    idiomTv.setTextColor(context.getColor(R.color.color_ff2b2b))
                    selectAnimal.cancelAnimation()
                    selectAnimal.visibility = View.INVISIBLE
                    //黄色，按住
                    if (item.isSelect) {
                        itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed_none)
                        // The error animation starts in a post, after binding has finished.
                        itemLay.post {
                            errorAnimal.visibility = View.VISIBLE
                            errorAnimal.playAnimation()
                        }
                        itemLay.startAnimation(shakeAnim)
                        //播放提示音
                        AdManager.playErrorSound()
                        // Raising shownCount to 1 before the post means no later wrong entry
                        // schedules another guide from this adapter.
                        if (shownCount == 0) {
                            shownCount++
                            itemLay.post {
                                showGuide(holder.itemView)
                            }
                        }
                    } else {
                        //白色 黑色字未确定时
                        itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                        errorAnimal.cancelAnimation()
                        errorAnimal.visibility = View.INVISIBLE
                    }
                } else {
                    idiomTv.setTextColor(context.getColor(R.color.color_482e0c))
                    //白色 黑色字确定时
                    itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                    errorAnimal.cancelAnimation()
                    errorAnimal.visibility = View.INVISIBLE
                    selectAnimal.cancelAnimation()
                    selectAnimal.visibility = View.INVISIBLE
                }
            } else if (item.isSpace && item.isSelect) {
                //选中待输入状态
                //黄色
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_default_none)
                // Selected but empty: the error animation is stopped and the select animation is
                // started in a post.
                errorAnimal.cancelAnimation()
                errorAnimal.visibility = View.INVISIBLE
                itemLay.post {
                    selectAnimal.visibility = View.VISIBLE
                    selectAnimal.playAnimation()
                }
                idiomTv.setTextColor(context.getColor(R.color.color_482e0c))
            } else {
                //未选中状态
                //白色
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_default)
                idiomTv.setTextColor(context.getColor(R.color.color_482e0c))
                selectAnimal.cancelAnimation()
                selectAnimal.visibility = View.INVISIBLE
                errorAnimal.cancelAnimation()
                errorAnimal.visibility = View.INVISIBLE
            }
        } else {
            setVisibility(false, holder.itemView)
        }
    }
}
