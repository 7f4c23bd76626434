/*
 * Shows one fruit tree's goods, lets the user pick a size and a count, and starts the claim order.
 * initView reads the TreeBean from the intent and builds the image banner and basic text from it.
 * It then requests the full goods info, whose reply fills data, the size list and a default size.
 * Any GoodsSizeBean posted on RxBus later replaces the selected size and its fields. Claiming
 * needs login, data and a selected size; it passes the goods info and the size, with the chosen
 * count written into it, to SubmitTreeOrderActivity.
 */
package com.cq.hifrult.ui.activity.attentation;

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

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.bean.tree.GoodsInfoResponse;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bean.tree.TreeMonthBean;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.home.BigImagePagerActivity;
import com.cq.hifrult.ui.fragment.AgeLimitFragment;
import com.cq.hifrult.utils.MyImageLoader;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.ToastUtil;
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
    @BindView(R.id.tv_tree_detail)
    WebView tvTreeDetail;
    @BindView(R.id.tv_tree_kind)
    TextView tvTreeKind;
    @BindView(R.id.tv_tree_area)
    TextView tvTreeArea;
    @BindView(R.id.tv_tree_year)
    TextView tvTreeYear;
    @BindView(R.id.tv_tree_time)
    TextView tvTreeTime;
    @BindView(R.id.tv_tree_weight)
    TextView tvTreeWeight;
    /**
     * Tree passed in by the caller. banner(), content() and getTreeDetail() all dereference its
     * goods, so it must be present in the intent.
     */
    TreeBean treeBean;
    /**
     * Currently selected size. It stays null until the goods info reply brings at least one size
     * or an RxBus event supplies one; claim and add do nothing while it is null.
     */
    GoodsSizeBean sizeBean;
    /**
     * All sizes from the goods info reply, offered in the size picker.
     */
    List<GoodsSizeBean> goodsSizeBeanList;
    @BindView(R.id.tv_now_claim)
    TextView tvNowClaim;
    @BindView(R.id.iv_tree_reduce)
    ImageView ivTreeReduce;
    @BindView(R.id.tv_tree_count)
    TextView tvTreeCount;
    @BindView(R.id.iv_tree_add)
    ImageView ivTreeAdd;
    /**
     * Full goods info from the server. It stays null until getTreeDetail succeeds with data, and
     * claiming is ignored until then.
     */
    private GoodsInfoBean data;

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_detail;
    }

    @Override
    public void initView() {
        setCenterTitle("果树详情");
        treeBean = getIntent().getParcelableExtra("");
        banner();
        // The request runs asynchronously, so content() fills the fields from treeBean first. The
        // reply later overwrites the kind and fills the rest.
        getTreeDetail();
        content();
    }

    @Override
    public void initData() {
        // Replaces the selected size and refreshes its name, months, total number and price.
        // Unlike the first load, this path also sets the price from the size.
        Disposable disposable =
                RxBus.getDefault()
                        .toFlowable(GoodsSizeBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                                    sizeBean = bean;
                                    tvTreeYear.setText(sizeBean.getGoodsSize().getSizeName());
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (TreeMonthBean treeMonthBean : sizeBean.getTreeMouth()) {
                                        stringBuffer.append(treeMonthBean.getMouthName() + " ");
                                    }
                                    tvTreeTime.setText(stringBuffer.toString());
                                    tvTreeWeight.setText(sizeBean.getGoodsSize().getTreeTotalNum() + "");
                                    tvTreePrice.setText(MyUtils.getMoney(this, sizeBean.getGoodsSize().getPrice()));
                                }
                        );
        compositeDisposable.add(disposable);
    }


    private void banner() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The height keeps a 375:324 width-to-height ratio using integer arithmetic; for example,
        // a width of 1080 gives 1080*324/375 = 933.
        params.height = MyUtils.getScreenWith(this) * 324 / 375;

        treeBanner.setLayoutParams(params);
        //设置banner样式
        treeBanner.setBannerStyle(2);
        //设置指示器位置（当banner模式中有指示器时）
        treeBanner.setIndicatorGravity(7);
        //设置数据
        List<String> imgList = MyUtils.getListStringSplitValue(treeBean.getGoods().getGoodsImg());
        // The image list comes from a single goods image string split by
        // MyUtils.getListStringSplitValue.
        treeBanner.update(imgList);

        treeBanner.setDelayTime(2000);
        treeBanner.setImages(imgList);

        treeBanner.setImageLoader(new MyImageLoader());
        treeBanner.start();
        //设置点击事件
        treeBanner.setOnBannerListener(position -> {
            Bundle bundle = new Bundle();
            ArrayList<String> imgurls = new ArrayList<>();
            imgurls.addAll(imgList);
            bundle.putStringArrayList("imgurls", imgurls);
            bundle.putString("position", String.valueOf(position));
            MyUtils.openActivity(this.getActivity(), BigImagePagerActivity.class, bundle);
        });
    }

    private void content() {
        tvTreeTitle.setText(treeBean.getGoods().getGoodsName());
        // Shows the goods price until a size event replaces it with the size's price.
        tvTreePrice.setText(MyUtils.getMoney(this.getActivity(), treeBean.getGoods().getGoodsPrice()));
        tvTreeKind.setText(treeBean.getGoods().getTreeVarieties());


    }

    @OnClick({R.id.tv_now_claim,R.id.tv_tree_year,R.id.iv_tree_add,R.id.iv_tree_reduce})
    public void onViewClicked(View view) {
        // The text of tvTreeCount is the only store of the quantity, so it is read back and parsed
        // on every click.
        int count=Integer.valueOf(tvTreeCount.getText().toString());
            switch (view.getId()) {
                case R.id.tv_now_claim:
                    if(!MyUtils.isLogin(this)){
                        return;
                    }
                    if (data == null || sizeBean == null) {
                        return;
                    }
                    // The count is written into the size object before it is parcelled, so the
                    // order screen reads it from there.
                    sizeBean.getGoodsSize().setCount(count);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("", data);
                    bundle.putParcelable("size", sizeBean.getGoodsSize());
                    openActivity(SubmitTreeOrderActivity.class, bundle);
                    break;
                case R.id.tv_tree_year:
                    // There is nothing to choose until the goods info reply has supplied sizes.
                    if (goodsSizeBeanList == null || goodsSizeBeanList.size() == 0) {
                        return;
                    }
                    AgeLimitFragment ageLimitFragment = new AgeLimitFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelableArrayList("", (ArrayList<? extends Parcelable>) goodsSizeBeanList);
                    ageLimitFragment.setArguments(bundle2);
                    ageLimitFragment.show(getSupportFragmentManager(), "age");
                    break;
                case R.id.iv_tree_add:
                    // The count cannot go above stock; sizeBean stays null until a size is loaded
                    // or chosen, so a tap before then does nothing.
                    if (sizeBean == null) {
                        return;
                    }
                    // Stock caps the count. With stock 5, a tap at 5 shows a toast and keeps 5,
                    // while a tap at 4 gives 5.
                    if(count>=sizeBean.getGoodsSize().getStock()){
                        ToastUtil.showShortToast("库存不足");
                        return;
                    }
                    tvTreeCount.setText(""+(count+1));
                    break;
                case R.id.iv_tree_reduce:
                    // The count never drops below 1: a tap at 3 gives 2, and a tap at 1 leaves 1.
                    if(count>1){
                        count--;
                    }
                    tvTreeCount.setText(""+count);
                    break;
            }


    }

    private void getTreeDetail() {
        showProgress();
        // The progress shown just before this is hidden in onFinish. A reply with null data leaves
        // data and sizeBean as they were, so claiming stays blocked if they were still null.
        TreeAPI.findGoodsInfoById(treeBean.getGoods().getId(), new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse model) {
                if (model.getData() == null) {
                    return;
                }
                data = model.getData();
                tvTreeKind.setText(data.getShopGoods().getTreeVarieties());

                // Applies the MyUtils WebView settings, with the app cache directory, before any
                // content is loaded.
                MyUtils.setWebviewSetting(tvTreeDetail.getSettings(), TreeDetailActivity.this.getActivity().getApplicationContext().getCacheDir().getAbsolutePath());

                if (!TextUtils.isEmpty(data.getShopGoods().getGoodsInfoImg())) {

                    if (data.getShopGoods().getGoodsInfoImg().startsWith("http://") || data.getShopGoods().getGoodsInfoImg().startsWith("https://")) {

                        tvTreeDetail.loadUrl(data.getShopGoods().getGoodsInfoImg());
                    } else {
                        tvTreeDetail.loadData(data.getShopGoods().getGoodsInfoImg(), "text/html; charset=UTF-8", null);
                    }
                }

                // The list is stored even when it is null or empty; the size picker checks for
                // both before opening.
                goodsSizeBeanList = data.getGoodsSize();
                tvTreeArea.setText(data.getTreeArea().getAreaName());
                if (data.getGoodsSize() != null && data.getGoodsSize().size() > 0) {
                    // The first size becomes the default selection, so claiming works without
                    // opening the picker.
                    sizeBean = data.getGoodsSize().get(0);
                    tvTreeYear.setText(sizeBean.getGoodsSize().getSizeName());
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each month name is followed by a space, so two months show as the two names
                    // with a space after each.
                    for (TreeMonthBean treeMonthBean : sizeBean.getTreeMouth()) {
                        stringBuffer.append(treeMonthBean.getMouthName() + " ");
                    }
                    tvTreeTime.setText(stringBuffer.toString());
                    tvTreeWeight.setText(sizeBean.getGoodsSize().getTreeTotalNum() + "");
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
