/*
 * level_list and gold_list each pair with the user's own entry (level_user_rank, user_gold_rank);
 * all entries share RankItemBean, whose values are all strings.
 */
package com.garrilix.common.bean.qcjb

class RankBean {
    class Result {
        var level_user_rank: RankItemBean? = null
        var user_gold_rank: RankItemBean? = null
        var level_list: List<RankItemBean>? = null
        var gold_list: List<RankItemBean>? = null

        class RankItemBean {
            var rank_num: String? = null
            var uname: String? = null
            var pic: String? = null

            /** Level text. */
            var guan: String? = null
            var gold: String? = null
        }
    }
}
