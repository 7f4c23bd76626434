/*
 * Robolectric tests of registering an account, resetting a forgotten password and changing a
 * password. Each is driven through its screens and checked against the backend's stored users, SMS
 * codes and passwords. Registering and resetting prove themselves by logging in afterwards with
 * the new credentials. The refusal tests check the toast and that the stored data did not change.
 */
package com.evvaren.frulttree.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.ChangePasswordActivity;
import com.evvaren.frulttree.ui.activity.my.ForgetActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.my.LoginPhoneActivity;
import com.evvaren.frulttree.ui.activity.my.RegisterActivity;
import com.evvaren.frulttree.ui.activity.my.SettingActivity;

import org.junit.Test;

/** Register (from LoginPhoneActivity), the forgotten password (ForgetActivity) and the changed one (from SettingActivity). */
public class PasswordTest extends AccountTest {
    /**
     * A number the backend does not know, unlike PHONE, so registering it can succeed.
     */
    private static final String NEW_PHONE = "13900000021";

    /**
     * Fills the password login form and presses login. Callers wait for the outcome themselves.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    @Test
    public void registerFromSmsLoginThenTheNewAccountLogsIn() {
        // tv_right on the SMS login screen opens registration.
        click(start(LoginPhoneActivity.class), R.id.tv_right);
        RegisterActivity register = startNext(RegisterActivity.class);
        type(register, R.id.et_username, NEW_PHONE);
        type(register, R.id.et_code, requestCode(register, NEW_PHONE));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_again_password, "abc123");
        click(register, R.id.btn_register);
        // A successful registration opens LoginActivity, which is then used to log in with the new
        // account.
        waitOpened(LoginActivity.class);
        assertNotNull(backend.user(NEW_PHONE));
        assertNull("the password is not in the address", backend.query("user/register"));

        logIn(startNext(LoginActivity.class), NEW_PHONE, "abc123");
        waitOpened(MainActivity.class);
        // The logged-in id must be the one the backend gave the new user, not PHONE's id 1.
        assertEquals(backend.user(NEW_PHONE).id, AuthManager.getId());
    }

    @Test
    public void registerRefusesAnEmptyPhoneAWrongCodeAndAPhoneAlreadyRegistered() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.tv_get_code);
        // This toast is checked at once, so the empty phone is refused before any request.
        assertEquals("用户名不能为空", lastToast());

        type(register, R.id.et_username, PHONE);
        click(register, R.id.tv_get_code);
        // PHONE is already registered, so the backend refuses to send a register code and stores
        // none.
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        assertNull(backend.smsCode(PHONE));

        type(register, R.id.et_username, NEW_PHONE);
        String code = requestCode(register, NEW_PHONE);
        // As in LoginTest, this is a code that surely differs from the real one.
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_again_password, "abc123");
        click(register, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // The wrong code stops registration before any user is created.
        assertNull(backend.user(NEW_PHONE));
        assertTrue(nothingOpened());
    }

    @Test
    public void aForgottenPasswordIsResetBySms() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = startNext(ForgetActivity.class);
        type(forget, R.id.et_username, PHONE);
        type(forget, R.id.et_code, requestCode(forget, PHONE));
        type(forget, R.id.et_password, "new456");
        type(forget, R.id.et_again_password, "new456");
        click(forget, R.id.btn_forget);
        // ForgetActivity finishes itself after the reset. Waiting for that ensures the new
        // password is stored before logging in with it.
        waitFor(forget::isFinishing);

        // The old password is refused first, which proves the reset replaced it. Then the new
        // password logs in as user 1.
        logIn(login, PHONE, "123456");
        waitFor(() -> "密码错误".equals(lastToast()));
        logIn(login, PHONE, "new456");
        waitOpened(MainActivity.class);
        assertEquals(1, AuthManager.getId());
    }

    @Test
    public void changePasswordFromSettings() {
        login(PHONE);
        click(start(SettingActivity.class), R.id.tv_change_password);
        ChangePasswordActivity change = startNext(ChangePasswordActivity.class);
        type(change, R.id.tv_old, "123456");
        type(change, R.id.tv_new, "abc789");
        type(change, R.id.tv_confirm, "abc789");
        click(change, R.id.login);
        waitFor(change::isFinishing);
        assertEquals("修改成功", lastToast());
        // The backend stores the password as typed, so it can be compared directly.
        assertEquals("abc789", backend.user(PHONE).password);
    }

    @Test
    public void changePasswordChecksTheConfirmationAndTheStandInTheOldPassword() {
        login(PHONE);
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change, R.id.tv_old, "123456");
        type(change, R.id.tv_new, "abc789");
        type(change, R.id.tv_confirm, "abc780");
        click(change, R.id.login);
        // The mismatch is reported without waiting, so the confirmation is checked on the device
        // before any request.
        assertEquals("两次输入密码不一致", lastToast());

        // tv_new still holds "abc789" and only the old password and the confirmation are retyped.
        // The request therefore goes out, and the backend refuses the wrong old password.
        type(change, R.id.tv_old, "999999");
        type(change, R.id.tv_confirm, "abc789");
        click(change, R.id.login);
        waitFor(() -> "原密码错误".equals(lastToast()));
        // After the refusal the stored password is still "123456" and the screen stays open.
        assertEquals("123456", backend.user(PHONE).password);
        assertTrue(!change.isFinishing());
    }
}
