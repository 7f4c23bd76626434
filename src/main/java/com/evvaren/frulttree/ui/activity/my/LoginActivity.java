/*
 * Phone-and-password login screen that also routes to phone login, password recovery, the user
 * agreement page and third-party authorization. Every tap goes through one onViewClicked switch
 * keyed on the view id. login validates the two fields, shows progress and calls UserAPI.login. On
 * success it finishes every open activity, caches the returned auth data via AuthManager and opens
 * MainActivity, while onFinish hides the progress whatever the outcome.
 */
package com.evvaren.frulttree.ui.activity.my;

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
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.bean.H5;
import com.evvaren.frulttree.bean.user.AuthResponse;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.H5Activity;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.utils.ActivityGroupUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * <p>文件描述：账号密码登录界面<p>
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setCenterTitle("登录");
    }

    @Override
    public void initData() {
        // Html.fromHtml turns the markup into styled text so that only the agreement title is
        // colored, but the whole TextView is still the tap target for the agreement page.
        tvUserAgreement.setText(Html.fromHtml("点击登录，即表示同意<font color='#1DA652'><middle>《用户协议》</middle></font>"));
    }

    /**
     * tv_qq_login and tv_wx_login have no bound fields here and are only listened to.
     */
    @OnClick({R.id.tv_phone_login, R.id.tv_forget, R.id.tv_login, R.id.tv_user_agreement, R.id.tv_qq_login, R.id.tv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_login:
                openActivity(LoginPhoneActivity.class);
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_user_agreement:
                // The agreement opens in H5Activity with a title and an address built on
                // BaseUrl.BASE_URL.
                openActivity(H5Activity.class, new H5("用户协议", BaseUrl.BASE_URL + "dictionary/agreement"));
                break;
            case R.id.tv_qq_login:
                // Both third-party buttons use the same authorization call and differ only in the
                // SHARE_MEDIA value passed.
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wx_login:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        String phone = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        // The phone is checked before the password, so with both fields empty only the phone
        // message appears.
        if (TextUtils.isEmpty(phone)) {
            mToast("手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mToast("密码不能为空！");
            return;
        }
        showProgress();
        UserAPI.login(phone, password, new BaseUICallBack<AuthResponse>(AuthResponse.class) {
            @Override
            public void success(AuthResponse response) {
                // Same order as the bind screen: finish the open activities, then store the auth
                // data, then open MainActivity.
                ActivityGroupUtils.finishAllActivity();
                AuthManager.cacheAuth(LoginActivity.this, response.getData());
                openActivity(MainActivity.class);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
