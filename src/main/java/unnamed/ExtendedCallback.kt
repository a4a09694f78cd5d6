package unnamed

/**
 * 继承BaseCallback协议
 */
interface ExtendedCallback : BaseCallback
