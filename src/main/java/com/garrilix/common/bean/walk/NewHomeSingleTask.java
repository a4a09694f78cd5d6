/*
 * Reuses HomeTask.DataBean.ListBean for its rows, so both list types share one row shape.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页列表项：单列任务列表（type 21） */
public class NewHomeSingleTask {
    public Data data;

    public static class Data {
        public List<HomeTask.DataBean.ListBean> list;
    }
}
