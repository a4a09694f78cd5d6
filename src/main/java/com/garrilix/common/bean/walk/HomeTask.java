/*
 * A home list item holding a task list: data wraps a list of ListBean entries, each one task row
 * with texts, icons, link, reward, counters and withdraw progress. Fields are mostly read-only;
 * button text, countdown and the step-red flag have setters so a row can change after loading, and
 * index, first, last and hideDivider are set while the list is laid out to place the row.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页列表项：任务列表（type 4） */
public class HomeTask {
    /**
     * data is null until set, so getData may return null.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * DataBean only wraps the list; getList returns null until the list is set.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /** 一条任务。url 决定点击去向；rule_id 1/2/3 为提现任务的规则 */
        public static class ListBean {
            /**
             * rule_id is public and read directly, with no getter, unlike the other fields.
             */
            public int rule_id;
            private String task_id;
            private String title;
            private String content;
            private String content2;
            private String icon;
            private String rewardIcon;
            private String tagIcon;
            private String url;
            private String btnContent;
            private String rewardGold;
            private String apkPackagename;
            private int times;
            private int maxTimes;
            private int viewTime;
            private int todaySteps;
            /**
             * countdown is writable, so it can be updated between loads.
             */
            private int countdown;
            private boolean hasGotStepRed;
            /**
             * need_num is an int but finish_num a string, so finish_num must be parsed before
             * comparing, e.g. "3" against 5.
             */
            private int need_num;
            private String finish_num;
            private boolean is_tx;
            /**
             * withdraw_id is a string, like WithdrawNoteRuleBean.withdrawId, not the int id of
             * UserWalletRuleListBean.
             */
            private String withdraw_id;
            // Set locally while laying out the list.
            private int index;
            /**
             * Like index, first, last and hideDivider start at 0 or false until the layout sets
             * them.
             */
            private boolean first;
            private boolean last;
            private boolean hideDivider;

            public String getTask_id() { return task_id; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getContent2() { return content2; }
            public String getIcon() { return icon; }
            public String getRewardIcon() { return rewardIcon; }
            public String getTagIcon() { return tagIcon; }
            public String getUrl() { return url; }
            public String getBtnContent() { return btnContent; }
            public void setBtnContent(String btnContent) { this.btnContent = btnContent; }
            public String getRewardGold() { return rewardGold; }
            public String getApkPackagename() { return apkPackagename; }
            public int getTimes() { return times; }
            public int getMaxTimes() { return maxTimes; }
            public int getViewTime() { return viewTime; }
            public int getTodaySteps() { return todaySteps; }
            public int getCountdown() { return countdown; }
            public void setCountdown(int countdown) { this.countdown = countdown; }
            public boolean isHasGotStepRed() { return hasGotStepRed; }
            public void setHasGotStepRed(boolean v) { this.hasGotStepRed = v; }
            public int getNeed_num() { return need_num; }
            public String getFinish_num() { return finish_num; }
            public boolean isIs_tx() { return is_tx; }
            public String getWithdraw_id() { return withdraw_id; }
            public int getIndex() { return index; }
            public void setIndex(int index) { this.index = index; }
            public boolean isFirst() { return first; }
            public void setFirst(boolean first) { this.first = first; }
            public boolean isLast() { return last; }
            public void setLast(boolean last) { this.last = last; }
            public boolean isHideDivider() { return hideDivider; }
            public void setHideDivider(boolean hideDivider) { this.hideDivider = hideDivider; }
        }
    }
}
