package com.garrilix.common.bean.walk

/** 百元提现列表到达，首页弹出百元弹窗 */
class BaiYuanTKEvent(val bean: BaiYuanListBean)
