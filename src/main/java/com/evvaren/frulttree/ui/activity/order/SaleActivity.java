/*
 * Collects an after-sales request for an order and sends it. The user picks reasons from a preset
 * label grid, can type a reason, and can attach up to 9 photos. Photos follow a round trip: the
 * add tile opens the picker with request code 100, `onActivityResult` passes the chosen paths to
 * `UpLoadImageUtils`, and the resulting `UpLoadsBus` event, received in `initData`, adds them to
 * the photo grid. Submitting calls `OrderAPI.applySale` with the order id, the chosen labels, the
 * typed text and the photo list, then posts `OrderRefreshBus` and closes. A customer service phone
 * number is fetched at start so the call button can dial it.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.OrderAPI;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.order.OrderListBean;
import com.evvaren.frulttree.bean.user.ConfigResponse;
import com.evvaren.frulttree.bus.OrderRefreshBus;
import com.evvaren.frulttree.bus.UpLoadsBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.AddPhotosAdapter;
import com.evvaren.frulttree.ui.adapter.LabelAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.UpLoadImageUtils;
import com.evvaren.frulttree.widget.ShowAllGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

/**
 * description:售后
 */

public class SaleActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {
    @BindView(R.id.gv_refund_resion)
    ShowAllGridView gvRefundResion;
    @BindView(R.id.et_refund_resion)
    EditText etRefundResion;
    @BindView(R.id.gv_refund_phone)
    ShowAllGridView gvRefundPhone;
    @BindView(R.id.tv_apply_sale)
    TextView tvApplySale;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_refund_des)
    TextView tvRefundDes;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    /**
     * The eight preset reasons shown as selectable labels.
     */
    private String[] tag = {"包装坏了", "漏东西了", "水果烂了",
            "水果有虫", "水果漏发", "没有收到", "有异味", "食物中毒"};
    private AddPhotosAdapter addPhotosAdapter;
    /**
     * The order read from the intent in `initView`; its id is the one sent to `applySale`.
     */
    private OrderListBean bean;
    private LabelAdapter labelAdapter;
    private List<String> reasonList;
    /**
     * Stays null until `getPhone` succeeds, and the call button passes whatever value it holds at
     * click time.
     */
    private String phoneNumber;

    @Override
    public void initView() {
        bean = getIntent().getParcelableExtra("");
        setCenterTitle("售后");
        // `Arrays.asList` returns a fixed-size list backed by `tag`, so the adapter cannot add or
        // remove reasons.
        reasonList = Arrays.asList(tag);
        labelAdapter = new LabelAdapter(reasonList, this);
        gvRefundResion.setAdapter(labelAdapter);
        // 9 is the photo limit, and the same limit is used in `onClickAdd`; this activity receives
        // the add-tile taps.
        addPhotosAdapter = new AddPhotosAdapter(this, 9, this);
        gvRefundPhone.setAdapter(addPhotosAdapter);
        getPhone();
    }

    @Override
    public void initData() {
        // Upload results arrive on the main thread so the adapter can be changed directly. The
        // subscription goes into `compositeDisposable`, which BaseActivity owns.
        Disposable disposable = RxBus.getDefault().toFlowable(UpLoadsBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upLoadsBus -> {
                    // Appends the keys from the upload event, then refreshes the grid so the new
                    // tiles appear.
                    addPhotosAdapter.addAllData(upLoadsBus.getKey());
                    addPhotosAdapter.notifyDataSetChanged();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sales;
    }

    private void getPhone() {
        UserAPI.getServivePhone(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                // With no data the number stays unset, and the call button then passes null to
                // `callDial`.
                if (response.getData() == null) return;
                phoneNumber = response.getData().getValue();
            }
        });
    }

    private void applySale() {
        String reason = etRefundResion.getText().toString();
        // At least one label or some typed text is required. For example, no label and an empty
        // box shows 请填写内容 ("please fill in the content"). Text of only spaces is not empty, so it
        // passes.
        if (labelAdapter.getSelectedList().size() == 0 && TextUtils.isEmpty(reason)) {
            mToast("请填写内容");
            return;
        }
        showProgress();
        // Labels and photo entries are each turned into one string by
        // `MyUtils.getStringSplitValue`; an empty photo list is still sent.
        OrderAPI.applySale(bean.getId(), MyUtils.getStringSplitValue(labelAdapter.getSelectedList()),
                reason, MyUtils.getStringSplitValue(addPhotosAdapter.getDataList()), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
                    @Override
                    public void success(BaseResponse response) {
                        // Tells every `OrderRefreshBus` subscriber that an order changed before
                        // this screen closes.
                        RxBus.getDefault().post(new OrderRefreshBus());
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after the request ends whatever the outcome, so the progress shown
                        // above is always hidden.
                        hideProgress();
                    }
                });
    }

    @OnClick({R.id.tv_apply_sale, R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_sale:
                applySale();
                break;
            case R.id.tv_call_phone:
                MyUtils.callDial(this, phoneNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickAdd(int position) {
        // Asks only for the slots still free. For example, with 3 photos added the picker allows 9
        // - 3 = 6. Request code 100 is the one checked in `onActivityResult`.
        MyUtils.startPhotoPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code, or a missing intent is ignored.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            List<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The upload result returns through the `UpLoadsBus` subscription in `initData`, not
            // here.
            UpLoadImageUtils.uploadImages(this, list);
        }
    }
}
