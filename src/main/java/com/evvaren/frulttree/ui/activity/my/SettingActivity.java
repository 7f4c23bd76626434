/*
 * Settings screen that shows the cache size and opens the password-change and feedback screens for
 * logged-in users. It also handles logout and cache clearing, each behind a confirm dialog. Clicks
 * from four views all reach onViewClicked, which branches on the view id.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.utils.ActivityGroupUtils;
import com.evvaren.frulttree.utils.CacheUtil;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ConfirmDialog;
import com.evvaren.frulttree.widget.MyItemTextView;

/**
 * 系统设置
 *
 */

public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_change_password)
    MyItemTextView tvChangePassword;
    @BindView(R.id.tv_opinion)
    MyItemTextView tvOpinion;
    @BindView(R.id.sw_alert)
    SwitchCompat swAlert;
    @BindView(R.id.exit_login)
    TextView exitLogin;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setCenterTitle("设置");
        swAlert.setTrackResource(R.drawable.switch_shape);
        // The cache size is shown exactly as the string CacheUtil returns.
        tvCache.setText(CacheUtil.getInstance().getCacheSize(this));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_change_password, R.id.tv_opinion, R.id.exit_login,R.id.rl_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                // When MyUtils.isLogin returns false, the click ends here and the screen is not
                // opened.
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(ChangePasswordActivity.class);
                break;
            case R.id.tv_opinion:
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(OpinionFeedbackActivity.class);
                break;
            case R.id.exit_login:
                ConfirmDialog.showDialog(this, "温馨提示", "您确定退出登录吗？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // All activities are finished first, then the stored login is destroyed,
                        // then LoginActivity is opened. An exception from destroy is printed, and
                        // the user still reaches the login screen.
                        ActivityGroupUtils.finishAllActivity();
                        try {
                            AuthManager.destroy(SettingActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        openActivity(LoginActivity.class);
                    }
                });
                break;
            case R.id.rl_cache:
                ConfirmDialog.showDialog(this, "温馨提示", "您确定清空缓存吗？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        CacheUtil.getInstance().clearImageAllCache(SettingActivity.this);
                        // Sets a fixed zero label instead of reading the size again after
                        // clearing.
                        tvCache.setText("0.00M");
                    }
                });
                break;
        }
    }
}
