package com.evvaren.frulttree.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.my.SettingActivity;

import org.junit.Test;

/** Log-out from SettingActivity, and the forced log-out when the stand-in answers 2002. */
public class LogoutTest extends AccountTest {

    @Test
    public void logOutFromSettings() {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_my);
        click(main, R.id.iv_setting);
        SettingActivity setting = startNext(SettingActivity.class);
        settle();
        click(setting, R.id.exit_login);
        pressDialog(R.id.tv_confirm_right);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertNull(AuthManager.geteAuth());
        startNext(LoginActivity.class);
    }

    @Test
    public void aStaleTokenLogsOutEverywhere() {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        backend.expireTokens();
        click(main, R.id.tab_my);
        waitFor(main::isFinishing);
        assertTrue(setting.isFinishing());
        assertNull(AuthManager.geteAuth());
        startNext(LoginActivity.class);
    }
}
