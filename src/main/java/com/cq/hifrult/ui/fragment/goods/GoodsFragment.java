/*
 * Builds a product page: an image banner, title, price, points, fixed service labels, a preview of
 * the first review and the free-postage threshold. initView reads the arguments and subscribes to
 * two RxBus streams, and initData then fills the views from the goods bean. Sizes picked in the
 * specification dialog come back as GoodsSizeBean events; these update price, chosen size and
 * points, and the latest one is stored for every later dialog. A GoodsSizeBus event or a click on
 * the size row opens that dialog. Other clicks open the score screen after a login check, open the
 * parameter dialog, or post EvaluteBus.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseFragment;
import com.cq.hifrult.bean.tree.EvaluteBean;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.bus.EvaluteBus;
import com.cq.hifrult.bus.GoodsSizeBus;
import com.cq.hifrult.ui.activity.home.BigImagePagerActivity;
import com.cq.hifrult.ui.activity.my.ScoreActivity;
import com.cq.hifrult.ui.adapter.ImageAdapter;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyImageLoader;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.ShapeImageView;
import com.cq.hifrult.widget.ShowAllGridView;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment {

    @BindView(R.id.goods_banner)
    Banner goodsBanner;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_deliver_goods)
    TextView tvDeliverGoods;
    @BindView(R.id.tv_get_coupon)
    TextView tvGetCoupon;
    @BindView(R.id.tv_goods_specification)
    TextView tvGoodsSpecification;
    @BindView(R.id.tv_goods_parameter)
    TextView tvGoodsParameter;
    @BindView(R.id.tv_get_score)
    TextView tvGetScore;
    @BindView(R.id.ll_goods_lable)
    LinearLayout llGoodsLable;
    @BindView(R.id.rt_all_evalute)
    RatingBar rtAllEvalute;
    @BindView(R.id.tv_select_all_evalute)
    TextView tvSelectAllEvalute;
    @BindView(R.id.iv_evalute_head)
    ShapeImageView ivEvaluteHead;
    @BindView(R.id.tv_evalute_username)
    TextView tvEvaluteUsername;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluteContent;
    @BindView(R.id.gv_evalute_image)
    ShowAllGridView gvEvaluteImage;
    @BindView(R.id.rt_star)
    RatingBar rtStar;
    @BindView(R.id.tv_rating_score)
    TextView tvRatingScore;
    @BindView(R.id.tv_evalute_time)
    TextView tvEvaluteTime;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.ll_evalute)
    LinearLayout llEvalute;

    GoodsInfoBean bean;
    boolean isSpecial = false;

    GoodsSizeBean goodsSizeBean;

    @Override
    protected void initView(View v) {
        // isSpecial defaults to false when the caller leaves it out; it decides which price
        // content shows first.
        isSpecial = getArguments().getBoolean("isSpecial", false);
        bean = getArguments().getParcelable("");
        Disposable disposable = RxBus.getDefault().toFlowable(GoodsSizeBean.class).observeOn(AndroidSchedulers
                .mainThread()).subscribe(goodsSizeBean -> {
            // Stores the chosen size so later dialogs open with it; until the first event arrives
            // the field is null and bundles carry a null size.
            this.goodsSizeBean = goodsSizeBean;
            tvNowPrice.setText(MyUtils.getMoneys(getActivity(), this.goodsSizeBean.getPrice()));
            // Shows the chosen count and size name, then the points that size earns.
            tvGoodsSpecification.setText(String.format("已选择%s件%s", goodsSizeBean.getCount(), goodsSizeBean.getSizeName
                    ()));
            tvGetScore.setText(String.format("购买可得%s积分", this.goodsSizeBean.getGiveIntegral()));
        });
        compositeDisposable.add(disposable);
        Disposable bus = RxBus.getDefault().toFlowable(GoodsSizeBus.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus1 -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("", bean);
                    bundle.putParcelable("size", goodsSizeBean);
                    // The event's type is handed to the dialog under type, alongside the goods and
                    // the current size.
                    bundle.putInt("type", bus1.getType());
                    SpecificationFragment specificationFragment = new SpecificationFragment();
                    specificationFragment.setArguments(bundle);
                    specificationFragment.show(getChildFragmentManager(), "specofication");
                });
        compositeDisposable.add(bus);

    }

    @Override
    protected void initData() {
        // All three read bean, which initView must already have set.
        banner();
        addLable();
        content();
    }

    private void banner() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Height keeps a 375:324 width-to-height ratio; on a 1080-pixel-wide screen it is 1080 *
        // 324 / 375 = 933 after integer division.
        layoutParams.height = MyUtils.getScreenWith(getActivity()) * 324 / 375;
        goodsBanner.setLayoutParams(layoutParams);
        goodsBanner.setBannerStyle(2);
        //设置指示器位置（当banner模式中有指示器时）
        goodsBanner.setIndicatorGravity(7);
        // The goods image field holds several addresses in one string; MyUtils splits it into the
        // list that the banner shows and the big-image screen pages through.
        final List<String> list = MyUtils.getListStringSplitValue(bean.getShopGoods().getGoodsImg());
        goodsBanner.update(list);
        //设置轮播时间
        goodsBanner.setDelayTime(2000);
        //设置图片源
        goodsBanner.setImages(list);
        //设置图片加载器
        goodsBanner.setImageLoader(new MyImageLoader());
        //开始调用的方法，启动轮播图。
        goodsBanner.start();

        // Tapping a slide opens the full-screen viewer with a copy of all image addresses and the
        // tapped index, sent as a string.
        goodsBanner.setOnBannerListener(position1 -> {
            Bundle bundle = new Bundle();
            final ArrayList<String> imgsUrl = new ArrayList<>();
            imgsUrl.addAll(list);
            bundle.putStringArrayList("imgurls", imgsUrl);
            bundle.putString("position", String.valueOf(position1));
            MyUtils.openActivity(getActivity(), BigImagePagerActivity.class, bundle);
        });
    }

    private void content() {
        tvGoodsTitle.setText(bean.getShopGoods().getGoodsName());
        // Special goods show the first size's price and others the goods price; either way the
        // goods need at least one size, because the points are read from index 0 next.
        tvNowPrice.setText(MyUtils.getMoneys(getActivity(), isSpecial ? bean.getGoodsSize().get(0).getPrice() : bean
                .getShopGoods().getGoodsPrice()));
        tvGetScore.setText(String.format("购买可得%s积分", bean.getGoodsSize().get(0).getGiveIntegral()));
        //评价
        if (bean.getEvaluates() != null && bean.getEvaluates().size() > 0) {
            llEvalute.setVisibility(View.VISIBLE);
            EvaluteBean evaluteBean = bean.getEvaluates().get(0);
            tvEvaluteUsername.setText(evaluteBean.getUser().getNickName());
            GlideUtils.load(getActivity(), ivEvaluteHead, evaluteBean.getUser().getHeadImg());
            //评分
            int all = evaluteBean.getGoodsDescNum() + evaluteBean.getGoodsServerNum() + evaluteBean
                    .getGoodsStarNum();
            rtStar.setRating(all / 3);
            tvEvaluteTime.setText(evaluteBean.getPublishTime());
            tvEvaluteContent.setText(evaluteBean.getContent());
            List<String> list = MyUtils.getListStringSplitValue(evaluteBean.getImg());
            ImageAdapter adapterImage = new ImageAdapter(MyUtils.getListStringSplitValue(evaluteBean.getImg()),
                    getActivity());
            // Up to two images use two columns and three or more use three; the adapter gets the
            // same number, so 4 images lay out as 3 plus 1.
            if (list.size() <= 2) {
                gvEvaluteImage.setNumColumns(2);
            } else {
                gvEvaluteImage.setNumColumns(3);
            }
            adapterImage.setNum(list.size() <= 2 ? 2 : 3);
            gvEvaluteImage.setAdapter(adapterImage);
        }
        //满包邮
        tvPostage.setText(String.format("满%s包邮", MyUtils.getSp(getActivity(), getString(R.string.sp_setting),
                "package")));
    }

    /**
     * Inflates one row per fixed label, passing the parent only for layout params and adding each
     * view by hand; each call appends three more rows.
     */
    private void addLable() {
        List<String> list = new ArrayList<>();
        list.add("货到才付款");
        list.add("十天无理由退货");
        list.add("平台推荐");
        for (String str : list) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_goods_lable, llGoodsLable,
                    false);
            TextView tv = view.findViewById(R.id.tv_item_lable);
            tv.setText(str);
            llGoodsLable.addView(view);
        }
    }

    @OnClick({2131231452, 2131231446, 2131231523, 2131231380, 2131231550, 2131231432})
    public void onViewClicked(View view) {
        // Every branch gets the same bundle: the goods and the latest chosen size, which may still
        // be null.
        Bundle bundle = new Bundle();
        bundle.putParcelable("", bean);
        bundle.putParcelable("size", goodsSizeBean);
        switch (view.getId()) {
            case R.id.tv_get_coupon:
                // Without a login the click ends here and nothing opens.
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(ScoreActivity.class);
                break;
            case R.id.tv_goods_specification:
                SpecificationFragment specificationFragment = new SpecificationFragment();
                specificationFragment.setArguments(bundle);
                specificationFragment.show(getChildFragmentManager(), "specofication");
                break;
            case R.id.tv_goods_parameter:
                ParameterFragment parameterFragment = new ParameterFragment();
                parameterFragment.setArguments(bundle);
                parameterFragment.show(getChildFragmentManager(), "parameter");
                break;
            case R.id.tv_select_all_evalute:
                // Showing all reviews is left to whatever listens for EvaluteBus.
                RxBus.getDefault().post(new EvaluteBus());
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods;
    }
}
