/*
 * Shows one linked payment account of the type read from the intent in initView: 1 gets the Alipay
 * logo and title, and any other value gets the WeChat ones. bind asks BankAPI.bank for the first
 * page of accounts of that type, fills the row from the first record and keeps that record's id.
 * Tapping the row posts the record on RxBus and closes the screen. Tapping the unbind text asks
 * for confirmation, deletes the account by the kept id and returns RESULT_OK to the caller.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.BankAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.account.BankListResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.ConfirmDialog;

public class AmountListActivity extends BaseActivity {
    @BindView(R.id.iv_amount_logo)
    ImageView ivAmountLogo;
    @BindView(R.id.tv_amount_type)
    TextView tvAmountType;
    @BindView(R.id.tv_amount_no)
    TextView tvAmountNo;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.bind_amount)
    RelativeLayout bindAmount;
    /**
     * Account type sent to BankAPI.bank; 1 gets the Alipay branch and anything else the WeChat
     * one.
     */
    int type;
    /**
     * Page number and page size for the account request; only the first record of page 1 is used.
     */
    private int current = 1;
    private int size =10;
    /**
     * Set from the first record in bind's success and read by unAmount, so it holds 0 until a
     * record has loaded.
     */
    private int id;
    @Override
    protected int getLayout() {
        return R.layout.activity_amount_list;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("", 0);

        if (type == 1) {
            ivAmountLogo.setImageResource(R.mipmap.ic_big_alipay);
            setCenterTitle("支付宝账户");
        } else {
            ivAmountLogo.setImageResource(R.mipmap.ic_big_wechat);
            setCenterTitle("微信账户");
        }

        // Runs after type is set, because the request sends it.
        bind();
    }

    private void bind() {
        showProgress();
        BankAPI.bank(type, current, size, new BaseUICallBack<BankListResponse>(BankListResponse.class) {
            @Override
            public void success(final BankListResponse response) {
                // All three checks must pass, so a missing or empty list leaves the row at its
                // layout defaults with no click listener.
                if (response.getData() != null && response.getData().getRecords() != null && response.getData().getRecords().size() != 0) {
                    tvAmountType.setText(response.getData().getRecords().get(0).getBankName());
                    tvAmountNo.setText(response.getData().getRecords().get(0).getAccountNumber());
                    id = response.getData().getRecords().get(0).getId();

                    // The listener exists only when a record was returned, so an empty row ignores
                    // taps; the lambda captures response and posts record 0 to RxBus subscribers
                    // before finishing.
                    bindAmount.setOnClickListener(view -> {
                        RxBus.getDefault().post(response.getData().getRecords().get(0));
                        finish();
                    });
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
    public void initData() {
    }

    @OnClick(R.id.tv_unbind)
    public void onViewClicked() {
        // The left button gets null, so it only closes the dialog; the right button starts
        // unAmount.
        ConfirmDialog.showDialog(this, "温馨提示",  "您确认解绑改账号吗?", "暂不", "解绑", null,
                new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog confirmDialog) {
                        unAmount();
                    }
                });
    }



    private void unAmount() {
        BankAPI.delBank(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // Returns the intent this screen was started with, marked RESULT_OK, so the caller
                // sees that the account was removed.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
