/*
 * Connects a UserWalletView to the network models for the wallet screen. It handles loading the
 * wallet, submitting withdrawals, captcha verification, phone binding and WeChat account binding.
 * Most models are created on first use and then reused, and their callbacks pass results and
 * errors on to the view. WeChat binding runs in stages: loginWechat sends an auth request through
 * the WeChat SDK, getWechatInfo turns the returned code into user info, and loginWithWechat then
 * links that account to the user.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.answer.view.UserWalletView;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.AppConstants;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.event.RewardPosition;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Presenter for the wallet view. It also serves as the result callback for the captcha verify
 * model, so captcha results arrive through onSuccess and onFailure.
 */
public class WalletPresenter implements ResultCallback<Object> {
    private final Activity activity;
    private final UserWalletView answerView;
    /**
     * Created by the first bindAccount call and reused after that.
     */
    private BindPhoneModel bindPhoneRequest;
    private WalletModel walletRequest;
    /**
     * Created in the constructor with this presenter as its callback, so its results arrive in
     * onSuccess and onFailure.
     */
    private CaptchaPresenter verifyRequest;
    private WithdrawModel withdrawRequest;
    /**
     * Created and registered on the first loginWechat call.
     */
    private IWXAPI wxApi;
    private final String userId;

    public WalletPresenter(Activity activity, final AnswerViewCallback answerViewCallback) {
        this.activity = activity;
        // The user id is read once here, so a later change of user is not seen by this presenter.
        this.userId = UserManager.getInstance().getUserId();
        // The view receives this presenter so it can call back into it.
        answerView = new UserWalletView(activity, this, answerViewCallback);
        verifyRequest = new CaptchaPresenter(this);
    }

    private void initWxApi() {
        // The false argument turns off the SDK's signature check. registerApp must follow so that
        // sendReq can reach WeChat.
        wxApi = WXAPIFactory.createWXAPI(activity, AppConstants.WX_APP_ID, false);
        wxApi.registerApp(AppConstants.WX_APP_ID);
    }



    private void loginWithWechat(WechatBean wechatBean) {
        WechatUserModel wechatUserRequest = new WechatUserModel(new ApiCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if (answerView != null) {
                    answerView.onBindFailed();
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                // Only code 200 counts as bound. Any other code, even one delivered through
                // onSuccess, is reported as a failed bind.
                if (code == 200) {
                    if (answerView != null) {
                        answerView.onWechatBound(wechatBean);
                    }
                } else if (answerView != null) {
                    answerView.onBindFailed();
                }
            }

        });
        wechatUserRequest.login(userId, wechatBean);
    }

    /**
     * Only request code 211 reaches the view, as a verified phone, and any other code is ignored.
     * bindAccount's success callback is the caller shown here.
     */
    public void onCallbackResult(Object result, int requestCode) {
        if (requestCode == 211) {
            if (answerView != null) {
                answerView.onPhoneVerified();
            }
        }
    }

    public View getContentView() {
        return answerView != null ? answerView.getRootView() : null;
    }

    /**
     * The verify result comes back through this presenter's own onSuccess or onFailure.
     */
    public void requestCaptchaVerify(String token, String validateToken) {
        if (verifyRequest != null) {
            verifyRequest.verify(token, validateToken);
        }
    }

    public void requestWithdraw(String validateToken, String configId) {
        if (withdrawRequest == null) {
            // The callback is fixed when the model is first built, and later calls reuse the same
            // model.
            withdrawRequest = new WithdrawModel(new ResultCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean result, int requestCode) {
                    if (answerView != null) {
                        answerView.onWithdrawSubmitted(result);
                    }
                }

                @Override
                public void onFailure(String error, int requestCode) {
                    if (answerView != null) {
                        answerView.onWithdrawError(requestCode, error);
                    }
                }
            });
        }
        // configId goes in the first position and validateToken in the third, and the other three
        // positions are passed as empty strings.
        withdrawRequest.submit(configId, "", validateToken, "", "");
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        // The two result types are checked independently, and a result of any other type is
        // ignored.
        if (result instanceof YiDunVerifyBean) {
            Logger.logInfo("YiDunVerify Model", " success ");
            YiDunVerifyBean yiDunVerifyBean = (YiDunVerifyBean) result;
            if (answerView != null && yiDunVerifyBean.isResult()) {
                answerView.onCaptchaSuccess();
            } else if (answerView != null) {
                // A verify response whose isResult is false is shown as a withdraw error with code
                // 101. The message asks the user to verify again.
                answerView.onWithdrawError(101, "验证失败，请重新验证!");
            }
        }
        if (result instanceof YiDunVerifyErrorBean) {
            Logger.logInfo("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            if (answerView != null) {
                answerView.onYiDunErrorReported((YiDunVerifyErrorBean) result);
            }
        }
    }

    public void stopVerify() {
        if (verifyRequest != null) {
            verifyRequest.stop();
        }
    }

    public void dismissDialog() {
        if (answerView != null) {
            answerView.retryWithdraw();
        }
    }

    public void bindAccount(String phone, String code) {
        if (bindPhoneRequest == null) {
            // The success result is ignored, and only its requestCode is forwarded to
            // onCallbackResult, so only code 211 updates the view.
            bindPhoneRequest = new BindPhoneModel(new ResultCallback() {
                @Override
                public void onSuccess(Object result, int requestCode) {
                    WalletPresenter.this.onCallbackResult(null, requestCode);
                }

                @Override
                public void onFailure(String error, int requestCode) {
                    if (answerView != null) {
                        // Failure goes to onWithdrawResult, which takes the error first and the
                        // code second, the reverse of onWithdrawError.
                        answerView.onWithdrawResult(error, requestCode);
                    }
                }
            });
        }
        bindPhoneRequest.bindPhone(userId, phone, code);
    }

    public void loginWechat() {
        SendAuth.Req wxReq = new SendAuth.Req();
        wxReq.scope = "snsapi_userinfo";
        // The state includes the current bind position. For example, position 3 gives
        // "wechat_sdk_bind_3", which WeChat echoes back in its auth response.
        wxReq.state = "wechat_sdk_bind_" + RewardPosition.bindPosition;
        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(wxReq);
        // The waiting flag is set only after the request has been sent.
        AppConfig.instance.setWaitingWechat(true);
    }

    public void loadUserWallet() {
        if (walletRequest == null) {
            // Like the other lazily built models, its callback is created once and then reused for
            // every load.
            walletRequest = new WalletModel(new ResultCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean result, int requestCode) {
                    if (answerView != null) {
                        answerView.showWallet(result);
                    }
                }

                @Override
                public void onFailure(String error, int requestCode) {
                    if (answerView != null) {
                        answerView.onWithdrawError(requestCode, error);
                    }
                }
            });
        }
        walletRequest.load();
    }



    public void hideLoading() {
        if (answerView != null) {
            answerView.onAdWatched();
        }
    }

    public void showLoading() {
        if (answerView != null) {
            answerView.stopCaptchaMode();
        }
    }

    public void getWechatInfo(String code) {
        // A new auth model is built on each call. A successful lookup continues into
        // loginWithWechat, and onWechatFailed does nothing.
        WechatAuthModel wechatAuthRequest = new WechatAuthModel(new WechatAuthCallback() {
            @Override
            public void onWechatSuccess(WechatBean wechatBean) {
                loginWithWechat(wechatBean);
            }

            @Override
            public void onWechatFailed(String message) {

            }
        });
        wechatAuthRequest.fetchUserInfo(code);
    }

    /**
     * Failures from the captcha model reach here and are shown as withdraw errors, using the
     * model's own request code.
     */
    @Override
    public void onFailure(String error, int requestCode) {
        if (answerView != null) {
            answerView.onWithdrawError(requestCode, error);
        }
    }

    /**
     * The bundle, which may be null, is passed unchanged to the view's onCreateView.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (answerView != null) {
            answerView.onCreateView(savedInstanceState);
        }
    }
}
