/*
 * Builds an AdapterHelper for any given BaseQuickAdapter regardless of its type arguments.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 适配器辅助创建工厂
 */
interface AdapterHelperFactory {
    fun createHelper(adapter: BaseQuickAdapter<*, *>): AdapterHelper

}
