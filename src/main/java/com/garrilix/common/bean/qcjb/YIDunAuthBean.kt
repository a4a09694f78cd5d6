/*
 * Declares no members; an instance holds no data.
 */
package com.garrilix.common.bean.qcjb

class YIDunAuthBean
