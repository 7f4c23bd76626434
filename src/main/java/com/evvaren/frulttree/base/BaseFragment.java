/*
 * Base class for fragments that inflates getLayout() once and keeps the view, so a later
 * onCreateView after onDestroyView returns the same view and only rebinds ButterKnife. initView,
 * initData, the immersion bar and the bus subscriptions are set up only on that first creation.
 * ApiException events share BaseActivity's lastApiException, so each event object is handled once
 * across activities and fragments, and LoadException events drive the progress HUD of the host
 * BaseActivity. onDestroy clears the subscriptions and releases the immersion bar.
 */
package com.evvaren.frulttree.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.evvaren.frulttree.manage.ApiException;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.LoadException;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.utils.ActivityGroupUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, OnRefreshLoadMoreListener {

    private View view;
    private Context context;
    private LayoutInflater mInflater;
    protected ImmersionBar mImmersionBar;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // The host activity is captured once here and used later by showProgress and
            // hideProgress.
            context = getActivity();
            mInflater = LayoutInflater.from(context);
            // Cached in view; the null check above means getLayout, initView and initData run only
            // once for each fragment instance.
            view = inflater.inflate(getLayout(), null);
            unbinder = ButterKnife.bind(this, view);

            // isImmersionBarEnabled is consulted only here, on first creation.
            if (isImmersionBarEnabled()) {
                initImmersionBar();
            }

            initView(view);
            initData();
            rxBus();
        }
        // True only when the cached view is being reused, because onDestroyView cleared the
        // binding.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    private void rxBus() {
        Disposable disposable = RxBus.getDefault()
                .toFlowable(ApiException.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    // Handled once, by the first activity or fragment that receives it.
                    if (e == BaseActivity.lastApiException) {
                        return;
                    }
                    BaseActivity.lastApiException = e;
                    // Unlike BaseActivity, the toast is skipped for 2002 and long messages are not
                    // filtered.
                    if (e.getErrorCode() == ApiException.RESCODE_LOGIN_OVERDUE) {
                        ActivityGroupUtils.finishAllActivity();
                        AuthManager.destroy(getActivity());
                        openActivity(LoginActivity.class);
                    } else {
                        mToast(e.getBaseResponse().getMsg());
                    }
                });
        compositeDisposable.add(disposable);

        // Every fragment receives each LoadException, but show and hide both go to the host
        // activity's single HUD, and showProgress ignores repeats while it is visible.
        Disposable disposable1 = RxBus.getDefault()
                .toFlowable(LoadException.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    if (e.isShow()) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                });
        compositeDisposable.add(disposable1);
    }

    /**
     * 初始化控件
     */
    protected abstract void initView(View view);

    /**
     * 绑定ButterKnife
     */
    Unbinder unbinder;

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * @return 布局资源ID
     */
    protected abstract int getLayout();

    public void openActivity(Class<?> pClass) {
        // Uses getContext for the plain start; the other overloads go through MyUtils with
        // getActivity.
        this.startActivity(new Intent(getContext(), pClass));
    }

    public void openActivity(Class<?> pClass, String key) {
        MyUtils.openActivity(getActivity(), pClass, key);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        MyUtils.openActivity(getActivity(), pClass, pBundle);
    }

    public void openActivity(Class<?> pClass, Parcelable key) {
        MyUtils.openActivity(getActivity(), pClass, key);
    }

    public void mToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * Clearing compositeDisposable ends both bus subscriptions. mImmersionBar is null when
     * isImmersionBarEnabled returned false, hence the check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();

        compositeDisposable.clear();
    }

    /**
     * 使用 show() 和 hide() 隐藏和显示 Fragment 生命周期方法将不会得到执行，需要在 onHiddenChanged() 方法里面使用
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mImmersionBar != null)
            /**
             * example:隐藏了布局A，直接显示（show）布局B,
             * 当前页面是B，里面有一个输入框，避免此时再返回（back）到页面A,
             * 页面A也会重新调用initImmersionBar()方法而导致布局上移
             */
            mImmersionBar.init();
    }

    /**
     * 这个Fragment是否会初始化沉浸式
     *
     * @return
     */
    protected boolean isImmersionBarEnabled() {
        // A subclass returns false to skip initImmersionBar; mImmersionBar then stays null, and
        // onDestroy and onHiddenChanged skip it.
        return true;
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        /**
         * 在BaseFragment里初始化
         */
        mImmersionBar = ImmersionBar.with(getActivity());
        // The bar is bound to the host activity, so these settings apply to that activity's
        // window.
        mImmersionBar.keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .navigationBarWithKitkatEnable(false)
                .init();  //所有子类都将继承这些相同的属性
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is cleared here and bound again when onCreateView returns the cached view.
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * Does nothing before the first onCreateView has set context, or when the host is not a
     * BaseActivity; otherwise it uses the host's single HUD.
     */
    public void showProgress() {
        if (context == null) return;

        if (context instanceof BaseActivity) {
            BaseActivity a = (BaseActivity) context;
            a.showProgress();
        }
    }

    public void hideProgress() {
        if (context == null) return;

        if (context instanceof BaseActivity) {
            BaseActivity a = (BaseActivity) context;
            a.hideProgress();
        }
    }

    /**
     * Empty defaults, so subclasses override only the callbacks they use.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
