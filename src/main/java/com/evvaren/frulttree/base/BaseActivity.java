/*
 * Base class for activities. onCreate sets the shared activity_base layout, whose content_layout
 * holds the title bar, then inflates the subclass layout from getLayout() into it, binds
 * ButterKnife and calls initView, initData and the bus subscription in that order. The rest is
 * shared plumbing: title bar helpers that swap which left and right widgets show, a lazily built
 * progress HUD, openActivity overloads, and QQ or WeChat login through UMShareAPI, which passes
 * the platform openid to loginByToken. Each instance registers with ActivityGroupUtils on create,
 * and on destroy it removes itself and clears its subscriptions.
 */
package com.evvaren.frulttree.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.bean.user.AuthResponse;
import com.evvaren.frulttree.bean.user.UserResponse;
import com.evvaren.frulttree.manage.ApiException;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.LockNewActivity;
import com.evvaren.frulttree.ui.activity.my.LockOldActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.utils.ActivityGroupUtils;
import com.evvaren.frulttree.utils.InputMethodUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;
import com.evvaren.frulttree.widget.ConfirmDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Holds subscriptions tied to this activity's lifetime; onDestroy clears it, which ends the
     * ApiException subscription made in rxBus.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    // The last ApiException handled by one subscriber, so the others skip it.
    static ApiException lastApiException;
    /**
     * context and activity both point at this instance once init runs; activity is what
     * getActivity returns, and it is null before onCreate.
     */
    private Context context;
    private Activity activity;
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout contentLayout;
    private RelativeLayout rlTopBar;
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvTitleCenter;
    private TextView tvRight;
    private ImageView imgTitle;
    private TextView tvLeft;
    private ImageView imgLeft;
    private ImageView imRight;
    private View titleLine;
    private LayoutInflater layoutInflater;
    private View rootView;
    private UMShareConfig config;// 分享设置项
    /**
     * Built on the first showProgress call and then reused; BaseFragment shows and hides it
     * through its host activity.
     */
    protected KProgressHUD mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before init, because init looks up content_layout and the title
        // bar views inside this base layout.
        setContentView(R.layout.activity_base);
        init();
    }

    private void init() {
        context = this;
        activity = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏显示，不能旋转
        // Registering lets finishAllActivity, used on expired login and after third-party login,
        // close this activity; onDestroy removes it again.
        ActivityGroupUtils.addActivity(BaseActivity.this);
        setTitleBarColor(R.color.shallow_yellow);

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);

        // The title bar lives in the base layout, so its views are found before the subclass
        // layout is added; rlTopBar is searched inside contentLayout.
        initTitleBar();
        layoutInflater = LayoutInflater.from(BaseActivity.this);
        // Inflated without a parent and appended as the last child of contentLayout. ButterKnife
        // is bound to this view only, so subclass @BindView fields resolve within getLayout()'s
        // layout and are ready by the time initView runs.
        rootView = layoutInflater.inflate(getLayout(), null);
        contentLayout.addView(rootView);
        ButterKnife.bind(BaseActivity.this, rootView);

        // The share config is set on UMShareAPI before initView, so any authorization a subclass
        // starts already uses it, including getPlatformInfo in authorization.
        config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(BaseActivity.this).setShareConfig(config);

        // initView runs before initData, both after binding, and the bus subscription is made
        // last.
        initView();
        initData();
        rxBus();
    }

    /**
     * Every live BaseActivity subscribes, but a single ApiException posted on the bus is handled
     * only by the first one that receives it, so its toast shows once.
     */
    private void rxBus() {
        // Receives ApiException posts from the bus on the main thread, so toasts and activity
        // changes happen on the UI thread.
        Disposable disposable = RxBus.getDefault()
                .toFlowable(ApiException.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    // Identity check against the static field that BaseFragment shares. The same
                    // exception object reaching several subscribers is handled once, while two
                    // separate exception objects with the same code are each handled.
                    if (e == lastApiException) {
                        return;
                    }
                    lastApiException = e;
                    // On an expired login every tracked activity is finished, stored auth is
                    // cleared and the login screen is opened; there is no return, so the message
                    // is still toasted below.
                    if (e.getErrorCode() == ApiException.RESCODE_LOGIN_OVERDUE) {
                        ActivityGroupUtils.finishAllActivity();
                        AuthManager.destroy(BaseActivity.this);
                        openActivity(LoginActivity.class);
                    }

                    // Only for RESCODE_EXCEPTION and RESCODE_NOAUTH is a message longer than 50
                    // characters replaced: an 80-character message shows "数据异常", while a
                    // 20-character one falls through and is shown as is. Other codes show a
                    // message of any length.
                    if (e.getErrorCode() == ApiException.RESCODE_EXCEPTION || e.getErrorCode() == ApiException.RESCODE_NOAUTH) {
                        if (e.getBaseResponse().getMsg().length() > 50) {
                            mToast("数据异常");
                            return;
                        }
                    }
                    mToast(e.getBaseResponse().getMsg());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Returns the inflated subclass layout; it is null until onCreate has run init.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Sets the status bar colour through ImmersionBar with dark status bar text; init applies
     * shallow_yellow, and a subclass can call this again later.
     */
    public void setTitleBarColor(int titleBarColor) {
        ImmersionBar.with(this)
                .statusBarColor(titleBarColor)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Must run after setContentView; init already calls it once. The back and left images both
     * start with this activity as click listener, and onClick closes the screen for either.
     */
    public void initTitleBar() {
        rlTopBar = (RelativeLayout) contentLayout.findViewById(R.id.top_bar);

        imgBack = (ImageView) findViewById(R.id.img_back);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        imgTitle = (ImageView) findViewById(R.id.img_title);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        imgLeft = (ImageView) findViewById(R.id.img_left);
        imRight = (ImageView) findViewById(R.id.img_right);
        titleLine = findViewById(R.id.title_line);

        imgBack.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 加载数据
     */
    public abstract void initData();

    /**
     * @return 布局资源ID
     */
    protected abstract int getLayout();

    /**
     * Every title setter first shows the bar, so calling one on a screen that hid the bar makes it
     * visible again.
     */
    @Override
    public void setTitle(int titleResId) {
        showTitleBar();
        tvTitle.setText(getString(titleResId));
    }

    public void setTitle(String title) {
        showTitleBar();
        tvTitle.setText(title);
    }

    public void setCenterTitle(String title) {
        showTitleBar();
        tvTitleCenter.setText(title);
    }

    /**
     * Like setTitle(String), but also removes the back arrow, which leaves the left side empty
     * unless showLeftText or showImageLeft is used.
     */
    public void setTitleHideBack(String title) {
        showTitleBar();
        tvTitle.setText(title);
        imgBack.setVisibility(View.GONE);
    }

    /**
     * Makes the right text visible even if no text has been set yet; the colour is a resource id
     * resolved with ContextCompat.
     */
    public void setRightColor(int colorId) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(BaseActivity.this, colorId));
    }

    public void setTitleBackground(int colorId) {
        rlTopBar.setBackgroundResource(colorId);
    }

    /**
     * Left-side helpers exclude each other: showLeftText hides the back arrow, and showImageLeft
     * hides both the back arrow and the left text. The given listener replaces the default one, so
     * an image set here no longer runs the close handling in onClick.
     */
    public void showLeftText(String leftText, View.OnClickListener onClickListener) {
        imgBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(leftText);
        tvLeft.setOnClickListener(onClickListener);
    }

    /**
     * The right side works the same way: text and image hide each other, so whichever of
     * showRightText and showImageRight was called last decides what shows.
     */
    public void showRightText(String rightText, View.OnClickListener onClickListener) {
        imRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(rightText);
        tvRight.setOnClickListener(onClickListener);
    }

    public void showImageLeft(int leftImgRes, View.OnClickListener onClickListener) {
        tvLeft.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(leftImgRes);
        imgLeft.setOnClickListener(onClickListener);
    }

    public void showImageRight(int rightImgRes, View.OnClickListener onClickListener) {
        tvRight.setVisibility(View.GONE);
        imRight.setImageResource(rightImgRes);
        imRight.setVisibility(View.VISIBLE);
        imRight.setOnClickListener(onClickListener);
    }

    public void showTitleBar() {
        if (rlTopBar.getVisibility() != View.VISIBLE) {
            rlTopBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * titleLine is hidden together with the bar, but showTitleBar only shows rlTopBar and leaves
     * titleLine as it is. If the bar is already gone, titleLine is not touched.
     */
    public void hideTitleBar() {
        if (rlTopBar.getVisibility() != View.GONE) {
            rlTopBar.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Empty defaults, so subclasses override only the refresh callbacks they use.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Both the back arrow and the left image hide the soft keyboard and finish. A subclass that
     * overrides onClick without calling super loses this.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_left:
                MyUtils.hideSoftInput(this);
                finish();
                break;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps finishAllActivity from reaching this instance, and clearing
        // compositeDisposable stops its ApiException subscription.
        ActivityGroupUtils.removeActivity(BaseActivity.this);

        compositeDisposable.clear();
        InputMethodUtils.fixInputMethodManagerLeak(this);
    }

    /**
     * Plain start with no extras; the other overloads pass a String, Bundle or Parcelable through
     * MyUtils.openActivity.
     */
    public void openActivity(Class<?> pClass) {
        this.startActivity(new Intent(this, pClass));
    }

    public void openActivity(Class<?> pClass, String key) {
        MyUtils.openActivity(BaseActivity.this, pClass, key);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        MyUtils.openActivity(BaseActivity.this, pClass, pBundle);
    }

    public void openActivity(Class<?> pClass, Parcelable key) {
        MyUtils.openActivity(BaseActivity.this, pClass, key);
    }

    public void mToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * Creates the spinner once and reuses it. Calls made while it is visible do nothing, so
     * several show calls are undone by a single hide.
     */
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
        if (mProgressDialog.isShowing()) return;
        mProgressDialog.show();
    }

    /**
     * Does nothing when the HUD was never created or is already dismissed.
     */
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Starts third-party login: UMShareAPI fetches platform info for the given platform, and the
     * callbacks below show and hide the progress HUD. Results reach these callbacks through
     * onActivityResult, which forwards them to UMShareAPI.
     */
    public void authorization(final SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showProgress();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                hideProgress();
                // The platform's openid value is sent as the login token. QQ maps to type 0 and
                // WEIXIN to type 1; any other platform makes no login request.
                String token = map.get("openid");
                switch (share_media) {
                    case QQ:
                        loginByToken(token, 0);
                        break;
                    case WEIXIN:
                        loginByToken(token, 1);
                        break;
                }

                // The authorization is deleted after each completion, so the next login asks the
                // platform again.
                UMShareAPI.get(BaseActivity.this).deleteOauth(BaseActivity.this, share_media, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideProgress();
            }
        });
    }

    /**
     * Logs in on the server with the platform token; token and tokenType are final so the dialog
     * handlers below can pass them on.
     */
    private void loginByToken(final String token, final int tokenType) {
        UserAPI.loginByToken(token, tokenType, new BaseUICallBack<AuthResponse>(AuthResponse.class) {
            @Override
            public void success(AuthResponse response) {
                // On success every tracked activity is finished first, then the returned auth is
                // cached and MainActivity is opened.
                ActivityGroupUtils.finishAllActivity();
                AuthManager.cacheAuth(BaseActivity.this, response.getData());
                openActivity(MainActivity.class);
            }

            @Override
            public void onAPIException(ApiException apiException) {
                super.onAPIException(apiException);

                // Base error handling runs first. Error code 2004 then opens a dialog with two
                // choices: "老用户" leads to LockOldActivity and "新用户" to LockNewActivity, and each
                // receives the same token and tokenType in a Bundle.
                if (apiException.getErrorCode() == 2004L) {
                    ConfirmDialog.showDialog(
                            BaseActivity.this,
                            "绑定账户",
                            "选择绑定账户类型",
                            "老用户",
                            "新用户",
                            dialog -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("token", token);
                                bundle.putInt("tokenType", tokenType);
                                openActivity(LockOldActivity.class, bundle);
                            },
                            dialog -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("token", token);
                                bundle.putInt("tokenType", tokenType);
                                openActivity(LockNewActivity.class, bundle);
                            }
                    );
                }
            }
        });
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI is what delivers authorization results to the listener in
        // authorization, so a subclass that overrides this must call super.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片 宽高比
     *
     * @param imgUri   源图地址
     * @param saveUri  存储地址
     * @param aspectX  宽高比
     * @param aspectY  宽高比
     * @param imgRQCode 请求码
     */
    protected void cropImageUri1x1WithXY(Uri imgUri, Uri saveUri, int aspectX, int aspectY, int imgRQCode) {
        // Sends the image to the system crop action. The output size is fixed at 200 by 130
        // whatever aspect ratio is passed, and return-data false asks for the result to go to
        // saveUri rather than into the returned Intent. The result arrives in onActivityResult
        // with imgRQCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 130);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, imgRQCode);
    }

    /**
     * Refreshes the cached user only when auth is stored; with no auth no request is made, and
     * failures are left to BaseUICallBack.
     */
    public void getUser_2() {
        if (AuthManager.geteAuth() != null) {
            UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
                @Override
                public void success(UserResponse response) {
                    AuthManager.updateUser(BaseActivity.this.getActivity(), response.getData());
                }
            });
        }
    }

    /**
     * Public listener for share actions: success and error each show a toast, while start and
     * cancel do nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            mToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            mToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
