/*
 * Builds the home screen: it sizes the three advert images, fills a banner, a horizontal strip of
 * recommended trees, a grid of hot goods and a claim-activity card, and shows the current city.
 * initView starts the recommended-tree and claim-activity requests, and initData starts the banner
 * and advert requests and location. Each request's success callback writes straight into the bound
 * views. Banner and advert taps go through onTypeIntent, which maps a numeric type to a screen.
 * Pull-to-refresh calls getRecommendTree again, and that request's onFinish closes the refresh
 * header. A City subscription on RxBus is kept in compositeDisposable, and location is stopped in
 * onDestroy.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.HomeAPI;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.bean.H5;
import com.evvaren.frulttree.bean.city.City;
import com.evvaren.frulttree.bean.home.HomeBannerBean;
import com.evvaren.frulttree.bean.home.HomeBannerResponse;
import com.evvaren.frulttree.bean.location.Location;
import com.evvaren.frulttree.bean.params.HomeFrultParams;
import com.evvaren.frulttree.bean.tree.HomeLimtResponse;
import com.evvaren.frulttree.bean.tree.RecommendTreeResponse;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bean.tree.TreeResponse;
import com.evvaren.frulttree.bus.IntentCartBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.manage.LocationManager;
import com.evvaren.frulttree.ui.H5Activity;
import com.evvaren.frulttree.ui.activity.attentation.TreeDetailActivity;
import com.evvaren.frulttree.ui.activity.home.CityActivity;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.activity.home.SearchActivity;
import com.evvaren.frulttree.ui.activity.home.SeckillActivity;
import com.evvaren.frulttree.ui.activity.home.TreeForumActivity;
import com.evvaren.frulttree.ui.activity.my.MessageActivty;
import com.evvaren.frulttree.ui.adapter.HomesAdapter;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyImageLoader;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.iv_shop_one)
    ShapeImageView ivShopOne;
    @BindView(R.id.iv_shop_two)
    ShapeImageView ivShopTwo;
    @BindView(R.id.iv_shop_three)
    ShapeImageView ivShopThree;
    @BindView(R.id.lv_hot)
    RecyclerView lvHot;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.tv_select_more)
    TextView tvSelectMore;
    @BindView(R.id.tv_moods_recommend)
    TextView tvMoodsRecommend;
    @BindView(R.id.tv_tree_forum)
    TextView tvTreeForum;
    @BindView(R.id.tv_benko_recommend)
    TextView tvBenkoRecommend;
    @BindView(R.id.tv_new_kind)
    TextView tvNewKind;
    @BindView(R.id.tv_poultry_claim)
    TextView tvPoultryClaim;
    @BindView(R.id.iv_home_tree)
    ImageView ivHomeTree;
    @BindView(R.id.tv_tree_price)
    TextView tvTreePrice;
    @BindView(R.id.tv_activity_start)
    TextView tvActivityStart;
    @BindView(R.id.tv_tree_des)
    TextView tv_tree_des;
    @BindView(R.id.hll_tree)
    LinearLayout hllTree;
    @BindView(R.id.rl_active)
    RelativeLayout rl_active;


    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // The pull-down header is set here; it is closed in getRecommendTree's onFinish, not in
        // onRefresh.
        smartLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        getRecommendTree();
        shopKind();
        linkTree();
    }

    @Override
    protected void initData() {
        RefreshUtils.initGrid(getActivity(), lvHot);
        // Only pull-down refresh is used; the hot grid is filled in one call, with no paging.
        smartLayout.setEnableLoadMore(false);
        getBanner();
        getAdvertisement();
        // A cached location counts only if it has a non-empty city; otherwise location is started
        // and the label is not set here.
        Location location = LocationManager.getLocation(getActivity());
        if (location==null||TextUtils.isEmpty(location.getCity())) {
            //暂未获取不到定位信息  自动定位
            LocationManager.start();
        } else {
            //已成功定位
            tvSelectCity.setText(LocationManager.getLocation(getActivity()).getCity());
        }
        // City objects posted on RxBus replace the label text. observeOn moves the setText onto
        // the main thread, and the disposable is added to compositeDisposable, the container held
        // by BaseFragment.
        Disposable disposable = RxBus.getDefault().toFlowable(City.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(city -> tvSelectCity.setText(city.getName()));
        compositeDisposable.add(disposable);
    }

    /**
     * Clears the strip first, so a refresh replaces the old items instead of adding to them. It
     * then inflates one item per tree; getRecommendTree passes at most five.
     */
    private void horizontalContent(List<TreeBean> list) {
        hllTree.removeAllViews();
        for (TreeBean tree : list) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend_tree, hllTree, false);
            ShapeImageView ivRecommendTree = (ShapeImageView) view
                    .findViewById(R.id.iv_recommend_tree);
            ImageView ivOverflowLabel = (ImageView) view.findViewById(R.id.iv_overflow_lable);
            TextView tvOverflowPrice = (TextView) view.findViewById(R.id.tv_overflow_price);
            // -1 is MATCH_PARENT for both sides; only the width is then replaced, so the height
            // still matches the strip.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            // Item width scales a 95-unit slot on a 375-wide design to the real screen, using
            // integer division: 1080 px wide gives 1080*95/375 = 273 px.
            layoutParams.width = MyUtils.getScreenWith(getActivity())*95/375;
            layoutParams.setMargins(MyUtils.dip2px(getActivity(),12), 0,0,0);
            view.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-1, -1);
            // The image is a square the same size as the item width, so a 1080 px screen gives
            // 273x273.
            imageParams.height = MyUtils.getScreenWith(getActivity())*95/375;
            imageParams.width = MyUtils.getScreenWith(getActivity())*95/375;
            ivRecommendTree.setLayoutParams(imageParams);
            GlideUtils.load(getActivity(), ivRecommendTree, tree.getGoods().getGoodsLog());
            String price = String.format("超值价:%s", MyUtils.getMoney(getActivity(), tree.getGoods().getGoodsPrice()));
            SpannableString string = new SpannableString(price);
            // The colour runs from the character after the first ':' to the end. The prefix "超值价:"
            // holds that colon, so only the money text turns yellow.
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.yellow)),
                    price.indexOf(":") + 1, price.length(), 0);
            tvOverflowPrice.setText(string);
            // Opens the detail screen with the goods object of the tree captured by this loop
            // pass.
            view.setOnClickListener(view1 -> {
                openActivity(TreeDetailActivity.class,tree.getGoods());
            });
            hllTree.addView(view);
        }
    }

    /**
     * Sizes the three advert images from a 375-wide design: the first is 150x225 and the other two
     * are 225x110. On a 1080 px screen that is 432x648 and 648x316, since 1080*110/375 rounds down
     * from 316.8. Margins are in dp, turned into px by dip2px.
     */
    private void shopKind() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.width = MyUtils.getScreenWith(getActivity())*150/375;
        layoutParams.height = MyUtils.getScreenWith(getActivity())*225/375;
        layoutParams.setMargins(MyUtils.dip2px(getActivity(),12), MyUtils.dip2px(getActivity(),10)
                ,MyUtils.dip2px(getActivity(), 5), MyUtils.dip2px(getActivity(),10));
        ivShopOne.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParamstwo = new LinearLayout.LayoutParams(-1, -1);
        layoutParamstwo.width = MyUtils.getScreenWith(getActivity())*225/375;
        layoutParamstwo.height = MyUtils.getScreenWith(getActivity())*110/375;
        layoutParamstwo.setMargins(0, 0,MyUtils.dip2px(getActivity(), 12),MyUtils.dip2px(getActivity(),5));
        ivShopTwo.setLayoutParams(layoutParamstwo);
        LinearLayout.LayoutParams layoutParamsthree = new LinearLayout.LayoutParams(-1, -1);
        layoutParamsthree.width = MyUtils.getScreenWith(getActivity())*225/375;
        layoutParamsthree.height = MyUtils.getScreenWith(getActivity())*110/375;
        layoutParamsthree.setMargins(0, 0,MyUtils.dip2px(getActivity(), 12),0);
        ivShopThree.setLayoutParams(layoutParamsthree);
    }

    /**
     * Loads the carousel. An empty or null list returns early, so the banner keeps whatever it
     * had.
     */
    private void getBanner() {
        HomeAPI.getBanner(new BaseUICallBack<HomeBannerResponse>(HomeBannerResponse.class) {
            @Override
            public void success(HomeBannerResponse response) {
                if (response.getData() == null || response.getData().size() == 0) {
                    return;
                }
                // Image URLs are collected in the same order as response.getData(), so a banner
                // position indexes the matching bean in the click listener.
                List<String> list = new ArrayList<>();
                for (HomeBannerBean bean : response.getData()) {
                    list.add(bean.getImg());
                }
                homeBanner.update(list);
                homeBanner.setBannerStyle(1);
                homeBanner.setIndicatorGravity(6);
                // Pages change every 2000 ms once start() runs.
                homeBanner.setDelayTime(2000);
                homeBanner.setImages(list);
                homeBanner.setImageLoader(new MyImageLoader());
                homeBanner.start();
                homeBanner.setOnBannerListener(position -> {
                    onTypeIntent(response.getData().get(position));
                });
            }
        });
    }

    /**
     * Links advert beans to the three images by rank. Ranks other than 1, 2 or 3 are ignored. If
     * two beans share a rank, the later one wins, because setOnClickListener replaces the earlier
     * listener.
     */
    private void getAdvertisement() {
        HomeAPI.getAdvertisement(new BaseUICallBack<HomeBannerResponse>(HomeBannerResponse.class) {
            @Override
            public void success(HomeBannerResponse response) {
                List<HomeBannerBean> data = response.getData();
                if (data == null || data.size() == 0) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    // Kept in a local per pass so each lambda captures its own bean, not the loop
                    // index.
                    HomeBannerBean homeBannerBean = data.get(i);
                    if (data.get(i).getRank() == 1) {
                        ivShopOne.setOnClickListener(view -> {
                            onTypeIntent(homeBannerBean);
                        });
                    }
                    if (data.get(i).getRank() == 2) {
                        ivShopTwo.setOnClickListener(view -> {
                            onTypeIntent(homeBannerBean);
                        });
                    }
                    if (data.get(i).getRank() == 3) {
                        ivShopThree.setOnClickListener(view -> {
                            onTypeIntent(homeBannerBean);
                        });
                    }
                }
            }
        });
    }

    /**
     * The category entries open FrultListActivity with a HomeFrultParams type and title: benko 5,
     * new kind 4, claim 10, moods 0 with a fixed title.
     */
    @OnClick({R.id.tv_search_name, R.id.tv_select_city, R.id.tv_message, R.id.tv_select_more, R.id.tv_benko_recommend, R.id.tv_tree_forum, R.id.tv_new_kind, R.id.tv_poultry_claim, R.id.tv_moods_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city:
                openActivity(CityActivity.class);
                break;
            case R.id.tv_message:
                openActivity(MessageActivty.class);
                break;
            case R.id.tv_select_more:
                // No screen is opened here; an IntentCartBus(1) is posted so RxBus subscribers of
                // that type can react.
                RxBus.getDefault().post(new IntentCartBus(1));
                break;
            case R.id.tv_search_name:
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_benko_recommend://明星本土推荐
                HomeFrultParams homeFrultParams = new HomeFrultParams();
                homeFrultParams.setType(5);
                homeFrultParams.setName(getString(R.string.benko_recommend));
                openActivity(FrultListActivity.class, homeFrultParams);
                break;
            case R.id.tv_tree_forum://种植论坛
                openActivity(TreeForumActivity.class);
                break;
            case R.id.tv_new_kind://新品种植
                HomeFrultParams newKindParams = new HomeFrultParams();
                newKindParams.setType(4);
                newKindParams.setName(getString(R.string.new_kind));
                openActivity(FrultListActivity.class, newKindParams);
                break;
            case R.id.tv_poultry_claim://认领
                HomeFrultParams homeFrultParams3 = new HomeFrultParams();
                homeFrultParams3.setType(10);
                homeFrultParams3.setName(getString(R.string.poultry_claim));
                openActivity(FrultListActivity.class, homeFrultParams3);
                break;
            case R.id.tv_moods_recommend:
                HomeFrultParams homeFrultParams4 = new HomeFrultParams();
                homeFrultParams4.setType(0);
                homeFrultParams4.setName("分类商城");
                openActivity(FrultListActivity.class, homeFrultParams4);
                break;
        }
    }

    /**
     * Dispatch by type: 1 opens seckill, 2 does nothing, 3 opens goods by bean id, 5 opens the
     * list with type 6, and 4 and every other type open the URL in H5Activity. A type of 4 or 7
     * with an empty URL returns without opening anything.
     */
    void onTypeIntent(HomeBannerBean bean) {
        switch (bean.getType()) {
            case 2:
                break;
            case 3:
                //商品
                MyUtils.openActivity(getActivity(), GoodsActivity.class, bean.getId());
                break;
            case 4:
                //外部链接
                if (TextUtils.isEmpty(bean.getUrl())) {
                    return;
                }
                H5 h5 = new H5();
                h5.setTitle("详情");
                h5.setUrl(bean.getUrl());
                MyUtils.openActivity(getActivity(), H5Activity.class, h5);
                break;
            case 5:
                HomeFrultParams homeFrultParams = new HomeFrultParams();
                homeFrultParams.setType(6);
                homeFrultParams.setName(getString(R.string.help_pay));
                openActivity(FrultListActivity.class, homeFrultParams);
                break;
            case 1:
                //秒杀
                MyUtils.openActivity(getActivity(), SeckillActivity.class);
                break;
            default:
                if (TextUtils.isEmpty(bean.getUrl())) {
                    return;
                }
                H5 h = new H5();
                h.setTitle("详情");
                h.setUrl(bean.getUrl());
                MyUtils.openActivity(getActivity(), H5Activity.class, h);
                break;
        }
    }


    //获取推荐树
    private void getRecommendTree() {
        // Fetches both the recommended trees and the hot goods in one request and fills each part
        // on its own.
        TreeAPI.getRecommendTree(new BaseUICallBack<RecommendTreeResponse>(RecommendTreeResponse.class) {
            @Override
            public void success(RecommendTreeResponse response) {
                List<TreeBean> tree = response.getData().getTree();
                if (tree!=null&&tree.size()>0){
                    List<TreeBean> treeBeans = tree;
                    // subList keeps the first five, so 8 trees show indices 0 to 4, and 3 trees
                    // show all three.
                    if (tree.size()>5){
                        treeBeans = treeBeans.subList(0,5);
                    }
                    horizontalContent(treeBeans);
                }                   List<TreeBean> goods = response.getData().getGoods();
                // Checked apart from the tree list, so hot goods still show when there are no
                // trees.
                if (goods!=null&&goods.size()>0){
                    hotRecommend(goods);
                }
            }

            // Runs when the request ends, so the refresh header stops after both the first load
            // from initView and a pull refresh.
            @Override
            public void onFinish() {
                super.onFinish();
                smartLayout.finishRefresh();
            }
        });
    }

    /**
     * Reloads only the recommended trees and hot goods. The banner, adverts, claim card and city
     * are not requested again here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getRecommendTree();
    }

    /**
     * A new HomesAdapter is set on each call, so refreshed data replaces the old grid. The grid
     * layout is set by RefreshUtils.initGrid in initData.
     */
    private void hotRecommend(List<TreeBean> hots) {
        HomesAdapter homesAdapter = new HomesAdapter();
        lvHot.setAdapter(homesAdapter);
        homesAdapter.replaceData(hots);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location updates that initData may have started.
        LocationManager.stop();
    }

    /**
     * Requests the claim activity from a full URL, BASE_URL plus the path, and fills the card when
     * data is present.
     */
    private void linkTree() {
        TreeAPI.get(new BaseUICallBack<HomeLimtResponse>(HomeLimtResponse.class) {
            @Override
            public void success(HomeLimtResponse response) {
                if (response.getData()==null){
                    return;
                }
                String activty = String.format("认领%s活动开始", response.getData().getTree().getGoodsName());
                SpannableString spannableString = new SpannableString(activty);
                // The green span starts at 2, right after the two-character prefix "认领", and spans
                // the name's length. For a name of 3 characters it covers indices 2 to 5, which is
                // exactly the name.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.green)),
                        2, response.getData().getTree().getGoodsName().length()+2, 0);
                tvActivityStart.setText(spannableString);
                tvTreePrice.setText(MyUtils.getMoney(getActivity(), response.getData().getTree().getGoodsPrice()));
                tv_tree_des.setText(String.format("快来领取属于你的%s吧",response.getData().getTree().getGoodsName()));
                // Tapping the card opens the detail screen with the same tree object used for the
                // texts.
                rl_active.setOnClickListener(view -> openActivity(TreeDetailActivity.class,response.getData().getTree()));
            }
        }, BaseUrl.BASE_URL + "treeFruit/indexTreeAction");
    }

}
