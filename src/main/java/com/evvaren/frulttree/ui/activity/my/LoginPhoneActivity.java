/*
 * SMS-code login screen: the phone field feeds either a code request or a login request, both sent
 * through UserAPI with progress shown while they run. A successful code request starts a 60-second
 * countdown that locks the get-code button. A successful login caches the returned auth data,
 * opens MainActivity, calls getUser_2 and closes this screen. The QQ and WeChat buttons hand their
 * platform to the inherited authorization method.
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
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.H5;
import com.evvaren.frulttree.bean.user.AuthResponse;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.H5Activity;
import com.evvaren.frulttree.ui.MainActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * <p>文件描述：手机短信登录界面<p>
 */
public class LoginPhoneActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife from activity_login_phone, so they are only usable after
     * the base class binds the layout.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_login_account)
    TextView tvLoginAccount;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;


    @Override
    protected int getLayout() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void initView() {
        setCenterTitle("短信登录");
        // The right-hand title action leads to registration.
        showRightText("注册", v -> openActivity(RegisterActivity.class));
    }

    @Override
    public void initData() {
        tvUserAgreement.setText(Html.fromHtml("点击登录，即表示同意<font color='#1DA652'><middle>《用户协议》</middle></font>"));
    }


    /**
     * One click handler serves every listed id; the QQ and WeChat ids have no bound fields because
     * they are only needed here.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_login_account, R.id.tv_forget, R.id.tv_login, R.id.tv_user_agreement, R.id.tv_qq_login, R.id.tv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.tv_login:
                loginPhone();
                break;
            case R.id.tv_login_account:
                // Account login is reached by closing this screen rather than opening a new one.
                finish();
                break;
            case R.id.tv_user_agreement:
                openActivity(H5Activity.class, new H5("用户协议", BaseUrl.BASE_URL + "dictionary/agreement"));
                break;
            case R.id.tv_qq_login:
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
    private void loginPhone() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Only emptiness is checked, so any non-empty text is sent to the server as it is.
        if (TextUtils.isEmpty(phone)) {
            mToast("手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mToast("验证码不能为空！");
            return;
        }
        // hideProgress sits in onFinish rather than success, so clearing the dialog does not
        // depend on success being called.
        showProgress();
        UserAPI.loginPhone(phone, code, new BaseUICallBack<AuthResponse>(AuthResponse.class) {
            @Override
            public void success(AuthResponse baseResultEntity) {
                // Auth data is cached before MainActivity opens and before getUser_2 runs; finish
                // comes last so this screen leaves the back stack.
                AuthManager.cacheAuth(LoginPhoneActivity.this, baseResultEntity.getData());
                openActivity(MainActivity.class);
                getUser_2();
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 请求验证码
     */
    private void getCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mToast("用户名不能为空");
            return;
        }
        showProgress();
        UserAPI.loginCode(phone, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button usable.
                timeDown();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    private void timeDown() {
        tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        // The button stays disabled for the whole countdown to stop repeated code requests.
        tvGetCode.setEnabled(false);
        // intervalRange emits 0 through 59, the first at once and then one per second, so the
        // label reads 60 for value 0 and 1 for value 59, and completion follows the last tick.
        Disposable disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    tvGetCode.setText("验证("+(60-aLong)+")");
                    tvGetCode.setBackgroundResource(R.drawable.white_shape_greys_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
                }).doOnComplete(() -> {
                    tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("验证");
                }).subscribe();
        // The subscription is kept in the inherited compositeDisposable instead of being
        // discarded, so it can be disposed along with the others held there.
        compositeDisposable.add(disposable);
    }
}
