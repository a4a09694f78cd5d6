package com.garrilix.common.bean.walk

/** 首页列表项：任务分类标题（type 8） */
class HomeTaskCategoryTitle
