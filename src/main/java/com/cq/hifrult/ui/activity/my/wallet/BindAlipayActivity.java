/*
 * Screen that collects a real name and an Alipay account, checks that neither is empty and submits
 * them through BankAPI.addBank. When the request succeeds, it hands the launching intent back with
 * RESULT_OK and closes. The bind button reaches bindAmount through onViewClicked, which the paired
 * binding class attaches to the button.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.BankAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.utils.MyUtils;

public class BindAlipayActivity extends BaseActivity {


    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.et_alipay_no)
    EditText etAlipayNo;
    @BindView(R.id.btn_bind_alipay)
    TextView btnBindAlipay;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public void initView() {
        setCenterTitle("支付宝账户");
    }

    @Override
    public void initData() {

    }

    /**
     * The name is validated before the account, so only the first missing field is reported. The
     * first addBank argument is 1 here, where the bank screen passes 0 and the WeChat screen
     * passes 2. The fourth argument is null, a slot the bank screen fills with the holder's name.
     * Unlike the bank screen, no progress indicator is shown while the request runs.
     */
    private void bindAmount() {
        String name = etAlipayName.getText().toString();
        String account = etAlipayNo.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            mToast("请输入支付宝账号");
            return;
        }
        BankAPI.addBank(1, account, name, null, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("添加成功！");
                MyUtils.hideSoftInput(BindAlipayActivity.this);
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.btn_bind_alipay)
    public void onViewClicked() {
        bindAmount();
    }
}
