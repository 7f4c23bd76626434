/*
 * Screen where a user reviews one ordered item. It shows the item's image and name from the parcel
 * passed in, then collects review text, up to nine photos, three star ratings and a good, medium
 * or bad grade. Tapping the add cell opens a picker, picked paths go to UpLoadImageUtils, and
 * photo lists that arrive as UpLoadsBus events fill the grid. Submitting sends everything together
 * with the order id; on success it posts OrderRefreshBus for other subscribers and closes the
 * screen.
 */
package com.cq.hifrult.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bus.OrderRefreshBus;
import com.cq.hifrult.bus.UpLoadsBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.AddPhotoAdapter;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.UpLoadImageUtils;
import com.cq.hifrult.widget.ShapeImageView;
import com.cq.hifrult.widget.ShowAllGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EvaluteAcivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener {
    @BindView(R.id.tv_goods_logo)
    ShapeImageView tvGoodsLogo;//图标
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;//详情
    @BindView(R.id.et_evalute)
    EditText etEvalute;// 评价内容
    @BindView(R.id.tv_evalute_count)
    TextView tvEvaluteCount;//描述
    @BindView(R.id.gv_evalute_image)
    ShowAllGridView gvEvaluteImage;//上传图片
    @BindView(R.id.rb_goods_goods)
    RadioButton rbGoodsGoods;//好评
    @BindView(R.id.rb_goods_middle)
    RadioButton rbGoodsMiddle;//中评
    @BindView(R.id.rb_goods_bod)
    RadioButton rbGoodsBod;//差评
    @BindView(R.id.rg_evalute)
    RadioGroup rgEvalute;//评级
    @BindView(R.id.rt_goods_quality)
    RatingBar rtGoodsQuality;//星级
    @BindView(R.id.rt_goods_des)
    RatingBar rtGoodsDes;//星级
    @BindView(R.id.rt_service)
    RatingBar rtService;//星级
    @BindView(R.id.tv_commit_evalute)
    TextView tvCommitEvalute;//发布评价
    private List<String> photo;
    private AddPhotoAdapter addPhotosAdapter;
    /**
     * Grade sent with the review: 1 good, 2 medium, 3 bad, as set by the radio group listener in
     * initData; it stays 1 until the user checks another button.
     */
    private int status = 1;
    String orderId;
    /**
     * Item under review, read from the launching intent; initView reads its first size entry's
     * image and its goods name, and evalute sends its goods id.
     */
    TreeBean bean;
    @Override
    protected int getLayout() {
        return R.layout.activity_evalute;
    }

    @Override
    public void initView() {
        setCenterTitle("发表评价");
        bean = getIntent().getParcelableExtra("");
        orderId = getIntent().getStringExtra("orderId");

        //商品logo
        GlideUtils.load(this,tvGoodsLogo,bean.getGoodsSize().get(0).getGoodsImg());
        //商品简介
        tvGoodsTitle.setText(bean.getGoods().getGoodsName());
        //添加照片
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        // The adapter was built with a limit of nine and with this activity as its add listener,
        // so tapping its add cell calls onClickAdd.
        gvEvaluteImage.setAdapter(addPhotosAdapter);

        //添加照片返回照片数组
        Disposable subscribe = RxBus.getDefault().toFlowable(UpLoadsBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upLoadsBus -> {
                    // Each event replaces the photo field with the event's list and also hands
                    // that list to the adapter, then redraws the grid.
                    photo = upLoadsBus.getKey();

                    addPhotosAdapter.addAllData(upLoadsBus.getKey());
                    addPhotosAdapter.notifyDataSetChanged();//刷新适配器
                });
        compositeDisposable.add(subscribe);
    }

    @Override
    public void initData() {
        // Maps the checked button to status; any other id leaves status as it was.
        rgEvalute.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_goods_goods) {
                status = 1;
            } else if (checkedId == R.id.rb_goods_middle) {
                status = 2;
            } else if (checkedId == R.id.rb_goods_bod) {
                status = 3;
            }
        });
    }

    private void evalute() {
        String evaluteStr = etEvalute.getText().toString();
        // Empty text stops the submit with a prompt; the ratings and photos may be left at their
        // defaults.
        if (TextUtils.isEmpty(evaluteStr)) {
            mToast("请填写评价内容");
            return;
        }

        // The cast drops fractional stars, so a rating of 3.5 is sent as 3; the call below takes
        // description, quality and service in that order.
        int starNum = (int) rtGoodsDes.getRating();
        int starNumTwo = (int) rtGoodsQuality.getRating();
        int starNumThree = (int) rtService.getRating();

        // Every photo shown in the grid is sent, less the deleted ones.
        String images = MyUtils.getStringSplitValue(addPhotosAdapter.getDataList());

        // The callback's onFinish hides this progress indicator again.
        showProgress();

        UserAPI.evalute(orderId,bean.getGoods().getId()+"", starNum, starNumTwo, starNumThree, evaluteStr, images, status, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("评价成功");
                // Other screens subscribed to OrderRefreshBus receive this before the screen
                // closes.
                RxBus.getDefault().post(new OrderRefreshBus());
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @OnClick(R.id.tv_commit_evalute)
    public void onViewClicked() {
        evalute();
    }

    @Override
    public void onClickAdd(int position) {
        // Only the remaining slots are requested: with 4 photos in the grid, the picker allows 9 -
        // 4 = 5 more. Request code 100 is the one matched in onActivityResult.
        MyUtils.startPhotoPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 100);
    }

    //获取图片信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that were cancelled, that belong to another request, or that lack an intent or a
        // photo list are ignored; otherwise the picked paths go to UpLoadImageUtils.
        if (RESULT_OK != resultCode || requestCode != 100) return;
        if (data == null) return;

        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (photos == null) return;
        UpLoadImageUtils.loadImages(this, photos);
    }
}
