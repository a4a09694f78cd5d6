package com.garrilix.common.bean.walk

/** 首页推荐下载的应用 */
class JumpAppDataBean(
    var logo: String = "",
    var desc: String? = null,
    var btn_text: String? = null,
    var pkg_name: String? = null,
    var down_link: String? = null,
    var yd_app_id: Int? = null,
    var online_xiaomi: Boolean? = false,
    var online_huawei: Boolean? = false,
    var online_oppo: Boolean? = false,
    var online_vivo: Boolean? = false
)
