/*
 * Lets a user file an after-sales request for an order by picking reason labels, adding free text
 * and attaching up to nine photos. Picked photos go to UpLoadImageUtils, and UpLoadsBus events
 * received in initData are what append photos to the grid, whose adapter list is what gets
 * submitted. The service phone number is fetched at start so the call button can dial it. A
 * successful submit posts OrderRefreshBus and then closes the screen.
 */
package com.cq.hifrult.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.OrderAPI;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.order.OrderListBean;
import com.cq.hifrult.bean.user.ConfigResponse;
import com.cq.hifrult.bus.OrderRefreshBus;
import com.cq.hifrult.bus.UpLoadsBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.AddPhotosAdapter;
import com.cq.hifrult.ui.adapter.LabelAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.UpLoadImageUtils;
import com.cq.hifrult.widget.ShowAllGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

/**
 * 申请售后
 */
public class SaleActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {
    @BindView(R.id.gv_refund_resion)
    ShowAllGridView gvRefundResion;
    @BindView(R.id.et_refund_resion)
    EditText etRefundResion;
    @BindView(R.id.gv_refund_phone)
    ShowAllGridView gvRefundPhone;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_apply_sale)
    TextView tvApplySale;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_des)
    TextView tvRefundDes;

    private LabelAdapter labelAdapter;
    /**
     * Fixed reason labels. Arrays.asList wraps this array, so reasonList has a fixed size and
     * reflects any change made to tag.
     */
    private String[] tag = {"包装坏了", "漏东西了", "水果烂了", "水果有虫", "水果漏发", "没有收到", "有异味", "食物中毒"};
    /**
     * Null until getPhone's response arrives, and still null if that response carries no data.
     */
    private String phoneNumber;//客服电话
    private AddPhotosAdapter addPhotosAdapter;
    /**
     * Order read from the launch intent in initView; applySale takes the order id from it.
     */
    private OrderListBean bean;
    private List<String> reasonList;
    private List<String> photo;


    @Override
    public void initView() {
        bean = getIntent().getParcelableExtra("");
        setCenterTitle("售后");
        reasonList = Arrays.asList(tag);
        labelAdapter = new LabelAdapter(reasonList, this);
        gvRefundResion.setAdapter(labelAdapter);
        // 9 is the photo cap, matched by the 9 in onClickAdd.
        addPhotosAdapter = new AddPhotosAdapter(this, 9, this);
        gvRefundPhone.setAdapter(addPhotosAdapter);
        getPhone();
    }

    @Override
    public void initData() {
        // Observed on the main thread because the handler updates the adapter, and added to
        // BaseActivity's compositeDisposable so it is disposed along with the others.
        Disposable disposable = RxBus.getDefault()
                .toFlowable(UpLoadsBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    // photo is replaced by the latest batch, while the adapter appends it; the
                    // submitted list is the adapter's, so it covers every upload.
                    photo = bus.getKey();
                    addPhotosAdapter.addAllData(bus.getKey());
                    addPhotosAdapter.notifyDataSetChanged();
                });
        compositeDisposable.add(disposable);
    }


    private void getPhone() {
        UserAPI.getServivePhone(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {

            @Override
            public void success(ConfigResponse response) {
                // An empty payload leaves phoneNumber unset.
                if (response.getData() == null) return;
                phoneNumber = response.getData().getValue();
            }
        });
    }

    private void applySale(){
        String resion=etRefundResion.getText().toString();

        // Submission needs at least one selected label or some text; photos alone are not enough.
        // For example, no labels and blank text shows the prompt and sends nothing.
        if (labelAdapter.getSelectedList().size()==0&&TextUtils.isEmpty(resion)){
            mToast("请填写内容");
            return;
        }
        showProgress();
        // The selected labels and the adapter's photo list are each joined into one string by
        // getStringSplitValue, and the text is sent as typed.
        OrderAPI.applySale(bean.getId(),MyUtils.getStringSplitValue(labelAdapter.getSelectedList()),resion, MyUtils.getStringSplitValue(addPhotosAdapter.getDataList())
        , new BaseUICallBack<BaseResponse>(BaseResponse.class) {

            @Override
            public void success(BaseResponse response) {
                // Posted before finish so any OrderRefreshBus subscriber learns that the order
                // changed.
                RxBus.getDefault().post(new OrderRefreshBus());//通知刷新
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }


    @OnClick({R.id.tv_call_phone, R.id.tv_apply_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phone:
                MyUtils.callDial(this, phoneNumber);
                break;
            case R.id.tv_apply_sale://申请售后
                applySale();
                break;
        }
    }


    @Override
    public void onClickAdd(int size) {
        // The picker limit is whatever remains of the nine. With 3 photos attached, 9 - 3 allows 6
        // more. Request code 100 is checked again in onActivityResult.
        MyUtils.startPhotoPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored. Even an accepted pick does not
        // touch the grid here; the grid changes only when an UpLoadsBus event arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null) {
                UpLoadImageUtils.loadImages(this, data.getStringArrayListExtra("SELECTED_PHOTOS"));
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sales;
    }
}
