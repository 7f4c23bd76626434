/*
 * Screen that collects a real name and a WeChat account, rejects either one if empty and submits
 * them through BankAPI.addBank. On success it returns the launching intent with RESULT_OK and
 * closes. The button click arrives at bindAmount via onViewClicked.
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

public class BindWxActivity extends BaseActivity {


    @BindView(R.id.et_wx_name)
    EditText etWxName;
    @BindView(R.id.et_wx_no)
    EditText etWxNo;
    @BindView(R.id.btn_bind_wx)
    TextView btnBindWx;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void initView() {
        setCenterTitle("微信账户");
    }

    @Override
    public void initData() {
    }

    /**
     * The name is checked before the account, so only the first missing field is reported. The
     * first addBank argument is 2 here, against 1 in the Alipay screen and 0 in the bank screen.
     * The fourth argument is null, as in the Alipay screen, and no progress indicator is shown.
     */
    private void bindAmount() {
        String name = etWxName.getText().toString();
        String account = etWxNo.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            mToast("请输入微信账号");
            return;
        }
        BankAPI.addBank(2, account, name, null, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("添加成功！");
                MyUtils.hideSoftInput(BindWxActivity.this);
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.btn_bind_wx)
    public void onViewClicked() {
        bindAmount();
    }
}
