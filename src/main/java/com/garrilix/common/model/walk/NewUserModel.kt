package com.garrilix.common.model.walk

import com.garrilix.common.bean.xyjb.NewerSevenSignInBean

/** “我的”页面数据 */
class NewUserModel {
    /** 页面的各个区块，type 2 用户信息, 4 更多功能, 5 设置条目 */
    class Result(
        var list: List<MyList> = emptyList()
    ) {
        class MyList(
            var type: Int = 0,
            var data: Data? = null
        ) {
            class Data(
                var userhead: String = "",
                var gold: Int = 0,
                var money: String? = null,
                var signData: NewerSevenSignInBean = NewerSevenSignInBean(),
                var qlq_url: String? = null,
                var list: MutableList<NewList> = mutableListOf()
            ) {
                /** 一个条目；end 在本地标记列表最后一项；style 1 原生页面, 2 网页 */
                class NewList(
                    var text: String = "",
                    var url: String = "",
                    var title: String = "",
                    var icon: String = "",
                    var style: Int = 0,
                    var end: Boolean = false
                )
            }
        }
    }
}
