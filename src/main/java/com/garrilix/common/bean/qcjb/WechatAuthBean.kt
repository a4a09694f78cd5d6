/*
 * Declares no members, so it holds no data.
 */
package com.garrilix.common.bean.qcjb

class WechatAuthBean
