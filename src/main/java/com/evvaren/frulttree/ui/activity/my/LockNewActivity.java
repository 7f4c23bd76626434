/*
 * Registers a new account for someone arriving with a third-party login token: the phone number
 * gets an SMS code, and then the phone, code and password are sent together with that token and
 * its type. initView reads token and tokenType from the launching intent before either button can
 * use them. The code button runs getCode, and a successful request starts a 60-second countdown
 * that keeps the button disabled. The register button runs register, which checks the fields
 * locally and, on success, opens LoginActivity and closes this screen. Both requests show a
 * progress indicator that their callback's onFinish hides again.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * <p>文件描述：第三方登录绑定新用户（注册新账号）<p>
 */
public class LockNewActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    // 第三方平台的openid
    private String token;
    // 0 QQ，1 微信
    private int tokenType;

    @Override
    protected int getLayout() {
        return R.layout.activity_lock_new;
    }

    @Override
    public void initView() {
        setCenterTitle("注册新账户");
        // Read here so that register can send them. A missing "token" extra leaves token null, and
        // a missing "tokenType" extra gives 0.
        token = getIntent().getStringExtra("token");
        tokenType = getIntent().getIntExtra("tokenType", 0);
    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves both buttons and dispatches on the view id. Any other id does nothing.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = etPhone.getText().toString();
        // The checks run in order, and the first one that fails shows its toast and returns, so no
        // request is sent and no progress is shown.
        if (TextUtils.isEmpty(phone)) {
            mToast("手机号不能为空");
            return;
        }
        if (MyUtils.containsEmoji(phone)) {
            mToast("内容不能包含Emoji");
            return;
        }
        showProgress();
        UserAPI.registerCode(phone, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse bean) {
                // The countdown starts only from success, so a refused request leaves the button
                // enabled for another try.
                timeDown();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 倒计时
     */
    private void timeDown() {
        // The button stays disabled for the whole countdown, so a second code cannot be requested
        // until the countdown completes.
        tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        tvGetCode.setEnabled(false);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 at once and then 1 to 59 one second apart,
        // and it completes right after emitting 59.
        Disposable subscribe = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(count -> {
                    // The label shows 60 - count, so it reads 60 at the first tick (count 0) and 1
                    // at the last (count 59).
                    tvGetCode.setText("验证(" + (60 - count) + ")");
                    tvGetCode.setBackgroundResource(R.drawable.white_shape_greys_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
                })
                .doOnComplete(() -> {
                    tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("验证");
                })
                .subscribe();
        // Kept in the compositeDisposable inherited from BaseActivity, so the activity holds a
        // handle to the running timer.
        compositeDisposable.add(subscribe);
    }

    /**
     * 用第三方token注册新账号
     */
    private void register() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        // The fields are checked in this order: phone, code, password, then password length. Only
        // the first failure is reported, and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            mToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mToast("密码不能为空");
            return;
        }
        // Length counts characters: "abc12" (5) is refused and "abc123" (6) passes. No emoji check
        // is made here, unlike getCode.
        if (password.length() < 6) {
            mToast("密码长度至少为6位");
            return;
        }
        showProgress();
        // Sends the third-party token and tokenType in the same request as the new account's
        // phone, code and password.
        UserAPI.register(token, tokenType, phone, code, password, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse bean) {
                // LoginActivity opens and this screen finishes, so pressing back does not return
                // to the filled form.
                openActivity(LoginActivity.class);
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
