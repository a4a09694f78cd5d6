/*
 * data is null until set; remain_time has a setter, so the cooldown can be updated without a new
 * load.
 */
package com.garrilix.common.bean.walk;

/** 首页列表项：看视频任务（type 15），remain_time 为剩余冷却秒数 */
public class VideoTaskInfo {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        public int remain_time;

        public int getRemain_time() { return remain_time; }
        public void setRemain_time(int remain_time) { this.remain_time = remain_time; }
    }
}
