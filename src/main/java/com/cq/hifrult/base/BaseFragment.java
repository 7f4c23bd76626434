/*
 * Provides the base for fragments. It inflates the layout once and returns the same view on later
 * onCreateView calls, so initView, initData and the bus subscriptions run once per fragment
 * instance. Like BaseActivity, it listens for ApiException and shares
 * BaseActivity.lastApiException, so a posted event is acted on only once across activities and
 * fragments. It also listens for LoadException to show or hide the progress HUD, which it forwards
 * only to a host that is a BaseActivity.
 */
package com.cq.hifrult.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cq.hifrult.manage.ApiException;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.LoadException;
import com.cq.hifrult.ui.activity.my.LoginActivity;
import com.cq.hifrult.utils.ActivityGroupUtils;
import com.cq.hifrult.utils.MyToast;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 基本fragment
 */

public abstract class BaseFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, OnRefreshLoadMoreListener {
    Unbinder unbinder;

    private LayoutInflater mInflater;
    protected ImmersionBar mImmersionBar;
    private Context context;
    private View view;

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected abstract void initData();
    protected abstract int getLayout();// 设置用户布局
    protected abstract void initView(View view);

    /**
     * Subclasses return false to skip initImmersionBar(); mImmersionBar then stays null, and
     * onHiddenChanged() and onDestroy() skip it.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cached view makes this block run once; a later call, such as when the fragment
        // returns from the back stack, returns the same view without rebinding.
        if(view == null){
            // The host is captured at first creation; showProgress() and hideProgress() use this
            // reference.
            this.context = getActivity();
            mInflater = LayoutInflater.from(context);

            view = inflater.inflate(getLayout(), null);

            unbinder = ButterKnife.bind(this, view);
            if (isImmersionBarEnabled()) {
                initImmersionBar();
            }
            /**
            * @Description  初始化View、Data、加载rxBus
            */
            initView(view);
            initData();
            rxBus();
        }

        return view;
    }

    /**
     * @Description RxBus注册事件
     */
    private void rxBus() {
        Disposable disposable = RxBus.getDefault().toFlowable(ApiException.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiException -> {
                    // Uses the same shared identity check as BaseActivity. Here code 2002
                    // navigates to login without a toast, and any other code shows the message
                    // with no 50-character length rule.
                    if (apiException == BaseActivity.lastApiException) {
                        return;
                    }
                    BaseActivity.lastApiException = apiException;
                    if (apiException.getErrorCode() == 2002L) {
                        ActivityGroupUtils.finishAllActivity();
                        AuthManager.destroy(getActivity());
                        openActivity(LoginActivity.class);

                    } else {
                        mToast(apiException.getBaseResponse().getMsg());
                    }

                });
        compositeDisposable.add(disposable);

        // A LoadException with isShow() true shows the host's HUD, and false hides it.
        Disposable disposable1 = RxBus.getDefault().toFlowable(LoadException.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadException -> {
                    if(loadException.isShow()){
                        showProgress();
                    } else {
                        hideProgress();
                    }

                });
        compositeDisposable.add(disposable1);
    }

    public void openActivity(Class<?> targetActivity) {
        startActivity(new Intent(getContext(), targetActivity));
    }
    public void openActivity(Class<?> targetActivity, String data) {
        MyUtils.openActivity(getActivity(), targetActivity, data);
    }
    public void openActivity(Class<?> targetActivity, Bundle data) {
        MyUtils.openActivity(getActivity(), targetActivity, data);
    }
    public void openActivity(Class<?> targetActivity, Parcelable data) {
        MyUtils.openActivity(getActivity(), targetActivity, data);
    }

    /*********************************消息提示*******************************************/
    public void mToast(String content) {
        MyToast.show(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Ends both bus subscriptions when the fragment itself is destroyed, not when only its
        // view is destroyed.
        compositeDisposable.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 重新显示时恢复沉浸式状态栏
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }

    protected void initImmersionBar() {
        //在BaseFragment里初始化
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void showProgress(){
        // instanceof is already false for null; a host that is not a BaseActivity makes this a
        // no-op.
        if(context != null && context instanceof BaseActivity){
            ((BaseActivity) context).showProgress();
        }
    }

    public void hideProgress(){
        if(context != null && context instanceof BaseActivity){
            ((BaseActivity) context).hideProgress();
        }
    }
}
