/*
 * Binds each level entry to a tile in a RecyclerView row; BaseQuickAdapter calls convert once per
 * visible row. The tile's text, colour and background follow gkStatus. A description line appears,
 * with an animation, only for entries whose withdraMsg has text.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCGInfoBean

class AnswerLevelAdapter :BaseQuickAdapter<IdiomCGInfoBean.IdiomLevel,BaseViewHolder>(R.layout.item_answer_idiom_level) {

    override fun convert(holder: BaseViewHolder, item: IdiomCGInfoBean.IdiomLevel) {
        val passNumTv = holder.getView<TextView>(R.id.passNumTv)
        val txDes = holder.getView<TextView>(R.id.txDesTv)
        // Holders are reused, so hiding must also clear the animation; otherwise a recycled row
        // could keep the animation attached for an earlier item.
        if (item.withdraMsg.isNullOrEmpty()){
            txDes.visibility = View.GONE
            txDes.clearAnimation()
        }else{
            txDes.visibility = View.VISIBLE
            txDes.setAnimation(AnimationUtils.loadAnimation(txDes.context,
                R.anim.dialog_anwer_level_anim
            ))
        }
        // 关卡状态：1 已通过，2 当前关卡，3 未开放
        when(item.gkStatus){
            1 ->{
                passNumTv.setTextColor(Color.parseColor("#806E3C28"))
                passNumTv.text = "${item.gkNum}\n关"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            2 ->{
                passNumTv.setTextColor(Color.WHITE)
                passNumTv.text = "当前\n关卡"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_selected)
            }
            3 ->{
                passNumTv.setTextColor(Color.parseColor("#6E3C28"))
                passNumTv.text = "……"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
            else ->{
                // A status outside 1 to 3 shows the level number like a passed level, but in the
                // text colour used for status 3.
                passNumTv.setTextColor(Color.parseColor("#6E3C28"))
                passNumTv.text = "${item.gkNum}\n关"
                passNumTv.setBackgroundResource(R.mipmap.answer_img_guanqia_normal)
            }
        }
    }
}
