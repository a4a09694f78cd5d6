package com.garrilix.common.bean.walk

/** ATM 提现页用户信息 */
class UserInfo
