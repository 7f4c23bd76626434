/*
 * Password change form. Pressing the button runs updatePassword, which checks the three fields in
 * order and stops at the first failed rule with a toast. Only when every rule passes does it send
 * the account's phone number, the old password and the confirmed new password to UserAPI. It
 * closes the screen after a success reply.
 */
package com.cq.hifrult.ui.activity.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.BaseUICallBack;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.tv_old)
    EditText tvOld;
    @BindView(R.id.tv_new)
    EditText tvNew;
    @BindView(R.id.tv_confirm)
    EditText tvConfirm;
    @BindView(R.id.login)
    TextView login;

    @Override
    public void initView() {
        setCenterTitle("修改密码");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.login)
    public void onViewClicked() {
        updatePassword();
    }

    /**
     * The order of checks is: old password not empty and at least 6 characters, new password not
     * empty and at least 6, confirmation equal to the new password, and new password different
     * from the old one. For example, old "abcdef" with new "abc" fails the new-length rule before
     * the confirmation is compared.
     */
    private void updatePassword() {
        String oldPassword = tvOld.getText().toString();
        String newPassword = tvNew.getText().toString();
        String confirmPassword = tvConfirm.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            mToast("旧密码不能为空");
            return;
        }
        if (oldPassword.length() < 6) {
            mToast("原密码长度至少为6位");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            mToast("新密码不能为空");
            return;
        }
        if (newPassword.length() < 6) {
            mToast("新密码长度至少为6位");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword) || !confirmPassword.equals(newPassword)) {
            mToast("两次输入密码不一致");
            return;
        }
        // The confirmation already equals the new password here, so comparing old with confirm is
        // the same as comparing old with new.
        if (oldPassword.equals(confirmPassword)) {
            mToast("新密码不能与愿密码相同");
            return;
        }
        // The phone number is read through the stored auth, so this assumes a signed-in user.
        UserAPI.updatePassword(AuthManager.geteAuth().getUser().getUser().getPhone(),oldPassword, confirmPassword, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("修改成功");
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }
}
