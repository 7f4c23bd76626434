/*
 * Robolectric tests of the two login screens, driven through their views against the backend. They
 * cover password login started from the cart tab, the refusals of an empty phone and a wrong
 * password, the user agreement page, and login by SMS code. The tests use inherited helpers to
 * type, click and wait, then check the screens that opened and the state left in AuthManager and
 * backend.
 */
package com.evvaren.frulttree.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.ui.H5Activity;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.my.LoginPhoneActivity;

import org.junit.Test;

/** Password login (LoginActivity) and SMS login (LoginPhoneActivity). */
public class LoginTest extends AccountTest {

    @Test
    public void passwordLoginFromTheCartsLoginButton() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_cart);
        // The cart fragment is looked up by the tag "3". If no fragment was added under that tag,
        // this line throws.
        View button = main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.tv_login);
        assertTrue("a guest sees the cart's login button", button.isShown());
        button.performClick();
        LoginActivity login = startNext(LoginActivity.class);
        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // The login answers through a callback, so the test waits for MainActivity rather than
        // asserting at once.
        waitOpened(MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue("the guest main screen closes", main.isFinishing());
        // PHONE belongs to the user with id 1. The cached token must be one the backend issued for
        // that phone.
        assertEquals(1, AuthManager.getId());
        assertTrue(backend.tokens(PHONE).contains(AuthManager.getToken()));
    }

    @Test
    public void anEmptyPhoneSendsNothingAndAWrongPasswordIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // This toast is checked with no wait, so the empty-phone check must happen before any
        // request is made.
        assertEquals("手机号不能为空！", lastToast());

        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // The wrong password does reach the backend, so its refusal is awaited. Afterwards no
        // screen has opened, no token was issued and AuthManager holds no auth.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertTrue(nothingOpened());
        assertTrue(backend.tokens(PHONE).isEmpty());
        assertNull(AuthManager.geteAuth());
    }

    @Test
    public void theUserAgreementOpensItsPage() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_user_agreement);
        H5Activity page = startNext(H5Activity.class);
        assertEquals("用户协议", text(page, R.id.tv_title_center));
        WebView web = page.findViewById(R.id.web_h5);
        // shadowOf reads the last URL the WebView was asked to load, which must be BASE_URL plus
        // "dictionary/agreement".
        assertEquals(BaseUrl.BASE_URL + "dictionary/agreement", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void smsLoginFromLoginActivity() {
        click(start(LoginActivity.class), R.id.tv_phone_login);
        LoginPhoneActivity phone = startNext(LoginPhoneActivity.class);
        type(phone, R.id.et_phone, PHONE);
        type(phone, R.id.et_code, requestCode(phone, PHONE));
        click(phone, R.id.tv_login);
        waitOpened(MainActivity.class);
        assertEquals(1, AuthManager.getId());
        // A successful code login removes the stored code, so the same code cannot be used twice.
        assertNull("the code is used up", backend.smsCode(PHONE));
    }

    @Test
    public void smsLoginChecksThePhoneBeforeSendingAndTheBackendChecksTheCode() {
        LoginPhoneActivity phone = start(LoginPhoneActivity.class);
        click(phone, R.id.tv_get_code);
        // The phone is checked before any request, so the backend stores no code for PHONE.
        assertEquals("用户名不能为空", lastToast());
        assertNull(backend.smsCode(PHONE));

        type(phone, R.id.et_phone, PHONE);
        String code = requestCode(phone, PHONE);
        // Picks a code that surely differs from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        type(phone, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A wrong code leaves the stored code in place, unlike a successful login, which removes
        // it.
        assertEquals(code, backend.smsCode(PHONE));
        assertTrue(nothingOpened());
        assertNull(AuthManager.geteAuth());
    }
}
