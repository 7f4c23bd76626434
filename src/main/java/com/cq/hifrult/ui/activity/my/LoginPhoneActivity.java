/*
 * Runs a phone-number login screen. The user asks UserAPI for a verification code for the typed
 * number, after which the code button is locked for a 60-second countdown, then submits number and
 * code to UserAPI.loginPhone. A successful login caches the returned auth data, opens MainActivity
 * and closes this screen. The other controls return to the previous screen, open registration,
 * password recovery or the agreement page, or pass QQ or WEIXIN to the inherited authorization
 * method.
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
import com.cq.hifrult.bean.user.AuthResponse;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.MainActivity;
import com.cq.hifrult.ui.WebsActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginPhoneActivity extends BaseActivity {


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
    public void initView() {
        setCenterTitle(getString(R.string.msg_login));
        // The register text in the title bar opens RegisterActivity without finishing this screen,
        // so back returns here.
        showRightText(getString(R.string.register), view -> {
            openActivity(RegisterActivity.class);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void initData() {
        // Html.fromHtml renders markup held in the user_agreement string, so the agreement label
        // can carry formatting; tapping it opens WebsActivity.
        tvUserAgreement.setText(Html.fromHtml(getString(R.string.user_agreement)));
    }

    /**
     * One handler serves all seven clickable ids, and the view's id picks the action.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_login_account, R.id.tv_forget, R.id.tv_login
            , R.id.tv_user_agreement, R.id.tv_qq_login, R.id.tv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_login_account:
                // Account login is reached by finishing this screen rather than opening a new one,
                // returning to whichever activity started it.
                finish();
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.tv_login:
                loginPhone();
                break;
            case R.id.tv_user_agreement:
                openActivity(WebsActivity.class);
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
     * Both fields must be non-empty before any request is sent; TextUtils.isEmpty checks only for
     * zero length, so whitespace-only input passes.
     */
    private void loginPhone() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mToast(getString(R.string.phone_empty));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mToast(getString(R.string.code_empty));
            return;
        }
        // The progress shown here is hidden again in the callback's onFinish.
        showProgress();
        UserAPI.loginPhone(phone, code, new BaseUICallBack<AuthResponse>(AuthResponse.class) {
            @Override
            public void success(AuthResponse authResponse) {
                // The auth data is cached before MainActivity is opened and getUser runs, and
                // finish comes last so this screen leaves the back stack.
                AuthManager.cacheAuth(LoginPhoneActivity.this, authResponse.getData());
                openActivity(MainActivity.class);
                getUser();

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
     * Requests a code for the typed number. The countdown starts only in success, so the button
     * stays enabled when the request does not succeed.
     */
    private void getCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mToast(getString(R.string.user_empty));
            return;
        }
        showProgress();
        UserAPI.loginCode(phone, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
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
        // The button is disabled for the whole countdown, so a second code cannot be requested
        // until doOnComplete re-enables it.
        tvGetCode.setEnabled(false);
        // intervalRange emits 0 through 59, the first at once and then one per second, so the
        // label reads (60), (59) … down to (1) before completion.
        Disposable disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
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
        // The subscription is kept in the inherited compositeDisposable instead of being
        // discarded.
        compositeDisposable.add(disposable);
    }
}
