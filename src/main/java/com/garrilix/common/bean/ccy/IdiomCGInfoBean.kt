/*
 * Holds the challenge state: the level list, the ad reward limits, timers and counters. The nested
 * parts start as null and the numbers as 0.
 */
package com.garrilix.common.bean.ccy

/** Progress of the idiom challenge (闯关). Times are in seconds and count down on the client. */
class IdiomCGInfoBean {
    /**
     * Both stay null until they are set, so readers have to handle a missing level list or ad
     * reward.
     */
    var gkList: List<IdiomLevel>? = null
    var adReward: AdReward? = null

    /** Levels left before the cash reward. */
    var distanceGk: Int = 0
    var cgNum: Int = 0
    var cashMoney: String = ""
    var fastNum: Int = 0

    /** -1 hidden, 0 not signed, otherwise signed. */
    var isSign: Int = 0
    var remainingTime: Int = 0
    var partTime: Int = 0
    var partTimeMax: Int = 0
    var cj_surplus_count: Int = 0
    var cj_cd_time: Int = 0

    /** Speed-up time of the energy recovery. */
    var sjjsb_time: Int = 0

    class AdReward {
        var cgLookSkipDayNum: Int = 0
        var cgLookSkipCd: Int = 0
        var gqNum: Int = 0
    }

    class IdiomLevel {
        var gkNum: Int = 0

        /** 1 passed, 2 current, 3 locked. */
        var gkStatus: Int = 0
        var withdraMsg: String? = null
        var currentGk: Int = 0
    }
}
