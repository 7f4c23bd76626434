/*
 * Collects a real name and a WeChat account, rejects either when empty, and submits them through
 * BankAPI.addBank with type code 2 and no fourth value. On success it shows a toast, hides the
 * keyboard, hands RESULT_OK with the launching Intent back to the caller and finishes.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.BankAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyUtils;

public class BindWxActivity extends BaseActivity {

    @BindView(R.id.et_wx_name)
    EditText etWxName;
    @BindView(R.id.et_wx_no)
    EditText etWxNo;
    @BindView(R.id.btn_bind_wx)
    TextView btnBindWx;

    @Override
    public void initView() {
        setCenterTitle("微信账户");
    }

    @Override
    public void initData() {

    }

    /**
     * The name is checked before the account, and only the first empty field's toast is shown. No
     * request is made in either case.
     */
    private void bindAmount() {
        String name = etWxName.getText().toString();
        String no = etWxNo.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(no)) {
            mToast("请输入微信账号");
            return;
        }
        BankAPI.addBank(2, no, name, null, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("添加成功！");
                MyUtils.hideSoftInput(BindWxActivity.this);
                // The caller receives the same Intent that started this screen, with any extras it
                // passed still on it.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_wx;
    }

    @OnClick(R.id.btn_bind_wx)
    public void onViewClicked() {
        bindAmount();
    }
}
