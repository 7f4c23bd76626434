/*
 * Provides the base for the app's activities. onCreate sets a shared frame layout and finds the
 * title-bar views in it. It then inflates the subclass layout from getLayout() into content_layout
 * and binds ButterKnife to it, and only after that calls initView(), initData() and the bus
 * subscription, so subclasses can use their bound views in those hooks. A main-thread RxBus
 * subscription acts on ApiException events and shares the static lastApiException with
 * BaseFragment. The class also wraps the progress HUD, toasts, activity launching, QQ/WeChat login
 * through UMShareAPI and an image-crop intent.
 */
package com.cq.hifrult.base;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.bean.user.AuthResponse;
import com.cq.hifrult.bean.user.UserResponse;
import com.cq.hifrult.manage.ApiException;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.my.LoginActivity;
import com.cq.hifrult.utils.ActivityGroupUtils;
import com.cq.hifrult.utils.InputMethodUtils;
import com.cq.hifrult.utils.MyToast;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.gyf.barlibrary.ImmersionBar;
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

/**
 * <p>
 * 基本Activity
 */


public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    private View rootView;
    private Context context;
    private Activity activity;
    private LinearLayout contentLayout;//用户内容布局
    private ImageView imgBack;//顶部返回按钮
    private TextView tvRight;//顶部右侧文字按钮
    private TextView tvTitle;//顶部标题
    private TextView tvTitleCenter;//顶部标题
    private ImageView imgTitle;//顶部标题图片
    private RelativeLayout rlTopBar;//顶部标题栏
    private TextView tvLeft;//顶部左侧文字按钮
    private ImageView imgLeft;//顶部左侧图标按钮
    private ImageView imRight;//顶部右侧图标按钮

    private LayoutInflater layoutInflater;
    private LinearLayout.LayoutParams layoutParams;
    protected KProgressHUD mProgressDialog;
    // 分享监听
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            mToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            mToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {

        }

        @Override
        public void onStart(SHARE_MEDIA media) {

        }
    };
    // 分享配置
    private UMShareConfig config;
    private View titleLine;

    /**
     * Collects this activity's bus subscriptions; onDestroy() clears it so the subscriber stops
     * calling back into a destroyed activity.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    // Last ApiException taken from the bus, shared by all activities and fragments so each one is
    // handled once.
    static ApiException lastApiException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame must be set before init(), because init() looks up content_layout and the
        // title-bar views inside it.
        setContentView(R.layout.activity_base);
        init();
    }

    private void init() {
        /**
        * @Description  初始化基类属性
        */
        context = this;
        activity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 屏幕旋转方向
        ActivityGroupUtils.addActivity(this); //添加Activity管理
        /**
        * @Description  初始化自定义标题
        */
        setTitleBarColor(R.color.green);
        // contentLayout must be assigned before initTitleBar(), which searches for top_bar under
        // contentLayout and would otherwise fail on a null view.
        contentLayout = (LinearLayout) this.findViewById(R.id.content_layout);
        initTitleBar();
        /**
        * @Description  加载用户布局和绑定ButterKnife
        */
        layoutInflater = LayoutInflater.from(this);
        // The layout is inflated with no parent, so its root layout params are dropped; the
        // MATCH_PARENT params below make the subclass layout fill the content area.
        rootView = layoutInflater.inflate(getLayout(), null);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(rootView, layoutParams);
        // Binds the subclass's annotated fields against the user layout only; the title-bar views
        // are looked up by hand in initTitleBar().
        ButterKnife.bind(this, rootView);
        /**
        * @Description  配置友盟分享参数
        */
        config = new UMShareConfig();
        // Applied on every onCreate, before any subclass can call authorization(), so
        // getPlatformInfo() runs with this config.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        /**
        * @Description  初始化View、Data、加载rxBus
        */
        initView();
        initData();
        // Subscribes last, after initView() and initData(), so a subclass's own setup is finished
        // before bus errors can trigger toasts or navigation.
        rxBus();
    }

    /**
     * @Description RxBus注册事件
     */
    private void rxBus(){
        Disposable disposable = RxBus.getDefault().toFlowable(ApiException.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiException -> {
                    // Events are compared by identity, not by content. Example: with activities A
                    // and B alive and one exception e posted, A's subscriber stores e and shows a
                    // toast; B's subscriber then sees e == lastApiException and returns.
                    if (apiException == lastApiException) {
                        return;
                    }
                    lastApiException = apiException;
                    // Code 2002 finishes every registered activity, clears stored auth and opens
                    // LoginActivity. There is no else here, so the message toast below still runs
                    // for 2002.
                    if(apiException.getErrorCode() == 2002L){
                        ActivityGroupUtils.finishAllActivity();
                        AuthManager.destroy(activity);
                        openActivity(LoginActivity.class);
                    }
                    // For codes 2000 and 2004, a message longer than 50 characters is replaced by
                    // a fixed text. A 51-character message with code 2000 shows 数据异常, while the
                    // same message with code 2001 is shown as it is.
                    if((apiException.getErrorCode() == 2000L
                            || apiException.getErrorCode() == 2004L) && apiException.getBaseResponse().getMsg().length() > 50){
                        mToast("数据异常");
                    } else {
                        mToast(apiException.getBaseResponse().getMsg());
                    }
                });
        // Held so onDestroy() can clear it; every live BaseActivity subscribes, but one
        // ApiException posted on the bus is handled only by the first activity that receives it.
        compositeDisposable.add(disposable);
    }

    /**
     * 设置用户布局
     */
    protected abstract int getLayout();

    /**
     * Returns the subclass view inflated from getLayout(), not the frame; it is null until
     * onCreate has run.
     */
    public View getRootView() {
        return rootView;
    }

    /**
    * @Description  设置状态栏颜色
    */
    public void setTitleBarColor(int color) {
        // color is a color resource id, as passed from init() with R.color.green; status-bar icons
        // and text are set dark.
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(true)
                .init();
    }

    public abstract void initData();

    public abstract void initView();

    /**
     * Caches every title-bar view; the setters below dereference these fields, so an override must
     * keep the lookups. Both the back image and the left image route to onClick(), which closes
     * the screen.
     */
    public void initTitleBar() {
        //初始化顶部导航相关UI
        rlTopBar = (RelativeLayout) contentLayout.findViewById(R.id.top_bar);
        imgBack = (ImageView) this.findViewById(R.id.img_back);
        tvRight = (TextView) this.findViewById(R.id.tv_right);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvTitleCenter = (TextView) this.findViewById(R.id.tv_title_center);
        imgTitle = (ImageView) this.findViewById(R.id.img_title);
        tvLeft = (TextView) this.findViewById(R.id.tv_left);
        imgLeft = (ImageView) this.findViewById(R.id.img_left);
        imRight = (ImageView) this.findViewById(R.id.img_right);
        titleLine = this.findViewById(R.id.title_line);

        imgBack.setOnClickListener(this);
        imgLeft.setOnClickListener(this);
    }

    public void setTitle(int resId) {
        // Setting a title also reveals the bar if hideTitleBar() had hidden it.
        showTitleBar();
        tvTitle.setText(getString(resId));
    }

    public void setTitle(String resStr) {
        showTitleBar();
        tvTitle.setText(resStr);
    }

    public void setCenterTitle(String resStr) {
        showTitleBar();
        tvTitleCenter.setText(resStr);
    }

    /**
     * Hides only the back arrow; tvLeft and imgLeft keep whatever visibility they had.
     */
    public void setTitleHideBack(String resStr) {
        showTitleBar();
        tvTitle.setText(resStr);
        imgBack.setVisibility(View.GONE);
    }

    public void setRightColor(int resId) {
        // Makes the right text visible even when no text has been set yet.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(this, resId));
    }

    public void setTitleBackground(int resId) {
        rlTopBar.setBackgroundResource(resId);
    }

    /**
     * Replaces the back arrow with a text button; the given listener is the only click handling
     * tvLeft gets.
     */
    public void showLeftText(String msg, View.OnClickListener onClickListener) {
        //左侧返回按键功能
        imgBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(msg);
        tvLeft.setOnClickListener(onClickListener);
    }

    /**
     * The right text and the right image exclude each other: each show method hides the other one.
     */
    public void showRightText(String msg, View.OnClickListener onClickListener) {
        imRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(msg);
        tvRight.setOnClickListener(onClickListener);
    }


    /**
     * Hides both the left text and the back arrow. The given listener replaces the one set in
     * initTitleBar(), so imgLeft no longer finishes the activity unless the listener does so
     * itself.
     */
    public void showImageLeft(int imgId, View.OnClickListener onClickListener) {
        tvLeft.setVisibility(View.GONE);
        //左侧返回按键功能
        imgBack.setVisibility(View.GONE);
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(imgId);
        imgLeft.setOnClickListener(onClickListener);

    }

    public void showImageRight(int imgId, View.OnClickListener onClickListener) {
        tvRight.setVisibility(View.GONE);
        imRight.setImageResource(imgId);
        imRight.setVisibility(View.VISIBLE);
        imRight.setOnClickListener(onClickListener);
    }


    public void showTitleBar() {
        if (rlTopBar.getVisibility() != View.VISIBLE) {
            rlTopBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The divider line is hidden together with the bar; showTitleBar() leaves the line's
     * visibility unchanged.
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

    @Override
    public void onClick(View v) {
        // Both ids hide the soft keyboard first and then finish the activity; clicks from any
        // other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.img_back:
                MyUtils.hideSoftInput(this);
                finish();
                break;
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
        // Undoes the ActivityGroupUtils registration made in init().
        ActivityGroupUtils.removeActivity(this); //删除Actiivty管理
        compositeDisposable.clear();
        InputMethodUtils.fixInputMethodManagerLeak(this);
    }

    /*********************************打开下一个Activity*******************************************/
    public void openActivity(Class<?> targetActivity) {
        // Starts the target with no extras; the overloads below pass one value through
        // MyUtils.openActivity.
        startActivity(new Intent(BaseActivity.this, targetActivity));
    }
    public void openActivity(Class<?> targetActivity, String data) {
        MyUtils.openActivity(this, targetActivity, data);
    }
    public void openActivity(Class<?> targetActivity, Bundle data) {
        MyUtils.openActivity(this, targetActivity, data);
    }
    public void openActivity(Class<?> targetActivity, Parcelable data) {
        MyUtils.openActivity(this, targetActivity, data);
    }

    /*********************************消息提示*******************************************/
    public void mToast(String content) {
        MyToast.show(content);
    }

    public void showProgress() {
        // The HUD is created on first use and reused afterwards; the isShowing() check means
        // nested showProgress() calls open it only once.
        if(mProgressDialog == null) {
            mProgressDialog = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }

        if(mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if the HUD was never created or is already dismissed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Empty default implementations, so subclasses override only the refresh callbacks they need.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }




    /**
     *第三方登陆授权
     */
    public void authorization(SHARE_MEDIA type) {
        // Shows progress on start and hides it on complete, error and cancel. On complete it reads
        // "openid" from the returned map; QQ logs in with type 0 and WEIXIN with type 1, and other
        // platforms skip login. For example, QQ with openid "abc" calls loginByToken("abc", 0).
        // deleteOauth then drops the authorization so the next call authorizes again.
        UMShareAPI.get(this).getPlatformInfo(this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                showProgress();
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                hideProgress();
                String openid = data.get("openid");
                switch (media) {
                    case QQ://通过QQ进行登录授权
                        loginByToken(openid, 0);
                        break;
                    case WEIXIN://通过微信进行登录授权
                        loginByToken(openid, 1);
                        break;
                }
                UMShareAPI.get(BaseActivity.this).deleteOauth(BaseActivity.this, media, null);
            }
            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                hideProgress();
            }
            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                hideProgress();
            }
        });
    }

    private void loginByToken(String token,int type){
        // The callback keeps the token and type so it can pass them on to the account-binding
        // screens.
        UserAPI.loginByToken(token,type,new LoginByTokenCallBack(this,AuthResponse.class, token, type));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, which completes the QQ/WeChat authorization
        // that authorization() started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 头像裁剪
     */
    protected void cropImageUri1x1WithXY(Uri uri, Uri outPutUri, int aspectX, int aspectY,
                                         int actionCode) {
        // The output size is fixed at 200x130 whatever aspectX and aspectY are. With return-data
        // false, the crop is written to outPutUri instead of being returned in the result intent,
        // and the result comes back to onActivityResult with actionCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 130);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, actionCode);
    }


    /***
    * @Description  获取用户数据方法2，不显示加载提示，只更新最后的数据结果
    */
    public void getUser_2() {
        // Only fetches when auth is stored. No progress is shown, and errors go to the
        // BaseUICallBack defaults; a successful result overwrites the cached user.
        if (AuthManager.geteAuth() != null) {
            UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
                @Override
                public void success(UserResponse response) {
                    AuthManager.updateUser(getActivity(),response.getData());
                }
            });
        }
    }
}
