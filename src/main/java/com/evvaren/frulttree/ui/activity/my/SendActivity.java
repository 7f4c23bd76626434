/*
 * Lets the user have the platform send a quantity of the fruit item passed in the Intent to a
 * chosen address. The address starts as the account's default, fetched in initView. It is replaced
 * by any AddressBean posted on RxBus, which is what happens after AddressActivity is opened. Both
 * paths set address and the address text. send checks the address and the amount, posts the
 * request, and on success returns RESULT_OK and finishes.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.AddressAPI;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.frulttree.FruitBean;
import com.evvaren.frulttree.bean.user.AddressBean;
import com.evvaren.frulttree.bean.user.DefaultAddressResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.order.AddressActivity;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 平台代寄
 *
 */

public class SendActivity extends BaseActivity {

    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_count)
    EditText tvSendCount;
    @BindView(R.id.tv_sure_send)
    TextView tvSureSend;
    /**
     * Null until the default address arrives or one is picked; send refuses to proceed while it is
     * null.
     */
    private AddressBean address;
    private FruitBean bean;

    @Override
    public void initView() {
        setCenterTitle("平台代寄");
        // The fruit item whose id send passes with the request.
        bean = getIntent().getParcelableExtra("");
        getDefaultAddress();
    }


    @Override
    public void initData() {
        // The subscription is added to compositeDisposable so it is released with the activity's
        // other subscriptions. It observes on the main thread because the handler writes to a
        // view.
        Disposable chooseAddress = RxBus.getDefault().toFlowable(AddressBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(addressBean -> {
                    address = addressBean;
                    // The shown address is province, city, area and detail joined with no
                    // separators.
                    tvSendAddress.setText(address.getProvinceName()+address.getCityName()
                            +address.getAreaName()+address.getAddress());
                });
        compositeDisposable.add(chooseAddress);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_send;
    }

    @OnClick({R.id.tv_send_address, R.id.tv_sure_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_address:
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_sure_send:
                send();
                break;
        }
    }

    private void send() {
        String numdber = tvSendCount.getText().toString();
        // The address is checked before the amount, so when both are missing only the address
        // prompt is shown.
        if (address == null) {
            mToast("请选择代寄地址");
            return;
        }
        // Text that is not a number, such as ".", counts as zero. Zero and negative amounts are
        // rejected.
        double num = MyUtils.getAmount(numdber);
        if (TextUtils.isEmpty(numdber) || num<=0) {
            mToast("请输入数量");
            return;
        }
        showProgress();
        // The request carries the fruit id, the address id and the parsed amount as a double.
        TreeFrultAPI.sendFrendsFruit(bean.getId(), address.getId(),num, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                    Intent intent = getIntent();
                    // The caller receives RESULT_OK together with the same Intent that started
                    // this screen.
                    setResult(RESULT_OK,intent);
                    finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }



    private void getDefaultAddress() {
        AddressAPI.defaultAddress(new BaseUICallBack<DefaultAddressResponse>(DefaultAddressResponse.class) {
            @Override
            public void success(DefaultAddressResponse response) {
                // With no default address, address stays null until the user picks one.
                if (response.getData() == null){
                    return;
                }
                address = response.getData();
                tvSendAddress.setText(address.getProvinceName()+address.getCityName()
                        +address.getAreaName()+address.getAddress());
            }
        });
    }


}
