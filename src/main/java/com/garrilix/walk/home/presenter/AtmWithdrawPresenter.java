/*
 * Routes a withdraw screen's actions to network request objects and sends their results back out
 * to two possible sinks. The first constructor binds a fragment and the second binds a plain
 * ResultCallback. Each request object is built with this presenter or an inline callback, so
 * replies come back through the handler methods here, and each sink is checked for null before it
 * is used. Most requests reuse the user id read once at construction, so they do not see a later
 * change of account; requestSignIn reads the id at call time instead. Several request helpers are
 * built on first use and then reused.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.util.Log;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.model.RandomModel;
import com.garrilix.walk.home.model.RequestHelper;
import com.garrilix.walk.home.model.SignModel;
import com.garrilix.walk.home.model.SignRequest;
import com.garrilix.walk.home.model.SignupActivityModel;
import com.garrilix.walk.home.model.UnlockModel;
import com.garrilix.walk.home.model.UnlockRequest;

import unnamed.Logger;
import unnamed.RandomTask;
import unnamed.ResultCallback;
import unnamed.UnlockTask;
import unnamed.UserManager;

public class AtmWithdrawPresenter implements ResultCallback<WithdrawResult> {

    /**
     * Set only by the first constructor; stays null when the presenter serves a plain callback.
     */
    private AtmWithDrawFragment withdrawFragment;

    /**
     * Set only by the second constructor; it is a raw type, so any result object can be forwarded
     * through it.
     */
    private ResultCallback callback;

    private UnlockRequest unlockRequest;

    private final RandomModel randomModel;
    private RandomTask randomTask;
    private SignModel signTask;

    private final String userId;

    /**
     * Built on the first startRandom call and reused by every later call.
     */
    private RequestHelper signupRequest;
    /**
     * Built on the first requestUnlockCode call and reused afterwards.
     */
    private UnlockModel unlockModel;
    /**
     * Built on the first requestSignIn call and reused afterwards.
     */
    private SignRequest signModel;

    public AtmWithdrawPresenter(Activity activity, AtmWithDrawFragment withdrawFragment) {
        this.withdrawFragment = withdrawFragment;
        unlockRequest = new UnlockRequest(this);
        randomModel = new RandomModel(this);
        randomTask = new RandomTask(this);
        signTask = new SignModel(this);
        userId = UserManager.getInstance().getUserId();
    }

    public AtmWithdrawPresenter(Activity activity, ResultCallback callback) {
        this.callback = callback;
        unlockRequest = new UnlockRequest(this);
        randomModel = new RandomModel(this);
        randomTask = new RandomTask(this);
        signTask = new SignModel(this);
        userId = UserManager.getInstance().getUserId();
    }

    /**
     * Only code 211 is handled and any other code is dropped silently. With a fragment bound, the
     * retry view is shown and the callback is not told. Without a fragment, the result goes to the
     * callback.
     */
    public void onUnlockResult(Object result, int code) {
        if (code == 211) {
            if (withdrawFragment != null) {
                withdrawFragment.showRetry();
            } else {
                Logger.d("一键" + StringLabels.getText06() + "222", code + "");
                if (callback != null) {
                    callback.onSuccess(result, code);
                }
            }
        }
    }

    @Override
    public void onSuccess(WithdrawResult result, int code) {

        // Both sinks get the same result and code, and the fragment is told first.
        if (withdrawFragment != null) {
            withdrawFragment.showWithdrawResult(code, result);
        }

        if (callback != null) {
            callback.onSuccess(result, code);
        }
    }

    public void onUserInfoResult(Object result, int code) {
        // Shown only when the code is 111 and the result really is a UserInfo. The callback never
        // receives user info.
        if (code == 111 && (result instanceof UserInfo)) {
            if (withdrawFragment != null) {
                withdrawFragment.showUserInfo((UserInfo) result);
            }
        }
    }

    /**
     * 易盾验证成功
     */
    public void onVerifySuccess(YiDunVerifyBean data) {
        Log.e("zhangsan", "yiDunVerifySuccess---:" + data);

        // The callback is told of success with code 200 before the result flag is checked, so it
        // hears this even when verification did not pass.
        if (callback != null) {
            callback.onSuccess(data, 200);
        }

        // data.isResult() is evaluated only when a fragment exists. With no fragment bound,
        // nothing more happens after the callback above.
        if (withdrawFragment != null && data.isResult()) {
            withdrawFragment.onVerifyPassed();
        } else {
            if (withdrawFragment != null) {
                if (callback != null) {
                    // In this branch the callback can receive both the onSuccess above and this
                    // onFailure with code 101.
                    callback.onFailure("验证失败，请重新验证!", 101);
                }

                withdrawFragment.showErrorDialog("验证失败，请重新验证!", 101);
            }
        }
    }

    public void onVerifyError(YiDunVerifyErrorBean result) {
        if (withdrawFragment != null) {
            withdrawFragment.onVerifyFailed(result);
        }
    }

    public void onCodeError(String error, int code) {
        if (withdrawFragment != null) {
            withdrawFragment.showErrorDialog(error, code);
        }
    }

    public void onRandomError(String error, int code) {
        if (withdrawFragment != null) {
            // Random errors use showErrorMessage, which takes the code before the message, unlike
            // showErrorDialog.
            withdrawFragment.showErrorMessage(code, error);
        }
    }

    public void onSignError(String error, int code) {
        if (withdrawFragment != null) {
            withdrawFragment.showSignError(error, code);
        }
    }

    @Override
    public void onFailure(String error, int code) {
        // Generic failure path for replies addressed to this presenter. Both sinks get the same
        // message and code.
        if (withdrawFragment != null) {
            withdrawFragment.showErrorMessage(code, error);
        }

        if (callback != null) {
            callback.onFailure(error, code);
        }
    }

    /**
     * Refreshes the unlock state. It is also triggered after a successful unlock and after any
     * unlock-code reply.
     */
    public void requestUnlock() {
        if (unlockRequest != null) {
            unlockRequest.request(userId, "1");
        }
    }

    public void requestRandom(String sWidth, String sHeight) {
        if (randomTask != null) {
            // Screen width and height are passed through as strings along with the cached user id.
            randomTask.execute(userId, sWidth, sHeight);
        }
    }


    public void requestSignTask() {
        if (signTask != null) {
            signTask.request();
        }
    }

    public void randomWithdraw(String btnAward, String sWidth, String sHeight, String clientX, String clientY) {
        if (randomModel != null) {
            // Forwards the award, the screen size and the tap coordinates unchanged to the model;
            // nothing is checked here.
            randomModel.withdraw(userId, btnAward, sWidth, sHeight, clientX, clientY);
        }
    }

    public void signWithdraw(String btnAward, String walletAddress) {
        if (signTask != null) {
            // The same SignModel instance serves both requestSignTask and this sign call.
            signTask.sign(btnAward, walletAddress);
        }
    }

    public void startRandom() {
        if (null == signupRequest) {
            // On success, the fragment is told and the callback receives the literal "random"
            // instead of the result. On failure, a toast is shown and the fragment's random
            // control is disabled, and the callback is not told.
            signupRequest = new RequestHelper(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result, int code) {

                    if (withdrawFragment != null) {
                        withdrawFragment.onRandomSuccess();
                    }

                    if (callback != null) {
                        callback.onSuccess("random", code);
                    }
                }

                @Override
                public void onFailure(String error, int code) {
                    ToastUtils.showToast(error);
                    if (withdrawFragment != null) {
                        withdrawFragment.setRandomEnabled(false);
                    }
                }
            });
        }
        // Every call issues a new request through the same helper.
        signupRequest.request();

    }

    public void unlock(String validate) {
        // Each call builds a fresh UnlockTask, so repeated calls run independent tasks. On success
        // with a fragment, the unlock state is requested again before the fragment is told. The
        // callback receives the literal "unlock" instead of the result.
        new UnlockTask(new ResultCallback() {
            @Override
            public void onSuccess(Object result, int code) {
                if (withdrawFragment != null) {
                    requestUnlock();
                    withdrawFragment.onUnlockSuccess();
                }
                if(callback != null){
                    callback.onSuccess("unlock",code);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                if (withdrawFragment != null) {
                    withdrawFragment.showErrorMessage(code, error);
                }
                if(callback != null){
                    callback.onFailure(error, code);
                }
            }
        }).execute(userId, validate);
    }

    public void requestUnlockCode(String validate) {
        if (unlockModel == null) {
            unlockModel = new UnlockModel(new ResultCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel result, int code) {
                    // Success and failure both call requestUnlock, so the unlock state is
                    // refreshed whatever the code request returns.
                    requestUnlock();
                }

                @Override
                public void onFailure(String error, int code) {
                    requestUnlock();
                }
            });
        }

        unlockModel.requestCode(validate);
    }

    public void requestSignupActivity() {
        // A new model is built on every call. Success reaches only the fragment, and failure only
        // shows an error toast.
        SignupActivityModel signupActivityModel = new SignupActivityModel(new ResultCallback<SignupActivityBean.Result>() {
            @Override
            public void onSuccess(SignupActivityBean.Result result, int code) {
                if (withdrawFragment != null) {
                    withdrawFragment.showSignupActivity(result);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                ToastUtils.showErrorToast(error);
            }
        });
        signupActivityModel.request();
    }

    public void requestSignIn() {
        if (signModel == null) {
            signModel = new SignRequest(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result, int code) {
                    if (withdrawFragment != null) {
                        withdrawFragment.onSignSuccess();
                    }
                    if(callback != null){
                        // The callback gets the literal "sign" instead of the result object.
                        callback.onSuccess("sign",code);
                    }
                }

                @Override
                public void onFailure(String error, int code) {
                    if (withdrawFragment != null) {
                        withdrawFragment.showErrorMessage(code, error);
                    }
                    if(callback != null){
                        callback.onFailure(error, code);;
                    }
                }
            });
        }

        // Reads the user id afresh on each call instead of using the one cached at construction.
        signModel.request(UserManager.getInstance().getUserId());
    }

}
