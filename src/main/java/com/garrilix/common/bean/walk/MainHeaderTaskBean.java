/*
 * Public fields hold one header task; accessors exist only for task_id, name and times, and times
 * is writable so its remaining cooldown can be updated between loads.
 */
package com.garrilix.common.bean.walk;

import com.garrilix.common.bean.xyjb.NewerSevenSignInBean;

/**
 * 首页顶部任务。type: "signed" 签到（sign_data 为签到数据）, "lmkhb" 零门槛红包, "bsjl" 步数奖励...
 * times 为剩余冷却秒数；position 为所在的格子 0..3。
 */
public class MainHeaderTaskBean {
    public String task_id;
    public String type;
    public String name;
    public String money;
    public int times;
    public int remain_num;
    public int position;
    public NewerSevenSignInBean sign_data;

    public String getTask_id() { return task_id; }
    public String getName() { return name; }
    public int getTimes() { return times; }
    public void setTimes(int times) { this.times = times; }
}
