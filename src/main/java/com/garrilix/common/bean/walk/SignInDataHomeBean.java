/*
 * Holds one DailyGold per day. day, is_today and jlsp_num are read as given, while today and
 * itemType have setters and are filled in per item; itemType starts at 0 until set.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页签到弹窗：每日签到奖励 */
public class SignInDataHomeBean {
    public List<DailyGold> daily_gold;

    /** 一天的签到奖励；today 与 itemType 由弹窗设置（itemType 1 为最后一天的样式） */
    public static class DailyGold {
        public int day;
        public boolean is_today;
        public int jlsp_num;
        public int today;
        public int itemType;

        public boolean is_today() { return is_today; }
        public void setToday(int today) { this.today = today; }
        public int getItemType() { return itemType; }
        public void setItemType(int itemType) { this.itemType = itemType; }
    }
}
