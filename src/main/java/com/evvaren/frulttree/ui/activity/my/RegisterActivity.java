/*
 * Registration screen: the user enters a phone number, requests a verification code, then submits
 * the code with a password twice. Both buttons route through one click handler to getCode or
 * register. Each method validates the fields locally before calling UserAPI, with a progress
 * indicator bracketing the request. A successful code request starts a 60-step countdown that
 * disables the code button, and a successful registration opens the login screen.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.v4.content.ContextCompat;
import android.text.Html;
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

public class RegisterActivity extends BaseActivity {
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
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    @Override
    public void initView() {
        setCenterTitle("注册");
        // The right-hand header text just finishes this activity instead of opening a new login
        // screen.
        showRightText("登录", view -> finish());
    }

    @Override
    public void initData() {
        // Parsed as HTML so the agreement title inside the font tag is drawn in green while the
        // lead-in text keeps the default colour.
        tvUserAgreement.setText(Html.fromHtml("点击登录，即表示同意<font color='#1DA652'><middle>《用户协议》</middle></font>"));
    }

    /**
     * 倒计时
     */
    private void timeDown() {
        tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        // Disabling the button blocks further code requests until the countdown completes and
        // re-enables it.
        tvGetCode.setEnabled(false);
        // Emits 0 to 59, the first at once and then one per second; intervalRange completes right
        // after the last value.
        Disposable subscribe = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(count -> {
                    // count 0 shows 60 and count 59 shows 1, so the label counts down from 60 to
                    // 1.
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
        // Kept in the inherited compositeDisposable so the countdown can be disposed with the
        // activity's other subscriptions.
        compositeDisposable.add(subscribe);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = etUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mToast("用户名不能为空");
            return;
        }
        // Both checks return before showProgress, so the indicator only appears when a request is
        // actually sent.
        if (MyUtils.containsEmoji(phone)) {
            mToast("内容不能包含Emoji");
            return;
        }
        showProgress();
        UserAPI.registerCode(phone, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse bean) {
                // The countdown starts only on success, so the button stays enabled for a retry
                // otherwise.
                timeDown();
            }

            @Override
            public void onFinish() {
                // super.onFinish() runs before hiding progress so the base callback's own
                // finishing step is kept.
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        String phone = etUsername.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        String againPassword = etAgainPassword.getText().toString();
        // Checks run in order and the first failing one toasts and returns without any request.
        if (TextUtils.isEmpty(phone)) {
            mToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mToast("验证码不能为空");
            return;
        }
        // An empty password also fails here, as does a five-character one such as "abc12".
        if (password.length() < 6) {
            mToast("密码长度至少为6位");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(againPassword)) {
            mToast("再次输入密码不能为空");
            return;
        }
        // String.equals needs an exact, case-sensitive match between the two entries.
        if (!againPassword.equals(password)) {
            mToast("两次输入密码不一致");
            return;
        }
        showProgress();
        UserAPI.register(phone, code, password, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse bean) {
                // Opens login without finishing this activity, so it stays on the back stack.
                openActivity(LoginActivity.class);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }
}
