/*
 * Holds the reward flag, source string, position and extra string passed to the constructor, plus
 * one mutable did string set later through setDid. The companion is a table of integer position
 * codes in three blocks: scene codes 1 to 43, codes 100 to 146, and CONTINUE at 5000. Most codes
 * have several names, and because they are plain equal Ints, comparing against any alias matches
 * all of them. A when with two aliases of the same code only ever reaches the first of those
 * branches.
 */
package com.garrilix.common.event

/**
 * Ad positions (the reward-video scenes) and the event posted for a finished speed-up or
 * zero-threshold video. Constants with the same value are the names different screens use for
 * the same scene.
 */
class RewardPosition(val isReward: Boolean, val from: String, val position: Int, val extra: String) {
    /**
     * did is the only mutable property and is not a constructor argument, so callers that need it
     * must call setDid after construction.
     */
    private var did: String = ""

    fun setDid(did: String) {
        this.did = did
    }

    fun getDid(): String = did

    companion object {
        /**
         * From 1 to 16, each code has a POSITION_ name and a short screen name, and some also have
         * a bare POSITION_n alias. All names for one code are equal, so any of them can be used.
         */
        const val POSITION_FLIP_CARD = 1
        const val CARD_FLIP = 1
        const val POSITION_1 = 1
        const val POSITION_NEW_USER_GIFT = 2
        const val NEW_USER_GIFT = 2
        const val POSITION_2 = 2
        const val POSITION_BIG_WHEEL = 3
        const val BIG_WHEEL = 3
        const val POSITION_3 = 3
        const val POSITION_DAILY_DRAW = 4
        const val DAILY_DRAW = 4
        const val POSITION_4 = 4
        /**
         * Code 5 has four names, the most of any scene code.
         */
        const val POSITION_PAGE = 5
        const val POSITION_REWARD_PAGE = 5
        const val THREE_HOUR_PACKAGE = 5
        const val POSITION_5 = 5
        const val POSITION_PAGE_EXTRA = 6
        const val POSITION_REWARD_PAGE_OTHER = 6
        const val SCREEN = 6
        const val POSITION_CRAZY_ANSWER = 7
        const val CRAZY_QUIZ = 7
        const val POSITION_GUESS_IDIOM_FAST = 8
        const val POSITION_GUESS_IDIOM = 8
        const val IDIOM_GUESS = 8
        const val POSITION_ADVANCED_SIGN_IN = 9
        const val ADVANCED_SIGN = 9
        const val POSITION_HOME_FLOAT = 10
        const val HOME_FLOAT = 10
        const val POSITION_DAILY_CLAIM = 11
        const val HUNDRED_DAILY = 11
        const val POSITION_RANDOM_DIALOG = 12
        const val RANDOM_POPUP = 12
        const val POSITION_13 = 13
        const val POSITION_REWARD_VIDEO_DIALOG = 13
        const val REWARD_VIDEO_POPUP = 13
        const val POSITION_14 = 14
        const val POSITION_RANDOM_BANNER = 14
        const val RANDOM_BANNER = 14
        const val POSITION_15 = 15
        const val POSITION_RANDOM_SIGN_IN = 15
        const val RANDOM_SIGN = 15
        const val POSITION_LEVEL_SKIP = 16
        const val POSITION_SKIP_LEVELS = 16
        const val THOUSAND_AD_FREE = 16
        const val POSITION_17 = 17
        const val POSITION_ZERO_THRESHOLD = 17
        const val ZERO_DOOR = 17
        const val POSITION_DRAW_TOOL_ENERGY = 18
        const val POSITION_DRAW_PROP_ENERGY = 18
        const val DRAW_ENERGY = 18
        const val POSITION_DRAW_TOOL_BUTTON = 19
        const val POSITION_DRAW_PROP_BUTTON = 19
        const val DRAW_BUTTON = 19
        const val POSITION_LEVEL_SIGN_IN = 20
        const val THOUSAND_SIGN = 20
        const val POSITION_LEVEL_ANSWER_PASS = 21
        const val POSITION_LEVEL_PASS = 21
        const val THOUSAND_QUIZ_PASS = 21
        const val POSITION_CLASSIC_ANSWER_PASS = 22
        const val POSITION_CLASSIC_PASS = 22
        const val CLASSIC_QUIZ = 22
        const val POSITION_LEVEL_FAST_DIALOG = 23
        const val POSITION_LEVEL_SPEED_DIALOG = 23
        const val SPEED_POPUP = 23
        const val POSITION_RAIN_HOME = 24
        const val RAIN_HOME = 24
        const val POSITION_RAIN_REWARD = 25
        const val RAIN_DOUBLE = 25
        const val POSITION_RAIN_BONUS = 26
        const val POSITION_RAIN_EXTRA = 26
        const val RAIN_LEFT = 26
        const val POSITION_DRAW_PRIVILEGE = 27
        const val DRAW_SPECIAL = 27
        /**
         * Codes 28 to 31 and 33 to 35 again have POSITION_n aliases; codes 32 and 36 do not.
         */
        const val POSITION_28 = 28
        const val POSITION_EXTRA_VIDEO = 28
        const val EXTRA_VIDEO = 28
        const val POSITION_29 = 29
        const val POSITION_PAGE_NOW = 29
        const val HOME_NOW = 29
        const val POSITION_30 = 30
        const val POSITION_GRID_SPORT = 30
        const val NINE_GRID_SPORT = 30
        const val POSITION_31 = 31
        const val POSITION_EXTRA_SPORT = 31
        const val EXTRA_SPORT = 31
        const val POSITION_BEFORE_REWARD_VIDEO = 32
        const val PRE_REWARD = 32
        const val POSITION_33 = 33
        const val POSITION_RAIN_GRAB = 33
        const val RAIN_GRAB = 33
        const val POSITION_34 = 34
        const val POSITION_RAIN_GRAB_AGAIN = 34
        const val RAIN_GRAB_SECOND = 34
        const val POSITION_35 = 35
        const val POSITION_RAIN_GRAB_EXTRA = 35
        const val RAIN_GRAB_THIRD = 35
        const val POSITION_FREE_STAMINA = 36
        const val ANSWER_FREE_STAMINA = 36
        /**
         * Code 37 has only two names, neither of them numeric. Codes 38 to 41 each pair a
         * POSITION_n alias with one other name.
         */
        const val POSITION_CLOSE_PAGE_ZERO = 37
        const val POSITION_CLOSE_PAGE_0S = 37
        const val POSITION_38 = 38
        const val POSITION_NOW_5S = 38
        const val POSITION_39 = 39
        const val POSITION_NOW_0S = 39
        const val POSITION_40 = 40
        const val POSITION_GRID_5S = 40
        const val POSITION_41 = 41
        const val POSITION_GRID_0S = 41
        const val POSITION_42 = 42
        const val POSITION_SPEED = 42
        /**
         * DEFAULT_POSITION is 42, the same code as POSITION_SPEED, so falling back to the default
         * cannot be told apart from that scene.
         */
        const val DEFAULT_POSITION = 42
        /**
         * Code 43 ends the scene block and has only this one name.
         */
        const val GROUP_RESULT_INTERSTITIAL = 43

        /**
         * A separate block starting at 100. Its names are not aliases of the scene codes: RANDOM
         * is 117 while RANDOM_POPUP is 12, and EXTRA is 119 while EXTRA_VIDEO is 28.
         */
        const val HOME = 100
        const val HOME_TASK = 101
        const val WITHDRAW_FINISH = 102
        const val LMK_GOLD = 103
        const val WX_LOGIN = 104
        const val USER_SIGN_IN_BALANCE = 105
        const val USER_SIGN_IN_BONUS = 106
        const val NEWER_SIGN_IN = 107
        // Red-envelope rain: the start video; it is reported shown or skipped under the same id.
        const val RAIN_START = 108
        /**
         * Both names equal RAIN_START, so these three cannot be told apart by value.
         */
        const val CP_SHOW_POSITION = 108
        const val AD_SKIP_POSITION = 108
        const val BIND_WECHAT = 109
        /**
         * Similar names hold different values: BIND_WECHAT and BIND_WX_POSITION are 109,
         * WECHAT_BIND is 122, BIND_WX is 124, BIND_WX_WITHDRAW is 132 and WIN_BIND_WX is 145.
         * Choose by the code a screen expects.
         */
        const val BIND_WX_POSITION = 109
        const val TASK_VIDEO = 110
        /**
         * CONTINUE_POSITION shares 110 with TASK_VIDEO and differs from CONTINUE_WITHDRAW (123)
         * and CONTINUE (5000).
         */
        const val CONTINUE_POSITION = 110
        const val WITHDRAW_FIRST = 111
        const val WITHDRAW_SECOND = 112
        const val WITHDRAW_CLOSE = 113
        const val WITHDRAW_SUBMIT = 114
        const val UNLOCK = 115
        const val PAY_BIND = 116
        const val RANDOM = 117
        const val SIGN = 118
        const val EXTRA = 119
        /**
         * WECHAT_LOGIN is 120, not the 104 of WX_LOGIN.
         */
        const val WECHAT_LOGIN = 120
        const val GOLD_DIALOG = 121
        const val WECHAT_BIND = 122
        const val CONTINUE_WITHDRAW = 123
        const val BIND_WX = 124
        const val RED_PACKET = 125
        const val ADD_LIFE = 126
        const val SHOW_ANSWER = 127
        const val RESET = 128
        const val WALLET = 129
        /**
         * bindPosition is defined through WALLET, so it is 129 and follows any change to WALLET.
         */
        const val bindPosition = WALLET
        const val ANSWER_SIGN = 130
        const val WITHDRAW_EXTRA = 131
        const val BIND_WX_WITHDRAW = 132
        /**
         * Defined through BIND_WX_WITHDRAW, so it is 132 and stays tied to that constant.
         */
        const val WECHAT_BIND_TAG = BIND_WX_WITHDRAW
        const val RETAIN_VIDEO = 133
        const val LOTTERY_VIDEO = 134
        const val USER_WALLET = 135
        const val USER_WALLET_WITHDRAW = 136
        const val RED_PACK_SUBMIT = 137
        const val AD_PASS = 138
        const val REFRESH_LIVE = 139
        const val FIRST_VIDEO = 140
        const val SECOND_VIDEO = 141
        const val GOLD_DOUBLE = 142
        const val BIND_FAILED = 143
        const val WIN_WITHDRAW_VIDEO = 144
        const val WIN_BIND_WX = 145
        const val POSITION_SQHB = 146
        // Type and position of the withdraw "continue" video are both 5000.
        const val CONTINUE = 5000
    }
}
