/*
 * Handles the result of UserAPI.loginByToken, started from BaseActivity after QQ or WeChat
 * authorization. On success it finishes every registered activity, caches the returned auth data
 * and opens MainActivity. On error code 2004 it shows a dialog whose two buttons open
 * LockOldActivity or LockNewActivity. Both carry the same token and tokenType in a Bundle under
 * the keys "token" and "tokenType".
 */
package com.evvaren.frulttree.base;

import android.os.Bundle;

import com.evvaren.frulttree.bean.user.AuthResponse;
import com.evvaren.frulttree.manage.ApiException;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.LockNewActivity;
import com.evvaren.frulttree.ui.activity.my.LockOldActivity;
import com.evvaren.frulttree.utils.ActivityGroupUtils;
import com.evvaren.frulttree.widget.ConfirmDialog;

class LoginByTokenCallBack extends BaseUICallBack<AuthResponse> {
    final BaseActivity activity;
    final String token;
    final int tokenType;

    LoginByTokenCallBack(BaseActivity activity, Class<AuthResponse> target,String token,int tokenType) {
        super(target);
        this.activity = activity;
        this.token = token;
        this.tokenType = tokenType;
    }

    @Override
    public void success(AuthResponse r) {
        // The stack is finished before auth is cached and MainActivity is opened, using
        // this.activity as the launching context.
        ActivityGroupUtils.finishAllActivity();
        AuthManager.cacheAuth(this.activity, r.getData());
        this.activity.openActivity(MainActivity.class);
    }

    @Override
    public void onAPIException(ApiException e) {
        // The base error handling runs first, and only then is the binding dialog shown for 2004.
        super.onAPIException(e);
        // 第三方账号未绑定时，选择绑定老用户或新用户
        if(e.getErrorCode() == 2004L){
            ConfirmDialog.showDialog(activity, "绑定账户", "选择绑定账户类型", "老用户", "新用户", dialog -> {
                Bundle bundle = new Bundle();
                bundle.putString("token",this.token);
                bundle.putInt("tokenType",this.tokenType);
                this.activity.openActivity(LockOldActivity.class,bundle);
            }, dialog -> {
                Bundle bundle = new Bundle();
                bundle.putString("token",this.token);
                bundle.putInt("tokenType",this.tokenType);
                this.activity.openActivity(LockNewActivity.class,bundle);
            });
        }

    }
}
