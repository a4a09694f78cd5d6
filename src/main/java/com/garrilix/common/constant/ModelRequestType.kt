/*
 * Enumerates the kinds of page sub-module data requests; the constants carry no fields or
 * behaviour, so only their identity and declaration order tell them apart.
 */
package com.garrilix.common.constant

/**
 * 定义页面子模块数据请求的枚举类型
 */
enum class ModelRequestType {

    NEW_HEADER_TASK_MODEL_DATA,
    NEW_HOME_STEP_MODEL_DATA,
    NEW_HOME_STEP_MODEL_TIME,
    NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW,
    NEW_NET_FLOW_MODEL_EXCHANGE_GOLD,
    NEW_NET_FLOW_MODEL_SIGN,
    NEW_NET_FLOW_MODEL_FLOW_REWARD,
    NEW_RANDOM_TX_MODEL,
    NEW_WITHDRAW_MONEY_MODEL,
    NEW_YI_DUN_VERIFY_MODEL,
    NEW_YI_DUN_VERIFY_ERROR_MODEL,
    NEW_USER_AUTH_MODEL,
    NEW_TI_XIAN_MODEL,//新提现页面
    NEW_MONEY_TI_XIAN_MODEL,//余额提现
    
    SIGN_REMIND_SUBSIDY_MODEL,//签到提醒补贴
    BAI_YUAN_HUO_DONG_MODEL,//百元活动
}
