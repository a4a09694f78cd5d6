/*
 * Its nested Result declares no fields, so a reply carries no data.
 */
package com.garrilix.common.bean.qcjb

class SendCodeBean {
    class Result
}
