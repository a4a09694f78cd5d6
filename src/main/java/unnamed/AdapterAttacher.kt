/*
 * Contract that attaches to any BaseQuickAdapter and returns an AdapterModule.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterAttacher {

    fun attach(adapter: BaseQuickAdapter<*, *>): AdapterModule
}
