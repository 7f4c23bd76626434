/*
 * Lets the logged-in user change the password. Tapping the submit view checks the three fields on
 * the device, and only if every check passes does it call UserAPI.updatePassword with the user's
 * phone, the old password and the new one. On success it shows a toast and closes the screen.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;

/**
 * @Desc : 修改密码
 */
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
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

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

    private void updatePassword() {
        String oldPassword = tvOld.getText().toString();
        String newPassword = tvNew.getText().toString();
        String confirm = tvConfirm.getText().toString();
        // The checks run in order and stop at the first failure, each with its own toast. For
        // example, a 5-character old password fails at the length check before the new password is
        // examined.
        if (TextUtils.isEmpty(oldPassword)){
            mToast("旧密码不能为空");
            return;
        }
        if (oldPassword.length()<6){
            mToast("原密码长度至少为6位");
            return;
        }
        if (TextUtils.isEmpty(newPassword)){
            mToast("新密码不能为空");
            return;
        }
        if (newPassword.length()<6){
            mToast("新密码长度至少为6位");
            return;
        }
        // Confirm must equal the new password, so sending confirm below sends the same text as the
        // new-password field.
        if (TextUtils.isEmpty(confirm)||!confirm.equals(newPassword)){
            mToast("两次输入密码不一致");
            return;
        }
        // By this point confirm equals newPassword, so this rejects a new password that matches
        // the old one.
        if (oldPassword.equals(confirm)){
            mToast("新密码不能与愿密码相同");
            return;
        }
        // The phone is read from AuthManager's stored auth at call time, which requires a
        // logged-in session.
        UserAPI.updatePassword(AuthManager.geteAuth().getUser().getUser().getPhone(), oldPassword, confirm, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("修改成功");
                finish();
            }
        });

    }
}
