/*
 * Hosts five tab fragments in R.id.fl_main and switches between them; each fragment is added once
 * and is afterwards only shown or hidden. initView starts two shipping-setting requests, builds
 * the fragment array, swaps in any fragment the FragmentManager restored under its index tag, and
 * shows tab 0. Tab clicks and IntentCartBus events both go through showFragment, which updates
 * current and the tab text colours. The fragments and tabs arrays share one index order: 0 home, 1
 * tree, 2 forum, 3 cart, 4 my.
 */
package com.evvaren.frulttree.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.user.ConfigResponse;
import com.evvaren.frulttree.bus.IntentCartBus;
import com.evvaren.frulttree.ui.fragment.CartFragment;
import com.evvaren.frulttree.ui.fragment.ForumFragment;
import com.evvaren.frulttree.ui.fragment.FrultTreeFragment;
import com.evvaren.frulttree.ui.fragment.HomeFragment;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.fragment.MyFragment;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 首页：底部五个tab（首页、果树、论坛、购物车、我的）
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_tree)
    TextView tabTree;
    @BindView(R.id.tab_forum)
    TextView tabForum;
    @BindView(R.id.tab_cart)
    TextView tabCart;
    @BindView(R.id.tab_my)
    TextView tabMy;

    /**
     * Index i here matches tabs[i], the case in the click switch, and the tag String.valueOf(i)
     * used when the fragment is added.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    // 当前显示的tab，-1表示还没有显示任何tab
    private int current = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // 每个tab都有自己的标题栏
        hideTitleBar();
        loadSetting("freight");
        loadSetting("package");
        // 根布局铺满，底部tab固定在屏幕底部
        getRootView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // New instances are created first and then replaced by any fragment the manager already
        // holds under the tags "0" to "4". After recreation this reuses the restored fragment
        // instead of adding a duplicate on top of it.
        fragments = new Fragment[]{new HomeFragment(), new FrultTreeFragment(), new ForumFragment(), new CartFragment(), new MyFragment()};
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        tabs = new TextView[]{tabHome, tabTree, tabForum, tabCart, tabMy};
        // current is still -1 at this point, so showFragment takes its first-show branch.
        showFragment(0);
    }

    @Override
    public void initData() {
        //切换tab：商品详情的购物车发3，首页的更多发1
        Disposable disposable = RxBus.getDefault().toFlowable(IntentCartBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> showFragment(bus.getIndex()));
        compositeDisposable.add(disposable);
    }

    @OnClick({R.id.tab_home, R.id.tab_tree, R.id.tab_forum, R.id.tab_cart, R.id.tab_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                showFragment(0);
                break;
            case R.id.tab_tree:
                showFragment(1);
                break;
            case R.id.tab_forum:
                showFragment(2);
                break;
            case R.id.tab_cart:
                showFragment(3);
                break;
            case R.id.tab_my:
                showFragment(4);
                break;
        }
    }

    /**
     * 显示第index个tab：第一次显示时add，之后show/hide
     */
    private void showFragment(int index) {
        // Selecting the tab that is already visible returns early, so repeated clicks commit no
        // transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call the previously shown fragment is unknown, so every added fragment
        // except the target is hidden. Example: after recreation with fragments 0 and 3 restored
        // and index 0, fragment 3 is hidden and fragment 0 is shown.
        if (current != -1) {
            transaction.hide(fragments[current]);
        } else {
            for (int i = 0; i < fragments.length; i++) {
                if (i != index && fragments[i].isAdded()) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        Fragment fragment = fragments[index];
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Adding the fragment with the tag String.valueOf(index) is what lets initView find it
            // again after the activity is recreated.
            transaction.add(R.id.fl_main, fragment, String.valueOf(index));
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, for
        // example from a bus event. A change made then can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        current = index;

        // Colours the selected tab green and every other tab grey_9. For example, index 3 colours
        // tabs[3] green and tabs 0, 1, 2 and 4 grey.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.green : R.color.grey_9));
        }
    }

    /**
     * 运费(freight)和包邮金额(package)缓存在 sp_setting 中, 购物车、商品详情和确认订单页直接读取;
     * 接口返回前按 0 缓存 (0 表示还没有取到, 购物车和确认订单页会再去取运费)
     */
    private void loadSetting(final String key) {
        final String spName = getString(R.string.sp_setting);
        // The placeholder "0" is written only when nothing is stored yet, so a value cached on an
        // earlier run stays in place until the request replaces it.
        if (TextUtils.isEmpty(MyUtils.getSp(this, spName, key))) {
            MyUtils.saveSp(this, spName, key, "0");
        }
        BaseUICallBack<ConfigResponse> callBack = new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                // A response whose data is null leaves the cached value unchanged.
                if (response.getData() != null) {
                    MyUtils.saveSp(MainActivity.this, spName, key, response.getData().getValue());
                }
            }
        };
        // Any key other than "freight" takes the package request. initView only ever passes these
        // two keys.
        if ("freight".equals(key)) {
            UserAPI.getFreight(callBack);
        } else {
            UserAPI.getPackage(callBack);
        }
    }
}
