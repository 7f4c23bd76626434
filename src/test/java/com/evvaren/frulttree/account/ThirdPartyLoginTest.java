/*
 * Exercises QQ and WeChat login with the openid taken from the OPENID system property, along three
 * paths. A bound openid logs straight in. An unknown one brings the binding dialog: its left
 * button binds an existing account by phone and password, and its right button registers a new
 * account by SMS. Each binding test then logs in again with the same openid to show that the
 * binding was stored on the backend user.
 */
package com.evvaren.frulttree.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.LockNewActivity;
import com.evvaren.frulttree.ui.activity.my.LockOldActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.widget.ConfirmDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** QQ/WeChat login: BaseActivity.authorization, the UMeng stand-in's openid, and the 2004 binding dialog. */
public class ThirdPartyLoginTest extends AccountTest {

    /** Presses the platform's button and waits for the binding dialog that 2004 brings. */
    private static void unboundLogin(LoginActivity login, int button) {
        click(login, button);
        // Both the type and isShowing are checked, so an earlier or dismissed dialog does not end
        // the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message text tells this binding dialog apart from other confirm dialogs.
        assertEquals("选择绑定账户类型", ((android.widget.TextView) dialog.findViewById(R.id.tv_confirm_msg)).getText().toString());
    }

    @Test
    public void qqLoginOfABoundOpenidLogsStraightIn() {
        // This openid belongs to the seeded user whose id, asserted below, is 2.
        System.setProperty(OPENID, "qq-openid-0002");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_qq_login);
        waitOpened(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(2, AuthManager.getId());
    }

    @Test
    public void anUnboundQqOpenidBindsAnExistingAccountThenLogsStraightIn() throws Exception {
        System.setProperty(OPENID, "qq-openid-new");
        unboundLogin(start(LoginActivity.class), R.id.tv_qq_login);
        // Left button: bind an existing account.
        pressDialog(R.id.tv_confirm_left);
        LockOldActivity old = startNext(LockOldActivity.class);
        type(old, R.id.et_phone, "13800000003");
        type(old, R.id.et_password, "000000");
        click(old, R.id.tv_bind);
        // A wrong password is refused first, and the screen stays open for a retry.
        waitFor(() -> "密码错误".equals(lastToast()));
        type(old, R.id.et_password, "123456");
        click(old, R.id.tv_bind);
        waitOpened(MainActivity.class);
        assertEquals("qq-openid-new", backend.user("13800000003").qqToken);
        assertEquals(3, AuthManager.getId());

        // Clearing the cached auth makes the app a guest again without touching the backend, so
        // the second QQ login depends on the stored binding alone.
        AuthManager.destroy(RuntimeEnvironment.getApplication());
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.tv_qq_login);
        // This time the login screen finishes directly, with no dialog.
        waitFor(again::isFinishing);
        assertEquals(3, AuthManager.getId());
    }

    @Test
    public void anUnboundWeChatOpenidRegistersANewAccountThenLogsStraightIn() {
        String phone = "13900000031";
        System.setProperty(OPENID, "wx-openid-new");
        unboundLogin(start(LoginActivity.class), R.id.tv_wx_login);
        // Right button: register a new account for this openid.
        pressDialog(R.id.tv_confirm_right);
        LockNewActivity lock = startNext(LockNewActivity.class);
        type(lock, R.id.et_phone, phone);
        type(lock, R.id.et_code, requestCode(lock, phone));
        type(lock, R.id.et_password, "abc123");
        click(lock, R.id.tv_register);
        // Registration asks for LoginActivity, and the WeChat openid is now saved on the new user.
        waitOpened(LoginActivity.class);
        assertEquals("wx-openid-new", backend.user(phone).wxToken);

        LoginActivity login = startNext(LoginActivity.class);
        click(login, R.id.tv_wx_login);
        waitOpened(MainActivity.class);
        assertEquals(backend.user(phone).id, AuthManager.getId());
    }
}
