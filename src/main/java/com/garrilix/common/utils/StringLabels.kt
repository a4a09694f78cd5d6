/*
 * Supplies display labels, each decoded from Base64 through StringDecoder on every call with no
 * caching. Some getters have matching property forms for Kotlin callers. A second group of named
 * getters and properties returns empty strings.
 */
package com.garrilix.common.utils

object StringLabels {

    @JvmStatic
    fun getText01():String{
        // An input that fails to decode produces an empty string rather than an exception, because
        // StringDecoder catches the error.
        return StringDecoder.decode("5aSn6aKd")
    }

    @JvmStatic
    fun getText02():String{
        return StringDecoder.decode("5pS25qy+")
    }

    @JvmStatic
    fun getText03():String{
        return StringDecoder.decode("6YeR6aKd")
    }

    @JvmStatic
    fun getText04():String{
        return StringDecoder.decode("6LSm5oi3")
    }

    @JvmStatic
    fun getText05():String{
        // Same Base64 input as getText34, so both always return the same text.
        return StringDecoder.decode("6L+b6LSm")
    }

    @JvmStatic
    fun getText06():String{
        return StringDecoder.decode("5Lit5aWW")
    }

    @JvmStatic
    fun getText07():String{
        return StringDecoder.decode("6L2s6LSm")
    }

    @JvmStatic
    fun getText08():String{
        return StringDecoder.decode("6Zu26ZKx")
    }

    @JvmStatic
    fun getText09():String{
        // Its input is the first four-character piece of getText14 and getText26.
        return StringDecoder.decode("6LWa")
    }

    @JvmStatic
    fun getText10():String{
        return StringDecoder.decode("6ZKx5YyF")
    }

    @JvmStatic
    fun getText11():String{
        return StringDecoder.decode("5Lu75Yqh")
    }

    @JvmStatic
    fun getText12():String{
        return StringDecoder.decode("5bCP6aKd")
    }

    @JvmStatic
    fun getText13():String{
        return StringDecoder.decode("5Y+R5pS+")
    }

    @JvmStatic
    fun getText14():String{
        // Each piece is four characters long with no padding, so decoding the joined string gives
        // the same result as getText09() + getText22().
        return StringDecoder.decode("6LWa"+"6ZKx")
    }

    @JvmStatic
    fun getText15():String{
        // Both pieces are eight characters long with no padding, so the result equals getText25()
        // + getText24().
        return StringDecoder.decode("546w6YeR"+"57qi5YyF")
    }

    @JvmStatic
    fun getText16():String{
        return StringDecoder.decode("5o+Q5qy+")
    }

    @JvmStatic
    fun getText17():String{
        return StringDecoder.decode("6K6k6K+B")
    }

    @JvmStatic
    fun getText18():String{
        return StringDecoder.decode("5ri45oiP")
    }

    @JvmStatic
    fun getText19():String{
        return StringDecoder.decode("5L2Z6aKd")
    }

    @JvmStatic
    fun getText20():String{
        return StringDecoder.decode("5pSv5LuY")
    }

    @JvmStatic
    fun getText21():String{
        return StringDecoder.decode("6YeR5biB")
    }

    @JvmStatic
    fun getText22():String{
        // Its input is the second piece of getText14.
        return StringDecoder.decode("6ZKx")
    }

    @JvmStatic
    fun getText23():String{
        return StringDecoder.decode("5Y+R6LSi")
    }

    @JvmStatic
    fun getText24():String{
        // Its input is the second piece of getText15.
        return StringDecoder.decode("57qi5YyF")
    }

    @JvmStatic
    fun getText25():String{
        // Its input is the first piece of getText15 and the second piece of getText26.
        return StringDecoder.decode("546w6YeR")
    }

    @JvmStatic
    fun getText26():String{
        // Pieces of four and eight characters with no padding, so the result equals getText09() +
        // getText25().
        return StringDecoder.decode("6LWa"+"546w6YeR")
    }

    @JvmStatic
    fun getText27():String{
        return StringDecoder.decode("5aWW5Yqx")
    }

    @JvmStatic
    fun getText28():String{
        return StringDecoder.decode("6LWE5Lqn")
    }

    @JvmStatic
    fun getText29():String{
        return StringDecoder.decode("6aKG5Y+W")
    }

    @JvmStatic
    fun getText30():String{
        return StringDecoder.decode("5oq95aWW")
    }

    @JvmStatic
    fun getText31():String{
        return StringDecoder.decode("6LWi")
    }

    @JvmStatic
    fun getText32():String{
        return StringDecoder.decode("5YWD")
    }

    @JvmStatic
    fun getText33():String{
        return StringDecoder.decode("5YWR5o2i")
    }

    @JvmStatic
    fun getText34():String{
        // Same input as getText05.
        return StringDecoder.decode("6L+b6LSm")
    }

    @JvmStatic
    fun getText35():String{
        return StringDecoder.decode("5Yiw5qy+")
    }

    @JvmStatic
    fun getText36():String{
        return StringDecoder.decode("5o+Q546w")
    }

    @JvmStatic
    fun getText37():String{
        return StringDecoder.decode("5Yiw6LSm")
    }

    @JvmStatic
    fun getText38():String{
        return StringDecoder.decode("5YWl6LSm")
    }

    @JvmStatic
    fun getText39():String{
        return StringDecoder.decode("57+75YCN")
    }

    @JvmStatic
    fun getText40():String{
        return StringDecoder.decode("5omT5qy+")
    }

    @JvmStatic
    fun getText41():String{
        return StringDecoder.decode("5pS255uK")
    }

    // Property forms of the getters above, as some callers read them.
    val text04: String @JvmName("text04Value") get() = getText04()
    /**
     * Each property form needs the JvmName rename. Without it, its getter would compile to
     * getTextNN() with no parameters, the same JVM signature as the function it calls, and the
     * class would not compile.
     */
    val text14: String @JvmName("text14Value") get() = getText14()
    val text20: String @JvmName("text20Value") get() = getText20()
    val text30: String @JvmName("text30Value") get() = getText30()
    val text32: String @JvmName("text32Value") get() = getText32()
    val text36: String @JvmName("text36Value") get() = getText36()
    val text37: String @JvmName("text37Value") get() = getText37()
    val text40: String @JvmName("text40Value") get() = getText40()

    // The labels below are called by the app but have no entry here. Their texts are kept hidden
    // elsewhere and are not recovered: each answers the empty string, as an undecodable label does.
    @JvmStatic fun getAdPositionLabel(): String = ""
    @JvmStatic fun getAlipayPrefix(): String = ""
    @JvmStatic fun getPayText(): String = ""
    @JvmStatic fun getCashLimitLabel(): String = ""
    @JvmStatic fun getCashOutText(): String = ""
    @JvmStatic fun getCashRedPacketLabel(): String = ""
    @JvmStatic fun getClaimedLabel(): String = ""
    @JvmStatic fun getHintLabel(): String = ""
    @JvmStatic fun getRewardLabel(): String = ""
    @JvmStatic fun getDoubledLabel(): String = ""
    @JvmStatic fun getCoinName(): String = ""
    @JvmStatic fun getCoinLabel(): String = ""
    @JvmStatic fun getGoldText(): String = ""
    @JvmStatic fun getLabelText(): String = ""
    @JvmStatic fun getLotteryPrizeLabel(): String = ""
    @JvmStatic fun getMoneyUnit(): String = ""
    @JvmStatic fun getNewUserReward(): String = ""
    @JvmStatic fun getRedPacketLabel(): String = ""
    @JvmStatic fun getRewardText(): String = ""
    @JvmStatic fun getUnitLabel(): String = ""
    @JvmStatic fun getUnitText(): String = ""
    @JvmStatic fun getWithdrawLabel(): String = ""
    @JvmStatic fun getWithdrawText(): String = ""
    /**
     * These five names have no get prefix, so Java callers use exactly these names.
     */
    @JvmStatic fun available(): String = ""
    @JvmStatic fun claim(): String = ""
    @JvmStatic fun receive(): String = ""
    @JvmStatic fun redEnvelopeName(): String = ""
    @JvmStatic fun redPacket(): String = ""
    @JvmStatic fun task(): String = ""
    @JvmStatic fun withdraw(): String = ""
    @JvmStatic fun getBalanceText(): String = ""
    @JvmStatic fun getBonusText(): String = ""
    @JvmStatic fun getCashUnit(): String = ""
    @JvmStatic fun getChoiceText(): String = ""
    @JvmStatic fun getClickTargetLabel(): String = ""
    @JvmStatic fun getCoinText(): String = ""
    @JvmStatic fun getCoinUnitText(): String = ""
    @JvmStatic fun getContinueLabel(): String = ""
    @JvmStatic fun getCurrencyText(): String = ""
    @JvmStatic fun getDoubleText(): String = ""
    @JvmStatic fun getEnergyUseText(): String = ""
    @JvmStatic fun getLotteryButtonSuffix(): String = ""
    @JvmStatic fun getLotteryText(): String = ""
    @JvmStatic fun getPayLabel(): String = ""
    @JvmStatic fun getPhoneVerifyText(): String = ""
    @JvmStatic fun getPropPrefix(): String = ""
    @JvmStatic fun getReceiveText(): String = ""
    @JvmStatic fun getRedPackText(): String = ""
    @JvmStatic fun getRewardUnitName(): String = ""
    @JvmStatic fun getSceneNameText(): String = ""
    @JvmStatic fun getScenePrefixText(): String = ""
    @JvmStatic fun getSuccessLabel(): String = ""
    @JvmStatic fun getTaskName(): String = ""
    @JvmStatic fun getTaskPrefix(): String = ""
    @JvmStatic fun getTxDesSuffix(): String = ""
    @JvmStatic fun getWalletText(): String = ""

    @JvmStatic val amountText: String get() = ""
    /**
     * Renamed for the same signature clash as the textNN properties, and it returns whatever
     * getBalanceText() returns.
     */
    val balanceText: String @JvmName("balanceTextValue") get() = getBalanceText()
    @JvmStatic fun getAbandonRewardLabel(): String = ""
    @JvmStatic fun getAbandonUnitLabel(): String = ""
    @JvmStatic fun getAccountDetailInner(): String = ""
    @JvmStatic fun getAccountDetailOuter(): String = ""
    @JvmStatic fun getAccountInfoLead(): String = ""
    @JvmStatic fun getAccountLabel(): String = ""
    @JvmStatic fun getAccountOwnerText(): String = ""
    @JvmStatic fun getAccountText(): String = ""
    @JvmStatic fun getActionName(): String = ""
    @JvmStatic fun getAlipayValue(): String = ""
    @JvmStatic fun getAmountPrefix(): String = ""
    @JvmStatic fun getAmountUnit(): String = ""
    @JvmStatic fun getAnyAmountSuffix(): String = ""
    @JvmStatic fun getAutoToAccountLead(): String = ""
    @JvmStatic fun getAutoToAccountTail(): String = ""
    @JvmStatic fun getBalanceLabel(): String = ""
    @JvmStatic fun getCheckInLabel(): String = ""
    @JvmStatic fun getClaimText(): String = ""
    @JvmStatic fun getContinueText(): String = ""
    @JvmStatic fun getDetailPrefix(): String = ""
    @JvmStatic fun getDoubleWithdrawLead(): String = ""
    @JvmStatic fun getEarnText(): String = ""
    @JvmStatic fun getExpiredOwnerLabel(): String = ""
    @JvmStatic fun getExpiredRewardLabel(): String = ""
    @JvmStatic fun getExtraText(): String = ""
    @JvmStatic fun getGameText(): String = ""
    @JvmStatic fun getHomePrefixText(): String = ""
    @JvmStatic fun getMinAmountSuffix(): String = ""
    @JvmStatic fun getOpenNewLabel(): String = ""
    @JvmStatic fun getPayChannelLabel(): String = ""
    @JvmStatic fun getPoolPrefixText(): String = ""
    @JvmStatic fun getPrimaryText(): String = ""
    @JvmStatic fun getRainPrefix(): String = ""
    @JvmStatic fun getRewardName(): String = ""
    @JvmStatic fun getSecondaryText(): String = ""
    @JvmStatic fun getSecurityTipValue(): String = ""
    @JvmStatic fun getTaskText(): String = ""
    @JvmStatic fun getTextPrefix(): String = ""
    @JvmStatic fun getThresholdLabel(): String = ""
    @JvmStatic fun getTreasurePrefixText(): String = ""
    @JvmStatic fun getUnit(): String = ""
    @JvmStatic fun getUnlockVideoText(): String = ""
    @JvmStatic fun getVideoAwardLead(): String = ""
    @JvmStatic fun getVideoAwardTail(): String = ""
    @JvmStatic fun getWalletUnitString(): String = ""
    @JvmStatic fun getWalletWithdrawString(): String = ""
    @JvmStatic fun getWatchVideoLabel(): String = ""
    @JvmStatic fun getWithdrawValue(): String = ""
    /**
     * Renamed so it does not clash with getWithdrawText(), which it delegates to.
     */
    val withdrawText: String @JvmName("withdrawTextValue") get() = getWithdrawText()
}
