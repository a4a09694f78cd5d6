/*
 * Receives either envelope withdrawal info or an error tip text.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean

interface EnvelopeWithdrawListener {
    fun onWithdrawInfo(bean: EnvelopeWithdrawInfoBean)

    fun onError(tips: String)
}
