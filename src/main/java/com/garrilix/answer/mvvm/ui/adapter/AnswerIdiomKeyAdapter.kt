/*
 * Binds the answer keys, setting each key's text, visibility and enabled state from its flags, and
 * acts on two one-shot flags during binding. isAutoClick clicks the key, and isShowGuide posts a
 * highlight guide around its text. Both flags are cleared on use, so a later bind does not repeat
 * them.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.app.Activity
import android.view.View
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.AnswerKeyBean
import unnamed.DensityUtil
import unnamed.KeyGuideComponent
import unnamed.KvStore

class AnswerIdiomKeyAdapter :
    BaseQuickAdapter<AnswerKeyBean, BaseViewHolder>(R.layout.model_item_answer_idiom_key) {

    override fun convert(holder: BaseViewHolder, item: AnswerKeyBean) {
        holder.setText(R.id.idiomKeyTv, item.answer_str)
        if (item.isComplete) {
            holder.itemView.isEnabled = false
            holder.setVisible(R.id.idiomKeyTv, false)
        } else {
            holder.setVisible(R.id.idiomKeyTv, item.isHide.not())
        }
        // This overrides the disable set for completed keys: the item and its text are enabled
        // exactly when isKeyEnable is true.
        holder.itemView.isEnabled = item.isKeyEnable
        holder.setEnabled(R.id.idiomKeyTv, item.isKeyEnable)
        if (item.isAutoClick) {
            // The click fires before the flag is cleared, so a click handler reading the item
            // still sees isAutoClick as true.
            holder.itemView.performClick()
            item.isAutoClick = false
        }

        if (item.isShowGuide) {
            item.isShowGuide = false
            holder.itemView.post {
                showGuide(holder)
            }
        }
    }

    fun showGuide(
        holder: BaseViewHolder
    ) {
        val targetView = holder.itemView.findViewById<View>(R.id.idiomKeyTv)
        val builder = GuideBuilder()
        builder.setTargetView(targetView)
        builder.setAlpha(180)
        // Highlight corners use 10 dp converted to pixels.
        builder.setHighTargetCorner(DensityUtil.dp2px(10f))
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
            }

            // Dismissal stores KEY_ANSWER_GUIDE_2 as true and clicks the key, so the highlighted
            // key is entered as if it had been tapped.
            override fun onDismiss() {
                KvStore.putBoolean("KEY_ANSWER_GUIDE_2", true)
                holder.itemView.performClick()
            }

            override fun `ڌ`() {
            }

            override fun `ᄃ`() {
            }
        })

        builder.addComponent(KeyGuideComponent())
        val guide = builder.createGuide()
        guide.show(holder.itemView.context as Activity)
    }
}
