/*
 * Posts the user id and the page to the record path and hands on only the records list, dropping
 * the rest of the bean.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawBeanList
import unnamed.ResultCallback

/** One page of the user's withdrawal records. */
class WithdrawRecordModel(private val callback: ResultCallback<List<WithdrawBeanList.WithdrawInfo>>) : HomeRequest() {

    fun requestRecords(userId: String?, page: String) = send(
        "Withdraw/record", WithdrawBeanList::class.java, object : RequestCallback<WithdrawBeanList?> {
            // A null body or a null list becomes an empty list, so the callback never gets null.
            override fun onSuccess(data: WithdrawBeanList?, code: Int, msg: String?) = callback.onSuccess(data?.list ?: emptyList(), code)
            // A missing message becomes an empty string.
            override fun onError(isNetError: Boolean, code: Int, msg: String?) = callback.onFailure(msg ?: "", code)
        }, "user_id" to userId, "page" to page
    )
}
