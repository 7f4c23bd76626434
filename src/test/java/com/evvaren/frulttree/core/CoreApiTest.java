/*
 * Calls the api classes directly, without screens, and checks what their callbacks receive: a
 * successful result, a business error, an HTTP error or a connection failure. Each request's
 * outcome is collected in a Rec, and await waits for its done flag and then asserts that the
 * callback ran on the main thread. The last test drives AuthManager's cache: it logs in, replaces
 * the user and destroys the cache, and checks the token, id and auth after each step.
 */
package com.evvaren.frulttree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.api.API;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.user.Auth;
import com.evvaren.frulttree.bean.user.AuthResponse;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.bean.user.UserBean;
import com.evvaren.frulttree.bean.user.UserResponse;
import com.evvaren.frulttree.manage.ApiException;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.utils.RxBus;

import io.reactivex.disposables.Disposable;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The api classes through OKHttpManager and BaseUICallBack against the stand-in, and AuthManager's cache. */
public class CoreApiTest extends AppTest {

    /**
     * Tests that go through await also assert that the callback ran on the main thread, not only
     * that it ran.
     */
    private static <T> Rec<T> await(Rec<T> rec) {
        waitFor(() -> rec.done);
        assertTrue("callback off the main thread", rec.onMain);
        return rec;
    }

    @Test
    public void registersWithTheSmsCodeLogsInAndGetsItsInfoWithTheToken() {
        String phone = "13900000011";
        Rec<BaseResponse> sent = new Rec<>(BaseResponse.class);
        UserAPI.registerCode(phone, sent);
        await(sent);
        assertNotNull(backend.smsCode(phone));
        // The send call returns no data, so the code for the next call is read from
        // backend.smsCode.
        assertNull("the code stays with the backend", sent.ok.getData());

        Rec<BaseResponse> registered = new Rec<>(BaseResponse.class);
        UserAPI.register(phone, backend.smsCode(phone), "abc123", registered);
        assertEquals(1000, await(registered).ok.getCode());

        Rec<AuthResponse> login = new Rec<>(AuthResponse.class);
        UserAPI.login(phone, "abc123", login);
        Auth auth = await(login).ok.getData();
        // The auth is cached before getUserInfo so that the call is made as this user.
        AuthManager.cacheAuth(RuntimeEnvironment.getApplication(), auth);
        assertEquals(auth.getAccess_token(), AuthManager.getToken());
        assertTrue(backend.tokens(phone).contains(AuthManager.getToken()));

        Rec<UserResponse> info = new Rec<>(UserResponse.class);
        UserAPI.getUserInfo(info);
        assertEquals(phone, await(info).ok.getData().getUser().getPhone());

        // the stand-in knows the caller by the token header: once it is stale, the same call answers 2002
        backend.expireTokens();
        Rec<UserResponse> stale = new Rec<>(UserResponse.class);
        UserAPI.getUserInfo(stale);
        assertEquals(2002, await(stale).apiError.getErrorCode());
    }

    @Test
    public void aBusinessErrorReachesOnAPIExceptionAndTheBus() {
        List<ApiException> posted = new ArrayList<>();
        // Subscribed before the call so the posted ApiException is seen, and disposed after await
        // so errors from later calls are not collected.
        Disposable d = RxBus.getDefault().toFlowable(ApiException.class).subscribe(posted::add);
        Rec<AuthResponse> rec = new Rec<>(AuthResponse.class);
        UserAPI.login(PHONE, "wrong-password", rec);
        await(rec);
        d.dispose();
        assertNull(rec.ok);
        // A business error leaves ok null. The same ApiException instance reaches the callback and
        // is posted once on the bus.
        assertEquals(2000, rec.apiError.getErrorCode());
        assertEquals("密码错误", rec.apiError.getBaseResponse().getMsg());
        assertEquals(1, posted.size());
        assertSame(rec.apiError, posted.get(0));
    }

    @Test
    public void anHttpErrorReachesOnRequestFail() {
        Rec<BaseResponse> rec = new Rec<>(BaseResponse.class);
        // The backend has no route for this path, and its 404 reaches fail as an ApiException
        // carrying the HTTP status.
        API.get(rec, BaseUrl.BASE_URL + "no/such/path");
        assertEquals(404, ((ApiException) await(rec).fail).getErrorCode());
        assertNull(rec.ok);
    }

    @Test
    public void aRefusedConnectionGives99999() throws Exception {
        int port;
        // Binds an ephemeral loopback port and closes it at once, so the port is very likely free
        // and a connection to it is refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        Rec<BaseResponse> rec = new Rec<>(BaseResponse.class);
        API.get(rec, "http://127.0.0.1:" + port + "/user/getInfo");
        // A failure with no HTTP response at all is reported with ApiException.ERROR_99999.
        assertEquals(ApiException.ERROR_99999, ((ApiException) await(rec).fail).getErrorCode());
    }

    @Test
    public void authManagerCachesReadsUpdatesAndDestroys() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Before any login the cache is empty, and getToken gives "" rather than null.
        assertNull(AuthManager.geteAuth());
        assertEquals("", AuthManager.getToken());

        login(PHONE);
        // The first token the backend issued for PHONE is the one login cached.
        String token = backend.tokens(PHONE).get(0);
        assertEquals(token, AuthManager.getToken(app));
        assertEquals(1, AuthManager.getId());
        assertEquals(PHONE, AuthManager.geteAuth().getUser().getUser().getPhone());

        User user = new User();
        user.setNickName("新昵称");
        UserBean bean = new UserBean();
        bean.setUser(user);
        // updateUser replaces only the user part: the token and the id survive, and the new
        // nickname is read back.
        AuthManager.updateUser(app, bean);
        assertEquals(token, AuthManager.getToken());
        assertEquals(1, AuthManager.getId());
        assertEquals("新昵称", AuthManager.geteAuth().getUser().getUser().getNickName());

        AuthManager.destroy(app);
        assertNull(AuthManager.geteAuth());
        assertEquals(0, AuthManager.getId());
    }
}
