package com.garrilix.common.event

import com.garrilix.common.bean.walk.HomeTask

class TaskRewardEvent(val task: HomeTask.DataBean.ListBean?, val isFinished: Boolean, val notStarted: Boolean)
