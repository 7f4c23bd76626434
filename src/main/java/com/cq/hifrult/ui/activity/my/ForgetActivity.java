/*
 * A password-reset screen that requests a verification code for the entered phone number and then
 * submits a new password with that code. Tapping the code button checks the number, calls
 * UserAPI.findPasswordCode behind a progress indicator, and on success runs a 60-second countdown
 * that keeps the button disabled. Tapping reset checks each field in turn, stopping at the first
 * failure with a toast, then calls UserAPI.findPassword and closes the screen on success. The
 * countdown subscription goes into compositeDisposable, which comes from BaseActivity.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.utils.MyUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/***
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {


    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.btn_forget)
    TextView btnForget;


    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {
        setCenterTitle(getString(R.string.forget_password));

    }

    @Override
    public void initData() {
        // Html.fromHtml renders the markup in the string resource instead of showing the raw tags.
        tvUserAgreement.setText(Html.fromHtml(getString(R.string.user_agreement)));

    }

    /**
     * One handler serves both bound views; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.btn_forget, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget:
                forget();
                break;
            case R.id.tv_get_code://获取验证码
                getCode();
                break;
        }
    }

    /**
     * 设置按钮倒计时
     */
    private void timeDown() {
        tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        // The button is disabled before the first tick, so repeated taps cannot request another
        // code while the countdown runs.
        tvGetCode.setEnabled(false);
        // This emits 0 through 59, the first at once and then one per second, and completes after
        // the 59th value.
        Disposable disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // The label counts down from 60 to 1: aLong 0 shows "(60)" and aLong 59 shows
                    // "(1)".
                    tvGetCode.setText(getString(R.string.validation) + "(" + (60 - aLong) + ")");
                    tvGetCode.setBackgroundResource(R.drawable.white_shape_greys_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
                })
                .doOnComplete(() -> {
                    tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText(getString(R.string.validation));
                })
                .subscribe();

        // The subscription is kept so the countdown can be disposed through the shared container.
        compositeDisposable.add(disposable);

    }

    /***
     * 获取验证码
     */
    private void getCode() {

        String phone = etUsername.getText().toString();

        // Only emptiness is checked here; the number's format is not validated before the request.
        if (TextUtils.isEmpty(phone)) {
            mToast(getString(R.string.user_empty));
            return;
        }

        showProgress();

        UserAPI.findPasswordCode(phone, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // The countdown starts only on success, so a failed request leaves the button
                // enabled for another try.
                timeDown();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hiding the progress in onFinish rather than success keeps it separate from the
                // success path.
                hideProgress();
            }
        });

    }

    /**
     * 重置密码
     */
    private void forget() {

        String username = etUsername.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        String againPassword = etAgainPassword.getText().toString();

        if (TextUtils.isEmpty(username)) {
            mToast(getString(R.string.input_user));
            return;
        }

        if (MyUtils.containsEmoji(username)) {
            mToast(getString(R.string.input_emoji));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            mToast(getString(R.string.code_empty));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mToast(getString(R.string.intput_password));
            return;
        }

        // The minimum length is 6, so "abc12" (5 characters) is rejected.
        if (password.length() < 6) {
            mToast(getString(R.string.input_password_length));
            return;
        }

        // An empty confirmation and a mismatch show the same message.
        if (TextUtils.isEmpty(againPassword) || !againPassword.equals(password)) {
            mToast(getString(R.string.two_password_error));
            return;
        }

        showProgress();

        UserAPI.findPassword(username, code, password, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // On success the screen closes and no message is shown here.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
