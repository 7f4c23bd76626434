/*
 * Shows one account of the chosen kind and lets the user pick it or unbind it. initView sets the
 * logo and title from the int type extra, then bind asks BankAPI for page 1 of up to 10 records
 * and uses only the first. Tapping the account row posts that record on the RxBus and closes the
 * screen. The unbind link asks for confirmation, deletes by the stored id and returns RESULT_OK to
 * the caller.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.BankAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.account.BankListResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.ConfirmDialog;

public class AmountListActivity extends BaseActivity {


    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.iv_amount_logo)
    ImageView ivAmountLogo;
    @BindView(R.id.tv_amount_type)
    TextView tvAmountType;
    @BindView(R.id.tv_amount_no)
    TextView tvAmountNo;
    @BindView(R.id.bind_amount)
    RelativeLayout bindAmount;
    private int current = 1, size = 10;
    /**
     * Holds the first record's id after a successful load and keeps its default 0 until then;
     * unAmount sends whatever value it holds.
     */
    int id;
    int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_amount_list;
    }

    @Override
    public void initView() {
        type=getIntent().getIntExtra("",0);
        // Only 1 selects the first logo and title; any other value, including the default 0 when
        // the extra is absent, selects the second.
        if (type==1){
            ivAmountLogo.setImageResource(R.mipmap.ic_big_alipay);
            setCenterTitle("支付宝账户");
        }else {
            ivAmountLogo.setImageResource(R.mipmap.ic_big_wechat);
            setCenterTitle("微信账户");
        }
        bind();
    }

    @Override
    public void initData() {

    }

    private void bind(){
        showProgress();
        BankAPI.bank(type, current, size, new BaseUICallBack<BankListResponse>(BankListResponse.class) {
            @Override
            public void success(BankListResponse response) {
                // A missing or empty list leaves the labels untouched, and the row gets no
                // listener from this code.
                if (response.getData()==null
                        ||response.getData().getRecords()==null
                        ||(response.getData().getRecords().size()==0)){
                    return;
                }
                tvAmountType.setText(response.getData().getRecords().get(0).getBankName());
                tvAmountNo.setText(response.getData().getRecords().get(0).getAccountNumber());
                id=response.getData().getRecords().get(0).getId();
                // The listener is set only once data arrives, and it captures this response, so it
                // posts the same record the labels show.
                bindAmount.setOnClickListener(v -> {
                    RxBus.getDefault().post(response.getData().getRecords().get(0));
                    finish();
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }


    @OnClick(R.id.tv_unbind)
    public void onViewClicked() {
        ConfirmDialog.showDialog(this, "温馨提示", "您确认解绑改账号吗?",
                "暂不", "解绑", null, new ConfirmDialog.OnRightListener() {
                 @Override
                  public void onClick(ConfirmDialog dialog) {
                   unAmount();
                  }
                });
    }

    private void unAmount(){
        BankAPI.delBank(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // Hands back the launching intent itself as result data, so the caller learns only
                // that an account was removed.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
