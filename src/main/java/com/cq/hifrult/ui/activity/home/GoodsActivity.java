/*
 * Shows a goods detail screen whose data source depends on the "type" intent extra: 1 loads
 * special goods from a parcelled GoodsListBean, 5 loads fruit info from a parcelled TreeBean, and
 * any other value loads goods by id and records a footprint. Each loader fills the shared TreeBean
 * bean and builds goods, evaluation and detail fragments in a ViewPager tied to the tab bar. Buy
 * and add-to-cart need a chosen GoodsSizeBean; without one they post a GoodsSizeBus request and
 * act later when a GoodsSizeBean of type 1 or 2 arrives over RxBus. Buying passes a one-item
 * TreeBean list to SureOrderActivity.
 */
package com.cq.hifrult.ui.activity.home;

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

import com.cq.hifrult.R;
import com.cq.hifrult.api.CartAPI;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.frulttree.FruitItemBean;
import com.cq.hifrult.bean.frulttree.FruitResponse;
import com.cq.hifrult.bean.goods.GoodsListBean;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.bean.tree.GoodsInfoResponse;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bus.CartRefreshBus;
import com.cq.hifrult.bus.EvaluteBus;
import com.cq.hifrult.bus.GoodsSizeBus;
import com.cq.hifrult.bus.IntentCartBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.order.SureOrderActivity;
import com.cq.hifrult.ui.adapter.GoodsVpAdapter;
import com.cq.hifrult.ui.fragment.goods.DetailFragment;
import com.cq.hifrult.ui.fragment.goods.EvaluteFragment;
import com.cq.hifrult.ui.fragment.goods.GoodsFragment;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.PopupShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName GoodsActivity
 * @Description 商品详情
 */

public class GoodsActivity extends BaseActivity implements PopupShare.MyClickListener {


    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tab_goods)
    TabLayout tabGoods;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;
    @BindView(R.id.tv_online_service)
    TextView tvOnlineService;
    /**
     * Goods id read from the intent in initView; used for the goods lookup, collect, cart and
     * footprint calls, and forwarded as shopId when ordering.
     */
    private int id;
    List<Fragment> fgList;

    GoodsFragment goodsFragment;

    EvaluteFragment evaluteFragment;
    DetailFragment detailFragment;
    /**
     * Chooses the loader, the bottom-bar setup and which extra nowBuy forwards: 1 special goods, 5
     * fruit-tree goods, anything else regular goods.
     */
    private int type;
    private GoodsListBean goodsListBean;
    private PopupShare popupShare;


    @Override
    protected int getLayout() {
        return R.layout.activity_goods;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Read before anything else because every branch below depends on it.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("", 0);
        hideTitleBar();
        popupShare = new PopupShare(this);
        popupShare.setMyClickListener(this);
        // Special goods hide collect and disable add-to-cart, leaving only the buy button, whose
        // state follows getIsUp.
        if (type == 1) {
            goodsListBean = getIntent().getParcelableExtra("goods");
            // With no parcelled goods, nothing is loaded and the bottom bar keeps its layout
            // defaults.
            if (goodsListBean != null) {
                getSpecialGoodsInfo();
                tvCollect.setVisibility(View.GONE);
                tvAddCart.setText("");
                tvAddCart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_grey));
                tvAddCart.setEnabled(false);
                // getIsUp() of 0 shows the buy button as not started and disables it.
                tvNowBuy.setText(goodsListBean.getIsUp()==0?"未开始":"立即购买");
                tvNowBuy.setEnabled(goodsListBean.getIsUp()!=0);
            }
        } else if (type == 5) {
            treeBean = getIntent().getParcelableExtra("goods");
            getFruitInfo();
            tvCollect.setVisibility(View.GONE);
            tvAddCart.setText("");
            tvAddCart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_grey));
            tvAddCart.setEnabled(false);
        } else {
            findGoodsInfoById();
            tvAddCart.setEnabled(true);
            // Only the regular path records the visit.
            addFoot();
        }

        // Subscribes after the branch so the size-selection and evaluation events are handled for
        // every type.
        rxBus();
    }

    private void rxBus() {
        // Delivered on the main thread because the handler may start an activity or show toasts
        // and progress.
        Disposable disposable = RxBus.getDefault().toFlowable(GoodsSizeBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GoodsSizeBean>() {
            @Override
            public void accept(GoodsSizeBean goodsSizeBean) throws Exception {
                // Stores the selection so later button taps use it directly instead of asking for
                // a size again.
                GoodsActivity.this.goodsSizeBean = goodsSizeBean;
                // Type 1 continues a buy, type 2 continues an add-to-cart; any other type only
                // updates the stored selection.
                if (goodsSizeBean.getType() == 1) {
                    //立即购买
                    nowBuy();
                } else if (goodsSizeBean.getType() == 2) {//加入进货单
                    addCart();
                }
            }
        });
        compositeDisposable.add(disposable);

        Disposable disposable1 = RxBus.getDefault().toFlowable(EvaluteBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EvaluteBus>() {
            @Override
            public void accept(EvaluteBus evaluteBus) throws Exception {
                // Index 1 is the evaluation tab, matching the order of title and of the fragment
                // list.
                tabGoods.getTabAt(1).select();//选择评论
            }
        });
        compositeDisposable.add(disposable1);
    }

    /**
     * Order must match the fragments added to fgList, since the adapter pairs them by position.
     */
    String[] title = new String[]{"商品", "评价", "详情"};
    GoodsSizeBean goodsSizeBean;

    @OnClick({R.id.ic_back, R.id.tv_share, R.id.tv_cart, R.id.tv_collect, R.id.tv_add_cart, R.id.tv_now_buy, R.id.tv_online_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_share:
                popupShare.showPopupWindow();
                break;
            case R.id.tv_cart:
                RxBus.getDefault().post(new IntentCartBus(3));
                //进入进货单
                finish();
                break;
            case R.id.tv_collect://收藏
                collect();
                break;
            case R.id.tv_add_cart://加入进货单
                addCart();
                break;
            case R.id.tv_now_buy://立即购买
                nowBuy();
                break;
        }
    }

    /**
     * Runs only for a logged-in user and a chosen size with nonzero stock; otherwise it returns
     * after a size request or a toast.
     */
    private void nowBuy() {
        if(!MyUtils.isLogin(this)){
            return;
        }
        if (goodsSizeBean == null) {
            // Asks for a size with code 1; the reply returns through the GoodsSizeBean
            // subscription in rxBus, which calls this method again.
            RxBus.getDefault().post(new GoodsSizeBus(1));
            return;
        }
        // Only exactly zero stock is rejected here.
        if (goodsSizeBean.getStock() == 0) {
            mToast("库存不足");
            return;
        }
        // Replaces bean's size list with just the chosen size and sets goodsNum from its count,
        // e.g. a count of 2 sends one goods entry with quantity 2 to the order screen.
        ArrayList<TreeBean> list = new ArrayList<>();
        List<GoodsSizeBean> list1 = new ArrayList<>();
        list1.add(goodsSizeBean);
        bean.setGoodsSize(list1);
        bean.setGoodsNum(goodsSizeBean.getCount());
        list.add(bean);
        Bundle bundle = new Bundle();
        // The order screen receives type plus the matching source object: goodsListBean for 1,
        // treeBean for 5, neither otherwise.
        bundle.putInt("type", type);
        if (type == 1) {
            bundle.putParcelable("goods", goodsListBean);
        } else if (type == 5) {
            bundle.putParcelable("tree", treeBean);
        }
        bundle.putInt("shopId", id);
        bundle.putParcelableArrayList("", list);
        openActivity(SureOrderActivity.class, bundle);

    }

    /**
     * Loads regular goods by id, fills bean, builds the three tabs and sets the collect icon from
     * the response; the progress shown here is hidden in onFinish whatever the outcome.
     */
    private void findGoodsInfoById() {
        //商品详情
        showProgress();
        TreeAPI.findGoodsInfoById(id, new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse response) {
                // A missing data block returns without building tabs, leaving the pager empty.
                if (response.getData() == null) return;
                final GoodsInfoBean data = response.getData();
                if (data.getShopGoods() == null || data.getGoodsSize() == null || data.getGoodsSize().size() == 0) {
                    finish();
                }

                // Fills the shared bean so nowBuy has the goods to send.
                bean.setGoods(data.getShopGoods());
                bean.setGoodsSize(data.getGoodsSize());

                Bundle bundle = new Bundle();
                // All three fragments get the same bundle, so each reads the same goods data.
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

                GoodsVpAdapter goodsVpAdapter = new GoodsVpAdapter(getSupportFragmentManager(), fgList, Arrays.asList(title));
                tabGoods.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
                vpGoods.setAdapter(goodsVpAdapter);
                tabGoods.setupWithViewPager(vpGoods);//将TabLayout和ViewPager关联起来
                // A limit of 3 covers all three pages, so switching tabs does not recreate them.
                vpGoods.setOffscreenPageLimit(3);
                // An isCollect of 0 shows the unfilled icon; any other value shows the filled one.
                Drawable drawable = ContextCompat.getDrawable(GoodsActivity.this, response.getData().getIsCollect() == 0 ? R.mipmap.ic_collect_nor : R.mipmap.ic_collect_pre);
                // setCompoundDrawables draws using the drawable's bounds, so they must be set
                // first or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
                isCollect = response.getData().getIsCollect() == 0 ? false : true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Local mirror of the collect state; only findGoodsInfoById sets it from the server, and
     * collect flips it.
     */
    private boolean isCollect = false;

    /**
     * Sends the collect request for the current id and, on success, flips isCollect and swaps the
     * icon without reading the response body, so each success toggles the display once.
     */
    private void collect() {//收藏
        if(!MyUtils.isLogin(this)){
            return;
        }
        TreeAPI.collect(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                isCollect = !isCollect;
                Drawable drawable = ContextCompat.getDrawable(GoodsActivity.this, isCollect ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
            }
        });
    }

    @Override
    public void share(SHARE_MEDIA media) {
        UMWeb web = new UMWeb("https://www.pgyer.com/gTCP");
        web.setTitle(getString(R.string.app_name));//标题
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(getString(R.string.app_name));//描述
        new ShareAction(this).setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Same guards as nowBuy, but requests a size with code 2 so the bus reply resumes an
     * add-to-cart instead of a buy.
     */
    public void addCart() {
        if(!MyUtils.isLogin(this)){
            return;
        }
        if (goodsSizeBean == null) {
            RxBus.getDefault().post(new GoodsSizeBus(2));
            return;
        }
        if (goodsSizeBean.getStock() == 0) {
            mToast("库存不足");
            return;
        }

        showProgress();
        // Sends the goods id with the chosen size's id and count; on success other screens are
        // told to refresh the cart through CartRefreshBus.
        CartAPI.addCart(id, goodsSizeBean.getId(), goodsSizeBean.getCount(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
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
     * Records the view for the regular path; the response is ignored.
     */
    private void addFoot() {
        UserAPI.addFoot(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {

            }
        });
    }

    /**
     * Set only for type 5; getFruitInfo reads its sale-fruit ids.
     */
    TreeBean treeBean;
    /**
     * Shared holder that the loaders fill with goods and sizes and that nowBuy sends as the single
     * order item.
     */
    private TreeBean bean = new TreeBean();

    /**
     * Loads special goods by the goods id, size id and entry id carried in goodsListBean, and
     * marks the bundle with isSpecial so the fragments can tell this path apart; there is no
     * progress indicator and no collect icon setup here.
     */
    private void getSpecialGoodsInfo() {
        TreeAPI.getSpecialGoodsInfo(goodsListBean.getGoodsId(), goodsListBean.getSizeId(), goodsListBean.getId(), new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse response) {
                if (response.getData() == null) return;
                final GoodsInfoBean data = response.getData();
                if (data.getShopGoods() == null || data.getGoodsSize() == null || data.getGoodsSize().size() == 0) {
                    finish();
                }
                bean.setGoods(data.getShopGoods());
                bean.setGoodsSize(data.getGoodsSize());
                Bundle bundle = new Bundle();
                bundle.putParcelable("", response.getData());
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

                GoodsVpAdapter goodsVpAdapter = new GoodsVpAdapter(getSupportFragmentManager(), fgList, Arrays.asList(title));
                tabGoods.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
                vpGoods.setAdapter(goodsVpAdapter);
                tabGoods.setupWithViewPager(vpGoods);//将TabLayout和ViewPager关联起来
                vpGoods.setOffscreenPageLimit(3);
            }
        });
    }


    private void getFruitInfo() {
        // The fruit response carries one size, so it is wrapped in a one-element list and
        // repackaged as a GoodsInfoBean to give the fragments the same argument shape as the other
        // loaders.
        TreeAPI.getFruitInfo(treeBean.getSaleFruit().getGoodsId(), treeBean.getSaleFruit().getSizeId(), treeBean.getSaleFruit().getId(), new BaseUICallBack<FruitResponse>(FruitResponse.class) {
            @Override
            public void success(FruitResponse response) {
                if (response.getData() == null) return;
                final FruitItemBean data = response.getData();
                if (data.getGoods() == null || data.getGoodsSize() == null) {
                    finish();
                }
                bean.setGoods(data.getGoods());
                List<GoodsSizeBean> goodsSizeBeans = new ArrayList<>();
                goodsSizeBeans.add(data.getGoodsSize());
                bean.setGoodsSize(goodsSizeBeans);
                GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                goodsInfoBean.setShopGoods(bean.getGoods());
                goodsInfoBean.setGoodsSize(goodsSizeBeans);
                Bundle bundle = new Bundle();
                bundle.putParcelable("", goodsInfoBean);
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

                GoodsVpAdapter goodsVpAdapter = new GoodsVpAdapter(getSupportFragmentManager(), fgList, Arrays.asList(title));
                tabGoods.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
                vpGoods.setAdapter(goodsVpAdapter);
                tabGoods.setupWithViewPager(vpGoods);//将TabLayout和ViewPager关联起来
                vpGoods.setOffscreenPageLimit(3);
            }
        });
    }

}
