/*
 * Fills the main goods screen: an image banner, title and prices, fixed service labels, the first
 * buyer evaluation and the postage threshold, all read from the goods bean in the arguments.
 * initView takes the bean and a special flag, then subscribes to two RxBus events: one carries the
 * chosen size, which updates the price, chosen spec and points text and is kept for later dialogs,
 * and the other asks for the spec dialog. initData then builds banner, labels and content in that
 * order. Clicks open the parameter or spec dialogs, the points screen, or post an evaluation
 * event.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.tree.EvaluteBean;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.bus.EvaluteBus;
import com.evvaren.frulttree.bus.GoodsSizeBus;
import com.evvaren.frulttree.ui.activity.home.BigImagePagerActivity;
import com.evvaren.frulttree.ui.activity.my.ScoreActivity;
import com.evvaren.frulttree.ui.adapter.ImageAdapter;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyImageLoader;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.evvaren.frulttree.widget.ShowAllGridView;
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
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_get_score)
    TextView tvGetScore;
    @BindView(R.id.tv_get_coupon)
    TextView tvGetCoupon;
    @BindView(R.id.ll_goods_lable)
    LinearLayout llGoodsLable;
    @BindView(R.id.tv_goods_parameter)
    TextView tvGoodsParameter;
    @BindView(R.id.tv_goods_specification)
    TextView tvGoodsSpecification;
    @BindView(R.id.tv_deliver_goods)
    TextView tvDeliverGoods;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.ll_evalute)
    LinearLayout llEvalute;
    @BindView(R.id.rt_all_evalute)
    RatingBar rtAllEvalute;
    @BindView(R.id.tv_rating_score)
    TextView tvRatingScore;
    @BindView(R.id.tv_select_all_evalute)
    TextView tvSelectAllEvalute;
    @BindView(R.id.iv_evalute_head)
    ShapeImageView ivEvaluteHead;
    @BindView(R.id.tv_evalute_username)
    TextView tvEvaluteUsername;
    @BindView(R.id.rt_star)
    RatingBar rtStar;
    @BindView(R.id.tv_evalute_time)
    TextView tvEvaluteTime;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluteContent;
    @BindView(R.id.gv_evalute_image)
    ShowAllGridView gvEvaluteImage;

    GoodsInfoBean bean;
    /**
     * Last size picked in the spec dialog, delivered by RxBus; null until the first event, so the
     * dialogs' size argument starts out null.
     */
    GoodsSizeBean goodsSizeBean;

    /**
     * When true, the starting price shown is the first size's price rather than the goods price.
     */
    boolean isSpecial = false;

    @Override
    protected void initView(View view) {
        isSpecial = getArguments().getBoolean("isSpecial",false);
        bean = getArguments().getParcelable("");

        // Both subscriptions observe on the main thread because their handlers touch views, and
        // are added to compositeDisposable from the base class.
        Disposable disposable = RxBus.getDefault().toFlowable(GoodsSizeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goodsSizeBean -> {
                    GoodsFragment.this.goodsSizeBean = goodsSizeBean;
                    tvNowPrice.setText(MyUtils.getMoneys(getActivity(),this.goodsSizeBean.getPrice()));
                    // The format takes the size's count then its name; the points line below uses
                    // the size's gift integral.
                    tvGoodsSpecification.setText(String.format("已选择%s件%s",goodsSizeBean.getCount(),goodsSizeBean.getSizeName()));
                    tvGetScore.setText(String.format("购买可得%s积分",this.goodsSizeBean.getGiveIntegral()));
                });
        compositeDisposable.add(disposable);

        Disposable disposable2 = RxBus.getDefault().toFlowable(GoodsSizeBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("", GoodsFragment.this.bean);
                    bundle.putParcelable("size", goodsSizeBean);
                    bundle.putInt("type",bean.getType());
                    SpecificationFragment specificationFragment = new SpecificationFragment();
                    specificationFragment.setArguments(bundle);
                    // Shown through the child fragment manager under the same tag as the click
                    // path uses.
                    specificationFragment.show(getChildFragmentManager(),"specofication");
                });
        compositeDisposable.add(disposable2);
    }

    @Override
    protected void initData() {

        banner();
        addLable();
        content();

    }

    private void banner() {
        LinearLayout.LayoutParams laparm =  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Height keeps a 324:375 ratio to screen width; multiplying before dividing matters
        // because 324/375 alone is 0 in int arithmetic, e.g. 1080 * 324 / 375 = 933.
        laparm.height = MyUtils.getScreenWith(getActivity())*324/375;
        goodsBanner.setLayoutParams(laparm);
        // indicator style and gravity
        goodsBanner.setBannerStyle(2);
        goodsBanner.setIndicatorGravity(7);

        // The image field is split by MyUtils into one entry per banner page.
        List<String> imgUrl = MyUtils.getListStringSplitValue(bean.getShopGoods().getGoodsImg());

        goodsBanner.update(imgUrl);
        goodsBanner.setDelayTime(2000);
        goodsBanner.setImages(imgUrl);
        goodsBanner.setImageLoader(new MyImageLoader());
        goodsBanner.start();
        goodsBanner.setOnBannerListener(position -> {
            Bundle bundle = new Bundle();
            // Bundle only takes an ArrayList for a string list, so the list is copied; the clicked
            // position travels as a string.
            ArrayList<String> imgurls = new ArrayList<>();
            imgurls.addAll(imgUrl);
            bundle.putStringArrayList("imgurls", imgurls);
            bundle.putString("position", String.valueOf(position));
            MyUtils.openActivity(getActivity(), BigImagePagerActivity.class, bundle);
        });

    }

    private void content(){

        tvGoodsTitle.setText(bean.getShopGoods().getGoodsName());
        // Both price lines read index 0 of the size list, so the bean must carry at least one
        // size.
        tvNowPrice.setText(MyUtils.getMoneys(getActivity(),isSpecial ? bean.getGoodsSize().get(0).getPrice() : bean.getShopGoods().getGoodsPrice()));
        tvGetScore.setText(String.format("购买可得%s积分",bean.getGoodsSize().get(0).getGiveIntegral()));

        if (bean.getEvaluates() != null && bean.getEvaluates().size() > 0){
            // Only the first evaluation is previewed, and the section is made visible only when
            // the list is non-empty.
            llEvalute.setVisibility(View.VISIBLE);
            EvaluteBean evaluteBean = bean.getEvaluates().get(0);

            tvEvaluteUsername.setText(evaluteBean.getUser().getNickName());

            GlideUtils.load(getActivity(),ivEvaluteHead,evaluteBean.getUser().getHeadImg());
            // The star rating is the mean of the description, service and star scores.
            rtStar.setRating((evaluteBean.getGoodsDescNum()+evaluteBean.getGoodsServerNum()+evaluteBean.getGoodsStarNum()) / 3);
            tvEvaluteTime.setText(evaluteBean.getPublishTime());
            tvEvaluteContent.setText(evaluteBean.getContent());
            List<String> imgs = MyUtils.getListStringSplitValue(evaluteBean.getImg());
            ImageAdapter evaluteAdapter = new ImageAdapter(MyUtils.getListStringSplitValue(evaluteBean.getImg()),getActivity());
            // Up to two images use two columns and three or more use three, e.g. 1 image gives 2
            // columns and 5 give 3; the adapter gets the same number below.
            if (imgs.size() <= 2){
                gvEvaluteImage.setNumColumns(2);
            }else {
                gvEvaluteImage.setNumColumns(3);
            }
            evaluteAdapter.setNum(imgs.size() <= 2 ? 2 : 3);
            gvEvaluteImage.setAdapter(evaluteAdapter);

        }

        // The threshold is read via MyUtils.getSp from the store named by sp_setting under key
        // package.
        tvPostage.setText(String.format("满%s包邮",MyUtils.getSp(getActivity(),getString(R.string.sp_setting),"package")));
    }

    private void addLable(){
        List<String> data = new ArrayList<>();
        data.add("货到才付款");
        data.add("十天无理由退货");
        data.add("平台推荐");
        for (String d:data) {
            // Inflating with attachToRoot false returns the item view with LinearLayout params, so
            // addView attaches it exactly once.
            View children = getActivity().getLayoutInflater().inflate(R.layout.item_goods_lable, llGoodsLable, false);
            TextView tvLable = children.findViewById(R.id.tv_item_lable);
            tvLable.setText(d);
            llGoodsLable.addView(children);
        }
    }

    @OnClick({R.id.tv_goods_specification, R.id.tv_goods_parameter, R.id.tv_postage, R.id.tv_deliver_goods, R.id.tv_select_all_evalute, R.id.tv_get_coupon})
    public void onViewClicked(View view) {
        // The bundle carries the goods bean and current size for either dialog; the coupon case
        // ignores it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("",bean);
        bundle.putParcelable("size",goodsSizeBean);
        switch (view.getId()) {
            case R.id.tv_get_coupon:
                openActivity(ScoreActivity.class);
                break;
            case R.id.tv_goods_parameter:
                ParameterFragment parameterFragment = new ParameterFragment();
                parameterFragment.setArguments(bundle);
                parameterFragment.show(getChildFragmentManager(),"parameter");
                break;
            case R.id.tv_goods_specification:
                SpecificationFragment specificationFragment = new SpecificationFragment();
                specificationFragment.setArguments(bundle);
                specificationFragment.show(getChildFragmentManager(),"specofication");
                break;
            case R.id.tv_select_all_evalute:
                // Nothing here switches screens; the event is for any RxBus listener of
                // EvaluteBus.
                RxBus.getDefault().post(new EvaluteBus());
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods;
    }
}
