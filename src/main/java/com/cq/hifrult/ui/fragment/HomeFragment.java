/*
 * Builds the home screen and routes taps on it to other screens. initView sizes the header and
 * promo images from the screen width, then starts the recommended-tree and linked-tree requests.
 * initData sets up the hot grid, asks for banner and advertisement data, and shows the city. Each
 * network result lands in a callback object. The callback either writes into this fragment's bound
 * views or calls onTypeIntent, so those members are not private. Pull-to-refresh repeats only the
 * recommended-tree request, and that request's onFinish ends the refresh.
 */
package com.cq.hifrult.ui.fragment;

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

import com.cq.hifrult.R;
import com.cq.hifrult.api.HomeAPI;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseFragment;
import com.cq.hifrult.bean.H5;
import com.cq.hifrult.bean.city.City;
import com.cq.hifrult.bean.home.HomeBannerBean;
import com.cq.hifrult.bean.home.HomeBannerResponse;
import com.cq.hifrult.bean.location.Location;
import com.cq.hifrult.bean.params.HomeFrultParams;
import com.cq.hifrult.bean.tree.HomeLimtResponse;
import com.cq.hifrult.bean.tree.RecommendTreeResponse;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bus.IntentCartBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.manage.LocationManager;
import com.cq.hifrult.ui.H5Activity;
import com.cq.hifrult.ui.activity.attentation.TreeDetailActivity;
import com.cq.hifrult.ui.activity.home.CityActivity;
import com.cq.hifrult.ui.activity.home.FrultListActivity;
import com.cq.hifrult.ui.activity.home.GoodsActivity;
import com.cq.hifrult.ui.activity.home.GoodsTypeActivity;
import com.cq.hifrult.ui.activity.home.SearchActivity;
import com.cq.hifrult.ui.activity.home.SeckillActivity;
import com.cq.hifrult.ui.activity.home.TreeForumActivity;
import com.cq.hifrult.ui.activity.my.MessageActivty;
import com.cq.hifrult.ui.adapter.HomesAdapter;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * ButterKnife fills these from fragment_home. BannerCallBack, AdvertisementCallBack and
     * LinkTreeCallBack read homeBanner, ivShopOne to ivShopThree and rl_active directly, so these
     * fields must stay package-visible.
     */
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_tree_price)
    TextView tvTreePrice;
    @BindView(R.id.hll_tree)
    LinearLayout hllTree;
    @BindView(R.id.iv_home_tree)
    ImageView ivHomeTree;
    @BindView(R.id.tv_tree_des)
    TextView tv_tree_des;
    @BindView(R.id.tv_new_kind)
    TextView tvNewKind;
    @BindView(R.id.tv_moods_recommend)
    TextView tvMoodsRecommend;
    @BindView(R.id.tv_poultry_claim)
    TextView tvPoultryClaim;
    @BindView(R.id.tv_benko_recommend)
    TextView tvBenkoRecommend;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.tv_tree_forum)
    TextView tvTreeForum;
    @BindView(R.id.iv_shop_one)
    ShapeImageView ivShopOne;
    @BindView(R.id.iv_shop_two)
    ShapeImageView ivShopTwo;
    @BindView(R.id.iv_shop_three)
    ShapeImageView ivShopThree;
    @BindView(R.id.lv_hot)
    RecyclerView lvHot;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_select_more)
    TextView tvSelectMore;
    @BindView(R.id.tv_activity_start)
    TextView tvActivityStart;
    @BindView(R.id.rl_active)
    RelativeLayout rl_active;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        MyUtils.initBar(getActivity(), llHome);
        // Only pull-to-refresh is used; load-more is turned off in initData.
        smartLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        // This runs once at view setup and again from onRefresh. The banner, advertisement and
        // linked-tree requests run only once.
        getRecommendTree();
        shopKind();
        linkTree();
    }

    @Override
    protected void initData() {
        // The hot list's grid is configured before any data arrives, because hotRecommend only
        // sets an adapter and its items.
        RefreshUtils.initGrid(getActivity(), lvHot, 2);
        // The hot list comes whole from the recommended-tree response and is never paged, so
        // load-more stays off.
        smartLayout.setEnableLoadMore(false);
        getBanner();
        getAdvertisement();

        // A cached location with a non-empty city is shown at once. Otherwise location updates are
        // started, and onDestroy stops them.
        Location location = LocationManager.getLocation(getActivity());
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            tvSelectCity.setText(LocationManager.getLocation(getActivity()).getCity());
        } else LocationManager.start();

        // City choices posted on RxBus, such as from CityActivity, update the label on the main
        // thread. The subscription is held in compositeDisposable with the fragment's other
        // subscriptions.
        compositeDisposable.add(RxBus.getDefault().toFlowable(City.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(city -> tvSelectCity.setText(city.getName())));
    }

    /**
     * 横向界面
     */
    private void horizontalContent(List<TreeBean> list) {
        // Old cards are removed first, so a refresh replaces the row instead of appending to it.
        hllTree.removeAllViews();
        for (TreeBean treeBean : list) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend_tree, hllTree, false);
            ShapeImageView recommend_tree = view.findViewById(R.id.iv_recommend_tree);
            ImageView ivOverFlow = view.findViewById(R.id.iv_overflow_lable);
            TextView tvOverFlow = view.findViewById(R.id.tv_overflow_price);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The card width scales from a 375-wide design, multiplying before dividing to keep
            // integer precision. On a 1080 px screen: 1080 * 95 = 102600, and 102600 / 375 = 273
            // px.
            params.width = MyUtils.getScreenWith(getActivity()) * 95 / 375;
            params.setMargins(MyUtils.dip2px(getActivity(), 12), 0, 0, 0);
            view.setLayoutParams(params);
            // The image is made square at the same width as its card.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.height = MyUtils.getScreenWith(getActivity()) * 95 / 375;
            layoutParams.width = MyUtils.getScreenWith(getActivity()) * 95 / 375;
            recommend_tree.setLayoutParams(layoutParams);
            GlideUtils.loads(getActivity(), recommend_tree, treeBean.getGoods().getGoodsLog());
            String text = String.format("超值价:%s", MyUtils.getMoney(getActivity(), treeBean.getGoods().getGoodsPrice()));
            SpannableString spannableString = new SpannableString(text);
            // Yellow is applied from just after the first colon to the end of the string. Only the
            // price is coloured, not the "超值价:" label.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.yellow)), text.indexOf(":") + 1, text.length(), 0);
            tvOverFlow.setText(spannableString);
            // Each card captures its own TreeBean, which is passed to the detail screen.
            view.setOnClickListener(v -> openActivity(TreeDetailActivity.class, treeBean));
            hllTree.addView(view);
        }
    }

    /**
     * 商品广告图尺寸
     */
    private void shopKind() {
        // The first image is a square 173/375 of the screen width. The other two are 173 wide and
        // 85 tall, stacked beside it. On a screen 375 dp wide, the row adds up to 12 + 173 + 5 +
        // 173 + 12 = 375.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = MyUtils.getScreenWith(getActivity()) * 173 / 375;
        params.height = MyUtils.getScreenWith(getActivity()) * 173 / 375;
        params.setMargins(MyUtils.dip2px(getActivity(), 12), MyUtils.dip2px(getActivity(), 10), MyUtils.dip2px(getActivity(), 5), MyUtils.dip2px(getActivity(), 10));
        ivShopOne.setLayoutParams(params);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = MyUtils.getScreenWith(getActivity()) * 173 / 375;
        layoutParams.height = MyUtils.getScreenWith(getActivity()) * 85 / 375;
        layoutParams.setMargins(0, 0, MyUtils.dip2px(getActivity(), 12), MyUtils.dip2px(getActivity(), 5));
        ivShopTwo.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.width = MyUtils.getScreenWith(getActivity()) * 173 / 375;
        params1.height = MyUtils.getScreenWith(getActivity()) * 85 / 375;
        params1.setMargins(0, 0, MyUtils.dip2px(getActivity(), 12), 0);
        ivShopThree.setLayoutParams(params1);
    }


    /**
     * Most ids open a screen. tv_select_more only posts IntentCartBus(1), leaving the switch to
     * whichever subscriber handles that event.
     */
    @OnClick({R.id.tv_select_city, R.id.tv_message, R.id.tv_new_kind, R.id.tv_moods_recommend, R.id.tv_poultry_claim, R.id.tv_search_name, R.id.tv_select_more, R.id.tv_tree_forum,
            R.id.tv_benko_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city://选择城市
                openActivity(CityActivity.class);
                break;
            case R.id.tv_search_name://搜索商品名称
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_message://通知
                openActivity(MessageActivty.class);
                break;
            case R.id.tv_new_kind://新品种
                // FrultListActivity gets a type code and a title. The codes used here are 4, 5 and
                // 10, and onTypeIntent uses 6.
                HomeFrultParams params = new HomeFrultParams();
                params.setType(4);
                params.setName(getString(R.string.new_kind));
                openActivity(FrultListActivity.class, params);
                break;
            case R.id.tv_benko_recommend:
                HomeFrultParams homeFrultParams = new HomeFrultParams();
                homeFrultParams.setType(5);
                homeFrultParams.setName(getString(R.string.benko_recommend));
                openActivity(FrultListActivity.class, homeFrultParams);
                break;
            case R.id.tv_moods_recommend:
                openActivity(GoodsTypeActivity.class);
                break;
            case R.id.tv_tree_forum:
                openActivity(TreeForumActivity.class);
                break;
            case R.id.tv_poultry_claim:
                HomeFrultParams params1 = new HomeFrultParams();
                params1.setType(10);
                params1.setName(getString(R.string.poultry_claim));
                openActivity(FrultListActivity.class, params1);
                break;
            case R.id.tv_select_more:
                RxBus.getDefault().post(new IntentCartBus(1));
                break;
            default:
                break;
        }
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        // BannerCallBack fills homeBanner and routes its clicks through onTypeIntent.
        HomeAPI.getBanner(new BannerCallBack(this, HomeBannerResponse.class));
    }

    /**
     * 首页活动
     */
    private void getAdvertisement() {
        // AdvertisementCallBack uses the same response type, placing items on the three promo
        // images by rank.
        HomeAPI.getAdvertisement(new AdvertisementCallBack(this, HomeBannerResponse.class));
    }

    /**
     * Routes a banner or promo item by its type: 1 opens seckill, 3 opens the goods list with 87,
     * 5 opens the list with type 6, and 2 does nothing. Type 4 and any unlisted type open the
     * item's URL in an H5 page.
     */
    final void onTypeIntent(HomeBannerBean homeBannerEntity) {
        switch (homeBannerEntity.getType()) {
            case 1://秒杀活动
                MyUtils.openActivity(getActivity(), SeckillActivity.class);
                break;
            case 2:
                break;
            case 3: //商品列表
                MyUtils.openActivity(getActivity(), GoodsActivity.class, 87);
                break;
            case 5: //帮付
                HomeFrultParams params1 = new HomeFrultParams();
                params1.setType(6);
                params1.setName(getString(R.string.help_pay));
                openActivity(FrultListActivity.class, params1);
                break;
            case 4:
            default://详情
                // With a null or empty URL the tap does nothing.
                if (TextUtils.isEmpty(homeBannerEntity.getUrl())) {
                    return;
                }
                H5 h5 = new H5();
                h5.setTitle("详情");
                h5.setUrl(homeBannerEntity.getUrl());
                MyUtils.openActivity(getActivity(), H5Activity.class, h5);
                break;
        }
    }

    /**
     * 推荐商品
     */
    private void getRecommendTree() {
        TreeAPI.getRecommendTree(new BaseUICallBack<RecommendTreeResponse>(RecommendTreeResponse.class) {
            @Override
            public void success(RecommendTreeResponse response) {
                // Either list may be null or empty, and each one is handled on its own.
                List<TreeBean> horizontals = response.getData().getTree();
                if (horizontals != null && horizontals.size() > 0) {
                    // The horizontal row shows at most five trees. subList is a view of the
                    // response list, used only for display.
                    if (horizontals.size() > 5)
                        horizontals = horizontals.subList(0, 5);
                    horizontalContent(horizontals);
                }

                List<TreeBean> recommend = response.getData().getGoods();
                if (recommend != null && recommend.size() > 0) {
                    hotRecommend(recommend);
                }
            }

            @Override
            public void onFinish() {
                // Ending the refresh here ties the pull-to-refresh indicator to this request
                // alone.
                super.onFinish();
                smartLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the recommended trees reload. The banner, promo images, city and linked tree keep
        // their first results.
        super.onRefresh(refreshLayout);
        getRecommendTree();
    }

    /**
     * 热门推荐
     */
    private void hotRecommend(List<TreeBean> list) {
        // Each call installs a fresh adapter, so a refresh fully replaces the hot list.
        HomesAdapter recycelrViewAdapter = new HomesAdapter();
        lvHot.setAdapter(recycelrViewAdapter);
        recycelrViewAdapter.replaceData(list);
    }

    private void linkTree() {
        // Unlike the other requests, this passes a complete request address to TreeAPI.get.
        // LinkTreeCallBack uses the result to make rl_active clickable.
        TreeAPI.get(new LinkTreeCallBack(this , HomeLimtResponse.class) , "http://203.0.113.10/treeFruit/indexTreeAction");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are stopped here whether or not initData started them.
        LocationManager.stop();
    }
}
