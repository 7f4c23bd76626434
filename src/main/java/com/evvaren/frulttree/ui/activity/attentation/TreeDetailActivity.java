/*
 * Shows one fruit tree's goods and lets the user pick a size and count, then order it. initView
 * reads the goods passed in the launching intent, fills the banner and the name, price and variety
 * from it, and asks TreeAPI for the full detail. The detail callback stores the response in data,
 * loads the description into the WebView and takes the first size as sizeBean. initData listens on
 * RxBus for a GoodsSizeBean and replaces sizeBean and the size fields the same way. onViewClicked
 * reads data, sizeBean and the count shown in tvTreeCount to change the count or open the order
 * page.
 */
package com.evvaren.frulttree.ui.activity.attentation;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.tree.GoodsBean;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.bean.tree.GoodsInfoResponse;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.bean.tree.TreeMonthBean;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.home.BigImagePagerActivity;
import com.evvaren.frulttree.ui.fragment.AgeLimitFragment;
import com.evvaren.frulttree.utils.MyImageLoader;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TreeDetailActivity extends BaseActivity {

    @BindView(R.id.tree_banner)
    Banner treeBanner;
    @BindView(R.id.tv_tree_title)
    TextView tvTreeTitle;
    @BindView(R.id.tv_tree_price)
    TextView tvTreePrice;
    @BindView(R.id.tv_tree_kind)
    TextView tvTreeKind;
    @BindView(R.id.tv_tree_area)
    TextView tvTreeArea;
    @BindView(R.id.tv_tree_time)
    TextView tvTreeTime;
    @BindView(R.id.tv_tree_weight)
    TextView tvTreeWeight;
    @BindView(R.id.tv_tree_detail)
    WebView tvTreeDetail;
    @BindView(R.id.tv_now_claim)
    TextView tvNowClaim;
    @BindView(R.id.tv_tree_year)
    TextView tvTreeYear;
    @BindView(R.id.iv_tree_reduce)
    ImageView ivTreeReduce;
    @BindView(R.id.iv_tree_add)
    ImageView ivTreeAdd;
    @BindView(R.id.tv_tree_count)
    TextView tvTreeCount;


    /**
     * Goods passed in by the caller. banner, content and getTreeDetail all read it, so initView
     * assigns it before calling any of them.
     */
    GoodsBean goodsBean;
    /**
     * All sizes from the detail response. It is null until a response with data arrives, and the
     * year tap shows nothing while it is null or empty.
     */
    List<GoodsSizeBean> goodsSizeBeanList;
    /**
     * The chosen size, set from the first size in the response or from a size posted on RxBus,
     * whichever runs later. The add and claim taps return early while it is null.
     */
    GoodsSizeBean sizeBean;

    @Override
    public void initView() {
        setCenterTitle("果树详情");
        goodsBean = getIntent().getParcelableExtra("");

        // banner and content show the intent's goods straight away. When the getTreeDetail
        // callback runs, it overwrites the variety and, if sizes exist, the price.
        banner();
        getTreeDetail();
        content();
    }

    @Override
    public void initData() {
        // Each GoodsSizeBean posted on RxBus becomes the chosen size. observeOn moves handling to
        // the main thread because the lambda updates views. The subscription is kept in
        // compositeDisposable, inherited from BaseActivity.
        Disposable subscribe = RxBus.getDefault().toFlowable(GoodsSizeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodsSizeBean -> {
                    sizeBean = goodsSizeBean;
                    tvTreeYear.setText(sizeBean.getGoodsSize().getSizeName());
                    // Each month name is followed by a space, so months named 3 and 4 give "3 4 "
                    // with a trailing space.
                    StringBuffer time = new StringBuffer();
                    for (TreeMonthBean treeMouth : sizeBean.getTreeMouth()) {
                        time.append(treeMouth.getMouthName() + " ");
                    }
                    tvTreeTime.setText(time.toString());
                    // Concatenating with an empty string turns the total into text before it is
                    // shown.
                    tvTreeWeight.setText(sizeBean.getGoodsSize().getTreeTotalNum() + "");
                    tvTreePrice.setText(MyUtils.getMoney(this, sizeBean.getGoodsSize().getPrice()));
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * 设置 banner
     */
    private void banner() {
        // The banner fills the parent's width, and its height is 324/375 of the screen width. On a
        // 1080-pixel-wide screen that is 1080 * 324 / 375 = 933 after integer division.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = MyUtils.getScreenWith(this) * 324 / 375;
        treeBanner.setLayoutParams(layoutParams);
        treeBanner.setBannerStyle(2);
        treeBanner.setIndicatorGravity(7);
        // MyUtils splits the goods image field into a list of URLs. The same list feeds both the
        // banner and the full-screen viewer.
        final List<String> imgs = MyUtils.getListStringSplitValue(goodsBean.getGoodsImg());
        treeBanner.update(imgs);
        treeBanner.setDelayTime(2000);
        treeBanner.setImages(imgs);
        treeBanner.setImageLoader(new MyImageLoader());
        treeBanner.start();
        // Tapping an image opens BigImagePagerActivity with a copy of all image URLs. The tapped
        // index is passed as a string, not an int.
        treeBanner.setOnBannerListener(position -> {
            Bundle bundle = new Bundle();
            ArrayList<String> list = new ArrayList<>();
            list.addAll(imgs);
            bundle.putStringArrayList("imgurls", list);
            bundle.putString("position", String.valueOf(position));
            MyUtils.openActivity(getActivity(), BigImagePagerActivity.class, bundle);
        });
    }

    /**
     * Fills the title, price and variety from the intent's goods so the page shows something
     * before the detail arrives.
     */
    private void content() {
        tvTreeTitle.setText(goodsBean.getGoodsName());
        tvTreePrice.setText(MyUtils.getMoney(getActivity(), goodsBean.getGoodsPrice()));
        tvTreeKind.setText(goodsBean.getTreeVarieties());
    }

    @OnClick({R.id.tv_tree_area,R.id.tv_tree_count, R.id.tv_now_claim, R.id.tv_tree_year, R.id.iv_tree_reduce, R.id.iv_tree_add})
    public void onViewClicked(View view) {
        int buyNum = Integer.valueOf(tvTreeCount.getText().toString());
        switch (view.getId()) {
            case R.id.tv_tree_year:
                // With no sizes loaded there is nothing to choose from, so the dialog is not
                // shown.
                if (goodsSizeBeanList == null || goodsSizeBeanList.size() == 0) {
                    return;
                }
                AgeLimitFragment ageLimitFragment = new AgeLimitFragment();
                Bundle bundle = new Bundle();
                // Passes every size to AgeLimitFragment through its arguments and shows it with
                // the tag age.
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) goodsSizeBeanList);
                ageLimitFragment.setArguments(bundle);
                ageLimitFragment.show(getSupportFragmentManager(), "age");
                break;
            case R.id.iv_tree_reduce:
                // The count never goes below 1. At 1, a tap writes the same value back.
                if (buyNum > 1) {
                    buyNum--;
                }
                tvTreeCount.setText(buyNum + "");
                break;
            case R.id.iv_tree_add:
                // sizeBean is set only once the detail request returns sizes or a size is picked
                // from the bus. A tap on add before that does nothing. The stock check allows
                // the count to reach the stock exactly, so with stock 3 the count goes 1, 2, 3 and
                // then shows the toast.
                if (sizeBean == null) {
                    return;
                }
                if (buyNum >= sizeBean.getGoodsSize().getStock()) {
                    ToastUtil.showShortToast("库存不足");
                    return;
                }
                buyNum++;
                tvTreeCount.setText(buyNum + "");
                break;
            case R.id.tv_now_claim:
                // Ordering needs a logged-in user, the detail response and a chosen size. If any
                // of these is missing, the tap does nothing further.
                if (!MyUtils.isLogin(this)) {
                    return;
                }
                if (data == null || sizeBean == null) {
                    return;
                }
                // The chosen count is written into the size object itself. That object then goes
                // to SubmitTreeOrderActivity together with the detail data.
                sizeBean.getGoodsSize().setCount(buyNum);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("", data);
                bundle1.putParcelable("size",sizeBean.getGoodsSize());
                openActivity(SubmitTreeOrderActivity.class, bundle1);
                break;
            case R.id.tv_tree_area:

                break;
        }
    }


    /**
     * Full detail from findGoodsInfoById. It stays null until a response with data arrives, and
     * the claim tap needs it.
     */
    private GoodsInfoBean data;

    private void getTreeDetail() {
        // The progress shown here is hidden in onFinish of the callback.
        showProgress();
        TreeAPI.findGoodsInfoById(goodsBean.getId(), new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse response) {
                // A response without data leaves every view as content and banner set it.
                if (response.getData() == null) {
                    return;
                }
                data = response.getData();
                tvTreeKind.setText(data.getShopGoods().getTreeVarieties());
                MyUtils.setWebviewSetting(tvTreeDetail.getSettings(), getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
                if (!TextUtils.isEmpty(data.getShopGoods().getGoodsInfoImg())) {
                    if (data.getShopGoods().getGoodsInfoImg().startsWith("http://") || data.getShopGoods().getGoodsInfoImg().startsWith("https://")) {
                        tvTreeDetail.loadUrl(data.getShopGoods().getGoodsInfoImg());
                    } else {
                        tvTreeDetail.loadData(data.getShopGoods().getGoodsInfoImg(), "text/html; charset=UTF-8", null);
                    }
                }

                goodsSizeBeanList = data.getGoodsSize();
                tvTreeArea.setText(data.getTreeArea().getAreaName());
                // The first size becomes the default choice, and its name, months, total and price
                // replace the shown values. These are the same steps the RxBus handler takes.
                if (data.getGoodsSize() != null && data.getGoodsSize().size() > 0) {
                    sizeBean = data.getGoodsSize().get(0);
                    tvTreeYear.setText(sizeBean.getGoodsSize().getSizeName());
                    StringBuffer time = new StringBuffer();
                    for (TreeMonthBean treeMouth : sizeBean.getTreeMouth()) {
                        time.append(treeMouth.getMouthName() + " ");
                    }
                    tvTreeTime.setText(time.toString());
                    tvTreeWeight.setText(sizeBean.getGoodsSize().getTreeTotalNum() + "");
                    tvTreePrice.setText(MyUtils.getMoney(getActivity(), sizeBean.getGoodsSize().getPrice()));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_detail;
    }
}
