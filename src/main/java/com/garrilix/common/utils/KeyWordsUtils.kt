/*
 * Plain word literals, plus four pass-throughs that read StringLabels on every call, so the
 * numbered ones follow any change there.
 */
package com.garrilix.common.utils

/** Words of the quiz screens' texts; the numbered ones are the shared [StringLabels]. */
object KeyWordsUtils {
    @JvmStatic fun withdraw() = "提现"
    @JvmStatic fun yuan() = "元"
    @JvmStatic fun win() = "赢"
    @JvmStatic fun cash() = "现金"
    @JvmStatic fun pay() = "支付"
    @JvmStatic fun earn() = "赚"
    @JvmStatic fun verify() = "验证"
    @JvmStatic fun popup() = "弹窗"
    @JvmStatic fun arrive() = "到账"
    @JvmStatic fun getText09() = StringLabels.getText09()
    @JvmStatic fun getText29() = StringLabels.getText29()
    @JvmStatic fun getText32() = StringLabels.getText32()
    @JvmStatic fun getText37() = StringLabels.getText37()
}
