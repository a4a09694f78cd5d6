package com.garrilix.common.bean.walk

/** 请求刷新首页任务列表 */
class GetTaskListEvent
