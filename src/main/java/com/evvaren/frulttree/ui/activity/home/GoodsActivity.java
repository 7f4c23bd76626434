/*
 * Shows one product in three tabbed fragments and handles buying it, adding it to the cart,
 * collecting it and sharing it. initView reads an intent type: 1 loads a special item from a
 * parcelled list entry, 5 loads fruit data from a parcelled tree entry, and any other value loads
 * a product by id and records a footprint. Each loader's success callback fills the shared bean
 * and builds the pager. Buying and adding to the cart need a chosen size; until one exists they
 * post a GoodsSizeBus to ask for the size popup. The GoodsSizeBean that comes back through rxBus
 * is stored and re-runs the matching action, and the shared bean plus that size become the
 * one-item list handed to SureOrderActivity.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.CartAPI;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.frulttree.FruitItemBean;
import com.evvaren.frulttree.bean.frulttree.FruitResponse;
import com.evvaren.frulttree.bean.goods.GoodsListBean;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.bean.tree.GoodsInfoResponse;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bus.CartRefreshBus;
import com.evvaren.frulttree.bus.EvaluteBus;
import com.evvaren.frulttree.bus.GoodsSizeBus;
import com.evvaren.frulttree.bus.IntentCartBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttree.ui.adapter.GoodsVpAdapter;
import com.evvaren.frulttree.ui.fragment.goods.DetailFragment;
import com.evvaren.frulttree.ui.fragment.goods.EvaluteFragment;
import com.evvaren.frulttree.ui.fragment.goods.GoodsFragment;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.PopupShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FileName: GoodsActivity
 * Foundation：商品界面
 */

public class GoodsActivity extends BaseActivity implements PopupShare.MyClickListener {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tab_goods)
    TabLayout tabGoods;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;

    /**
     * Tab titles, in the same order as the fragments added to fgList: goods, evaluations, details.
     * Index 1 is the evaluation tab that an EvaluteBus event selects.
     */
    String[] title = new String[]{"商品", "评价", "详情"};
    List<Fragment> fgList;
    GoodsFragment goodsFragment;
    EvaluteFragment evaluteFragment;
    DetailFragment detailFragment;
    /**
     * Product id read from the intent. It is used for the detail lookup, collecting, adding to the
     * cart and the footprint, and it is passed on as shopId to the order screen.
     */
    private int id;
    /**
     * Last size chosen through the bus. It stays null until the first GoodsSizeBean event, and
     * while it is null nowBuy and addCart only request the size popup.
     */
    GoodsSizeBean goodsSizeBean;
    /**
     * Order item built from server data by whichever loader ran. nowBuy later replaces its size
     * list with just the chosen size and sets its count.
     */
    private TreeBean bean = new TreeBean();
    private GoodsListBean goodsListBean;
    private PopupShare popupShare;
    /**
     * Intent type: 1 is a special item, 5 is fruit, and anything else is a normal product. It is
     * also forwarded to the order screen.
     */
    private int type;
    /**
     * Collected state. It is set from the server response in findGoodsInfoById and flipped locally
     * after each successful collect call.
     */
    private boolean isCollect = false;
    TreeBean treeBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitleBarColor(R.color.white);
        // A missing "type" extra defaults to 0, which takes the normal-product branch below.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("", 0);
        hideTitleBar();
        popupShare = new PopupShare(this);
        popupShare.setMyClickListener(this);

        // Special items hide collecting and grey out and disable the cart button; only buying
        // stays possible, depending on isUp.
        if (type == 1) {
            goodsListBean = getIntent().getParcelableExtra("goods");
            if (goodsListBean != null) {
                getSpecialGoodsInfo();
                tvCollect.setVisibility(View.GONE);
                tvAddCart.setText("");
                tvAddCart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_grey));
                tvAddCart.setEnabled(false);
                // An isUp of 0 labels the buy button as not started and disables it.
                tvNowBuy.setText(goodsListBean.getIsUp() == 0 ? "未开始" : "立即购买");
                tvNowBuy.setEnabled(goodsListBean.getIsUp() != 0);
            }
        } else if (type == 5) {
            // The fruit branch locks the cart button the same way but leaves the buy button as it
            // is.
            treeBean = getIntent().getParcelableExtra("goods");
            getFruitInfo();
            tvCollect.setVisibility(View.GONE);
            tvAddCart.setText("");
            tvAddCart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_grey));
            tvAddCart.setEnabled(false);
        } else {
            // For a normal product the cart button is enabled and a footprint is recorded as well
            // as loading the details.
            findGoodsInfoById();
            tvAddCart.setEnabled(true);
            addFoot();
        }
        rxBus();
    }

    private void rxBus() {
        // A size event stores the choice first, so the size guard in nowBuy or addCart passes when
        // it is re-run. Type 1 goes to buying and 2 to the cart, matching the codes those methods
        // post in GoodsSizeBus. Any other type only stores the size.
        Disposable sdisposable = RxBus.getDefault().toFlowable(GoodsSizeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    goodsSizeBean = bean;
                    if (bean.getType() == 1) {
                        nowBuy();
                    } else if (bean.getType() == 2) {
                        addCart();
                    }
                });
        compositeDisposable.add(sdisposable);

        // An EvaluteBus event jumps the pager to the evaluation tab at index 1.
        Disposable eDisposable = RxBus.getDefault().toFlowable(EvaluteBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    tabGoods.getTabAt(1).select();
                });
        compositeDisposable.add(eDisposable);
    }

    @OnClick({R.id.tv_collect, R.id.tv_share, R.id.tv_online_service, R.id.tv_add_cart, R.id.tv_cart, R.id.tv_now_buy, R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_collect:   // 收藏
                collect();
                break;
            case R.id.tv_share:     // 分享
                popupShare.showPopupWindow();
                break;
            case R.id.tv_add_cart:  // 加入购物车
                addCart();
                break;
            case R.id.tv_cart:      // 购物车
                // Posts IntentCartBus with 3 before closing this screen, so a listener elsewhere
                // can act on the cart request.
                RxBus.getDefault().post(new IntentCartBus(3));
                finish();
                break;
            case R.id.tv_now_buy:   // 立即购买
                nowBuy();
                break;
        }
    }

    /**
     * 立即购买
     */
    private void nowBuy() {
        if (!MyUtils.isLogin(this)) return;

        // 选择规格弹框
        if (goodsSizeBean == null) {
            // Code 1 here comes back through rxBus as type 1, which calls nowBuy again once a size
            // is chosen.
            RxBus.getDefault().post(new GoodsSizeBus(1));
            return;
        }
        if (goodsSizeBean.getStock() == 0) {
            mToast("库存不足");
            return;
        }

        // 跳转到确认订单
        ArrayList<TreeBean> beanList = new ArrayList<>();
        // Example: a chosen size with count 3 gives bean a size list holding only that size and
        // goodsNum 3, and bean is then the only entry in beanList.
        List<GoodsSizeBean> sizeList = new ArrayList<>();
        sizeList.add(goodsSizeBean);
        bean.setGoodsSize(sizeList);
        bean.setGoodsNum(goodsSizeBean.getCount());
        beanList.add(bean);

        Bundle bundle = new Bundle();
        // The extras depend on type: 1 adds the special list entry, 5 adds the tree, and any other
        // type sends only type, shopId and the item list.
        bundle.putInt("type", type);
        if (type == 1) {
            bundle.putParcelable("goods", goodsListBean);
        } else if (type == 5) {
            bundle.putParcelable("tree", treeBean);
        }
        bundle.putInt("shopId", id);
        bundle.putParcelableArrayList("", beanList);
        openActivity(SureOrderActivity.class, bundle);
    }

    /**
     * 详情
     */
    private void findGoodsInfoById() {
        // The spinner shown here is hidden in onFinish, so it is cleared whether or not the
        // request succeeds.
        showProgress();
        TreeAPI.findGoodsInfoById(id, new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse response) {

                // With no data nothing is built, and the pager stays empty.
                if (response.getData() == null) return;

                GoodsInfoBean data = response.getData();

                if (data.getShopGoods() == null || data.getGoodsSize() == null || data.getGoodsSize().size() == 0) {
                    // 数据异常直接finish
                    finish();
                }

                // Fill the shared bean that nowBuy later sends to the order screen.
                bean.setGoods(data.getShopGoods());
                bean.setGoodsSize(data.getGoodsSize());

                Bundle bundle = new Bundle();
                // One bundle is shared by all three fragments, so they all read the same
                // GoodsInfoBean.
                bundle.putParcelable("", response.getData());

                fgList = new ArrayList<>();
                goodsFragment = new GoodsFragment();
                goodsFragment.setArguments(bundle);
                fgList.add(goodsFragment);

                evaluteFragment = new EvaluteFragment();
                evaluteFragment.setArguments(bundle);
                fgList.add(evaluteFragment);

                detailFragment = new DetailFragment();
                detailFragment.setArguments(bundle);
                fgList.add(detailFragment);

                // Fragments and titles go in as parallel lists; position i of one pairs with
                // position i of the other.
                GoodsVpAdapter adapter = new GoodsVpAdapter(getSupportFragmentManager()
                        , fgList, Arrays.asList(title));

                // 关联上ViewPager
                tabGoods.setTabMode(TabLayout.MODE_FIXED);
                vpGoods.setAdapter(adapter);
                tabGoods.setupWithViewPager(vpGoods);
                // A limit of 3 covers every page beside the current one, so switching tabs does
                // not recreate the fragments.
                vpGoods.setOffscreenPageLimit(3);

                // 是否收藏
                Drawable drawable = ContextCompat.getDrawable(GoodsActivity.this,
                        response.getData().getIsCollect() == 0 ? R.mipmap.ic_collect_nor : R.mipmap.ic_collect_pre);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
                isCollect = response.getData().getIsCollect() != 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 点击收藏
     */
    private void collect() {
        if (!MyUtils.isLogin(this)) return;

        // Collecting needs a login. The icon changes only after the server call succeeds.
        TreeAPI.collect(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // The state is flipped locally rather than read back from the response, so the
                // icon follows the last known state plus one toggle.
                isCollect = !isCollect;
                Drawable drawable = ContextCompat.getDrawable(GoodsActivity.this,
                        isCollect ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
            }
        });
    }

    /**
     * 分享
     */
    @Override
    public void share(SHARE_MEDIA share_media) {
        // Builds a web card titled and described with the app name and the logo as thumbnail. It
        // is shared to whichever platform the popup passed in.
        UMWeb web = new UMWeb("https://download.example/app");
        web.setTitle(getString(R.string.app_name));//标题
        web.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        web.setDescription(getString(R.string.app_name));//描述

        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 加入购物车
     */
    public void addCart() {
        // Public, and guarded like nowBuy: login first, then a size (code 2 asks for the popup and
        // routes back here through rxBus), then stock.
        if (!MyUtils.isLogin(this)) return;

        // 显示选择规格那几个的 PopupWindow
        if (goodsSizeBean == null) {
            RxBus.getDefault().post(new GoodsSizeBus(2));
            return;
        }
        if (goodsSizeBean.getStock() == 0) {
            mToast("库存不足");
            return;
        }

        showProgress();
        // Sends the product id, the chosen size id and its count. On success it posts
        // CartRefreshBus so cart views can reload.
        CartAPI.addCart(id, goodsSizeBean.getId(), goodsSizeBean.getCount(),
                new BaseUICallBack<BaseResponse>(BaseResponse.class) {
                    @Override
                    public void success(BaseResponse response) {
                        RxBus.getDefault().post(new CartRefreshBus());
                        mToast("添加成功");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProgress();
                    }
                });
    }

    /**
     * 添加脚印
     */
    private void addFoot() {
        // Records a footprint for this product; the response is ignored.
        UserAPI.addFoot(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {

            }
        });
    }

    /**
     * 特殊商品详情
     */
    private void getSpecialGoodsInfo() {
        // Special items are looked up by the list entry's goods id, size id and own id. Unlike the
        // normal path, this path shows no progress and does not set the collect icon.
        TreeAPI.getSpecialGoodsInfo(goodsListBean.getGoodsId(), goodsListBean.getSizeId(),
                goodsListBean.getId(), new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
                    @Override
                    public void success(GoodsInfoResponse response) {

                        if (response.getData() == null) return;

                        GoodsInfoBean data = response.getData();

                        if (data.getShopGoods() == null || data.getGoodsSize() == null || data.getGoodsSize().size() == 0) {
                            // 数据异常直接finish
                            finish();
                        }

                        bean.setGoods(data.getShopGoods());
                        bean.setGoodsSize(data.getGoodsSize());

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("", response.getData());
                        // The extra isSpecial flag lets the fragments tell a special item from a
                        // normal one.
                        bundle.putBoolean("isSpecial", true);

                        fgList = new ArrayList<>();
                        goodsFragment = new GoodsFragment();
                        goodsFragment.setArguments(bundle);
                        fgList.add(goodsFragment);

                        evaluteFragment = new EvaluteFragment();
                        evaluteFragment.setArguments(bundle);
                        fgList.add(evaluteFragment);

                        detailFragment = new DetailFragment();
                        detailFragment.setArguments(bundle);
                        fgList.add(detailFragment);

                        GoodsVpAdapter adapter = new GoodsVpAdapter(getSupportFragmentManager()
                                , fgList, Arrays.asList(title));

                        // 关联上ViewPager
                        tabGoods.setTabMode(TabLayout.MODE_FIXED);
                        vpGoods.setAdapter(adapter);
                        tabGoods.setupWithViewPager(vpGoods);
                        vpGoods.setOffscreenPageLimit(3);

                    }
                });
    }

    /**
     * 获取水果详情数据
     */
    private void getFruitInfo() {
        // Fruit data is looked up by the tree's saleFruit goods id, size id and entry id.
        TreeAPI.getFruitInfo(treeBean.getSaleFruit().getGoodsId()
                , treeBean.getSaleFruit().getSizeId()
                , treeBean.getSaleFruit().getId(),
                new BaseUICallBack<FruitResponse>(FruitResponse.class) {
                    @Override
                    public void success(FruitResponse response) {
                        if (response.getData() == null) return;

                        FruitItemBean data = response.getData();

                        if (data.getGoods() == null || data.getGoodsSize() == null) {
                            // 数据异常直接finish
                            finish();
                        }

                        bean.setGoods(data.getGoods());
                        List<GoodsSizeBean> sizeList = new ArrayList<>();
                        // The response carries one size, so it is wrapped in a one-element list
                        // for the bean and the fragments.
                        sizeList.add(data.getGoodsSize());
                        bean.setGoodsSize(sizeList);

                        // Fragment数据
                        GoodsInfoBean infoBean = new GoodsInfoBean();
                        infoBean.setShopGoods(bean.getGoods());
                        infoBean.setGoodsSize(sizeList);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("", infoBean);

                        fgList = new ArrayList<>();
                        goodsFragment = new GoodsFragment();
                        goodsFragment.setArguments(bundle);
                        fgList.add(goodsFragment);

                        evaluteFragment = new EvaluteFragment();
                        evaluteFragment.setArguments(bundle);
                        fgList.add(evaluteFragment);

                        detailFragment = new DetailFragment();
                        detailFragment.setArguments(bundle);
                        fgList.add(detailFragment);

                        GoodsVpAdapter adapter = new GoodsVpAdapter(getSupportFragmentManager()
                                , fgList, Arrays.asList(title));

                        // 关联上ViewPager
                        tabGoods.setTabMode(TabLayout.MODE_FIXED);
                        vpGoods.setAdapter(adapter);
                        tabGoods.setupWithViewPager(vpGoods);
                        vpGoods.setOffscreenPageLimit(3);
                    }
                });
    }

}
