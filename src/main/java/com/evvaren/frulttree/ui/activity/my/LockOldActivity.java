/*
 * Links a third-party login to an existing account. initView reads the platform token and its type
 * from the launching Intent, and the bind button checks that phone and password are non-empty
 * before UserAPI.bind sends all four values. On success every open activity is finished, the
 * returned auth data is cached through AuthManager, and MainActivity opens. The progress indicator
 * shown before the request is hidden in onFinish whether or not the request succeeded.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.user.AuthResponse;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.utils.ActivityGroupUtils;

/**
 * <p>文件描述：第三方登录绑定老用户（已有账号）<p>
 */
public class LockOldActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    // 第三方平台的openid
    private String token;
    // 0 QQ，1 微信
    private int tokenType;

    @Override
    protected int getLayout() {
        return R.layout.activity_lock_old;
    }

    @Override
    public void initView() {
        setCenterTitle("绑定账户");
        token = getIntent().getStringExtra("token");
        // tokenType falls back to 0 when the Intent has no "tokenType" extra, and token stays null
        // when there is no "token" extra.
        tokenType = getIntent().getIntExtra("tokenType", 0);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked() {
        bind();
    }

    /**
     * 绑定已有账号
     */
    private void bind() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        // Both checks return before showProgress, so an empty field never leaves the progress
        // indicator on screen.
        if (TextUtils.isEmpty(phone)) {
            mToast("手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mToast("密码不能为空！");
            return;
        }
        showProgress();
        UserAPI.bind(token, tokenType, phone, password, new BaseUICallBack<AuthResponse>(AuthResponse.class) {
            @Override
            public void success(AuthResponse response) {
                // Runs before openActivity, so the open activities are finished before
                // MainActivity is started.
                ActivityGroupUtils.finishAllActivity();
                AuthManager.cacheAuth(LockOldActivity.this, response.getData());
                openActivity(MainActivity.class);
            }

            @Override
            public void onFinish() {
                // onFinish dismisses the indicator from showProgress on both the success and the
                // failure path.
                super.onFinish();
                hideProgress();
            }
        });
    }
}
