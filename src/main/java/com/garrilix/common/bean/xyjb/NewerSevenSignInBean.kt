/*
 * Holds the state of a seven-day sign-in screen as a mutable data class whose fields are all
 * nullable and defaulted, so an instance can be built with no arguments. The default button and
 * balance texts are assembled from StringLabels each time an instance is created without them, and
 * daily_gold carries the per-day entries.
 */
package com.garrilix.common.bean.xyjb

import com.garrilix.common.utils.StringLabels

/**
 * 新七日签到 bean
 */
data class NewerSevenSignInBean(
    var signed_finish: Boolean? = false,//是否完成七日签到 0 未完成七日，1结束
    var today_finish: Boolean? = false,
    var title: String? = "",
    var daily_gold: List<DailyGold>? = emptyList(),
    var bind_ali: Boolean? = false,
    var txgz_url: String? = "",//微信规则H5地址
    var shengyu_money: String? = "0",//剩余
    var btn_text: String? = "点我${StringLabels.getText36()}",
    var yue_text: String? = "${StringLabels.getText19()}保留至${StringLabels.getText36()}完毕",
    var gdydz_qiandao_text1: String? = "",//广告引导按钮
    var qlt_src: String? = "", //获取签到文字示例图片转链
    var sign_pop_switch: Boolean? = true,//签到后弹窗开关，0关闭 1开启 没有这个字段就是存在
    var tx_daata: NewerSignInWithdrawInfoBean? = NewerSignInWithdrawInfoBean(), //七日签到提现进度
    var click_from:Int?=-1         //0零元购 1七日签到
) {
    /**
     * One day's entry, where the first eight fields have defaults but the last seven do not, so
     * every construction must supply captcha_id through type. Of those, today, type and both
     * verify flags are non-nullable.
     */
    data class DailyGold(
        var is_signed: Int? = 0,//是否签到 0：未签到 1：已签到 2：可领取 3：可补签
        var status: String? = "", //补签状态
        var is_today: Boolean? = false,
        var day: Int? = 1,
        var money: Int? = 0,
        var jlsp_num: Int? = 0,
        var today_is_qdtx: Boolean? = false, //当天签到是否提现
        var withdraw_id: String? = "", //提现id
        var captcha_id: String?,
        var verify_mode: String?,
        var is_verify_captcha: Boolean,
        var is_verify_phone: Boolean,
        var jiaobiao: String?,
        var today: Int,
        var type: String      //'like_strategy': # 喜欢攻略 'yszt_friend': # 邀请好友 'dj_depositing': # 点金存钱罐金额
    )
}
