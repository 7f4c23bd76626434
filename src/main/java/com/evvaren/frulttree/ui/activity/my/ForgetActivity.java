/*
 * Password-reset screen: the user requests a verification code for a username, then submits that
 * code with a new password entered twice. getCode sends the code request and, only on a successful
 * response, starts a 60-second countdown that locks the code button. forget checks the inputs
 * locally before calling the reset API and closes the screen on success. Both requests show the
 * progress indicator first and hide it in the callback's onFinish.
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

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife from the layout that getLayout returns.
     */
    @BindView(R.id.et_username) EditText etUsername;
    @BindView(R.id.tv_get_code) TextView tvGetCode;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_again_password) EditText etAgainPassword;
    @BindView(R.id.btn_forget) TextView btnForget;
    @BindView(R.id.tv_user_agreement) TextView tvUserAgreement;

    @Override
    public void initView() {
        setCenterTitle("忘记密码");
    }

    @Override
    public void initData() {
        // Html.fromHtml turns the font tag into styled text, so only the agreement title appears
        // in green.
        tvUserAgreement.setText(Html.fromHtml("点击登录，即表示同意<font color='#1DA652'><middle>《用户协议》</middle></font>"));
    }

    @OnClick({R.id.btn_forget, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // Both bound click ids land here, and each one maps to exactly one action.
        switch (view.getId()) {
            case R.id.btn_forget:
                forget();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    // 验证码倒计时TextView显示的部分
    private void timeDown() {
        // The button is disabled before the countdown starts, so further taps cannot send another
        // code request while it ticks.
        tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        tvGetCode.setEnabled(false);
        // intervalRange emits 0 through 59, the first at once and then one per second, so the
        // label reads 验证(60) at aLong=0 down to 验证(1) at aLong=59. It completes after the last
        // value.
        Disposable disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    tvGetCode.setText("验证(" + (60 - aLong) + ")");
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
        // The subscription is kept in the base class's compositeDisposable rather than being
        // dropped.
        compositeDisposable.add(disposable);
    }

    /**
     * Only the username being non-empty is checked. A failed request never calls timeDown, so the
     * button stays enabled.
     */
    private void getCode() {
        String username = etUsername.getText().toString();
        if (TextUtils.isEmpty(username)) { mToast("用户名不能为空"); return; }
        showProgress();

        UserAPI.findPasswordCode(username, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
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
     * Checks run in order, and the first one that fails shows its toast and stops. For example,
     * password "12345" has length 5 < 6 and is rejected before the match check.
     */
    private void forget() {
        String username = etUsername.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        String againPassword = etAgainPassword.getText().toString();
        if (TextUtils.isEmpty(username)) { mToast("用户名不能为空"); return; }
        if (MyUtils.containsEmoji(username)) { mToast("内容不能包含Emoji"); return; }
        if (TextUtils.isEmpty(code)) { mToast("验证码不能为空"); return; }
        if (TextUtils.isEmpty(password)) { mToast("密码不能为空"); return; }
        if (password.length() < 6) { mToast("原密码长度至少为6位"); return; }
        // An empty confirmation fails here too. The comparison is exact and case-sensitive.
        if (TextUtils.isEmpty(againPassword) || !againPassword.equals(password)) {
            mToast("两次输入密码不一致");   return;
        }
        showProgress();

        UserAPI.findPassword(username, code, password, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) { finish(); }
            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected int getLayout() {    return R.layout.activity_forget; }
}
