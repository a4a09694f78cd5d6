/*
 * Both methods are abstract; a failure carries only a message, never a code.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/** Outcome of a WeChat sign-in: the WeChat user, or why it failed. */
public interface WechatAuthCallback {
    void onWechatSuccess(WechatBean bean);

    void onWechatFailed(String msg);
}
