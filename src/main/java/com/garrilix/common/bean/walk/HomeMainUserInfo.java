/*
 * Combines header data and the sign task with a step total and a top-task list. stepSum and
 * taskBeanList have setters so they can be filled after the rest, while data and homeSignTask are
 * read-only.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页头部（旧版首页）：用户数据、步数、顶部任务、签到任务 */
public class HomeMainUserInfo {
    private HomeMainUserDataBean data;
    private HomeSignTask homeSignTask;
    // Set locally.
    private int stepSum;
    private List<MainHeaderTaskBean> taskBeanList;

    public HomeMainUserDataBean getData() { return data; }
    public HomeSignTask getHomeSignTask() { return homeSignTask; }
    public int getStepSum() { return stepSum; }
    public void setStepSum(int stepSum) { this.stepSum = stepSum; }
    public List<MainHeaderTaskBean> getTaskBeanList() { return taskBeanList; }
    public void setTaskBeanList(List<MainHeaderTaskBean> list) { this.taskBeanList = list; }
}
