/*
 * Screen for writing a review of an ordered item: a text body, an overall good/middle/bad choice,
 * three star ratings, and up to nine photos. Photo adding goes in a loop: onClickAdd opens a
 * picker, onActivityResult hands the chosen paths to an uploader, and upload results come back on
 * the RxBus as UpLoadsBus events that fill the grid adapter. Submitting sends all of this through
 * UserAPI.evalute. On success it posts OrderRefreshBus so order lists reload, then closes.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bus.OrderRefreshBus;
import com.evvaren.frulttree.bus.UpLoadsBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.AddPhotoAdapter;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.UpLoadImageUtils;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.evvaren.frulttree.widget.ShowAllGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class EvaluteAcivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener {

    @BindView(R.id.tv_goods_logo)
    ShapeImageView tvGoodsLogo;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.et_evalute)
    EditText etEvalute;
    @BindView(R.id.tv_evalute_count)
    TextView tvEvaluteCount;
    @BindView(R.id.gv_evalute_image)
    ShowAllGridView gvEvaluteImage;
    @BindView(R.id.rb_goods_goods)
    RadioButton rbGoodsGoods;
    @BindView(R.id.rb_goods_middle)
    RadioButton rbGoodsMiddle;
    @BindView(R.id.rb_goods_bod)
    RadioButton rbGoodsBod;
    @BindView(R.id.rg_evalute)
    RadioGroup rgEvalute;
    @BindView(R.id.rt_goods_quality)
    RatingBar rtGoodsQuality;
    @BindView(R.id.rt_goods_des)
    RatingBar rtGoodsDes;
    @BindView(R.id.rt_service)
    RatingBar rtService;
    @BindView(R.id.tv_commit_evalute)
    TextView tvCommitEvalute;
    private AddPhotoAdapter addPhotosAdapter;
    String orderId;
    TreeBean bean;
    /**
     * Defaults to 1 because the radio listener only fires on a change, so if the user never
     * touches the group the review is sent as 1.
     */
    private int status = 1;//1 好评 2 中评 3 差评

    @Override
    public void initView() {
        setCenterTitle("发表评价");
        // The item comes in as a Parcelable extra, and the code below assumes it is present and
        // has at least one size entry; get(0) supplies the cover image.
        bean = (TreeBean) getIntent().getParcelableExtra("");
        orderId = getIntent().getStringExtra("orderId");
        GlideUtils.load(this, tvGoodsLogo,bean.getGoodsSize().get(0).getGoodsImg());
        tvGoodsTitle.setText(bean.getGoods().getGoodsName());
        // Caps the grid at nine photos; onClickAdd uses the same number to work out the remaining
        // room.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvEvaluteImage.setAdapter(addPhotosAdapter);
        // The bus delivers upload results for this screen; observeOn moves the adapter update onto
        // the main thread, because views may only be touched there.
        Disposable disposable = RxBus.getDefault().toFlowable(UpLoadsBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upLoadBus -> {
                    // The adapter accumulates every pick; evalute() sends the adapter's photos.
                    addPhotosAdapter.addAllData(upLoadBus.getKey());
                    addPhotosAdapter.notifyDataSetChanged();
                });
        // Added to the activity's composite disposable, so the subscription's lifetime is tied to
        // that container and not left to run unowned.
        compositeDisposable.add(disposable);
    }

    @Override
    public void initData() {
        // Maps the checked button to the status code; any other id leaves status unchanged.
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

    @Override
    protected int getLayout() {
        return R.layout.activity_evalute;
    }

    private void evalute() {
        String content = etEvalute.getText().toString();
        // Only empty text is rejected; whitespace-only content passes.
        if (TextUtils.isEmpty(content)) {
            mToast("请填写评价内容");
            return;
        }
        // The cast truncates the star value, so a rating of 3.5 is sent as 3 and 0.5 as 0.
        int goodsDes = (int) rtGoodsDes.getRating();
        int quality = (int) rtGoodsQuality.getRating();
        int service = (int) rtService.getRating();
        // Every photo shown is sent; with none picked this is "".
        String img = MyUtils.getStringSplitValue(addPhotosAdapter.getDataList());
        showProgress();
        // The goods id is turned into a String by concatenating it with "". The callback's
        // onFinish runs after success or failure, so the progress dialog is always dismissed.
        UserAPI.evalute(orderId, bean.getGoods().getId() + "", quality, goodsDes, service, content, img,
                status, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
                    @Override
                    public void success(BaseResponse response) {
                        mToast("评价成功");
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
        // Asks the picker for only the remaining slots: with 4 photos already, it allows 9 - 4 = 5
        // more. Request code 100 ties the result to onActivityResult.
        MyUtils.startPhotoPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored, and so is a missing intent or list.
        // Uploaded images appear in the grid only later, through the bus subscription.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data == null) {
                return;
            }
            ArrayList<String> images = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (images == null) {
                return;
            }
            UpLoadImageUtils.uploadImages(this, images);
        }
    }
}
