/*
 * Runs the app's repository, taken from the application's component, against the local server. The
 * login helper logs in by phone number, passes the refresh token to clearCache and saves the user.
 * The tests then check that the access token lands in the preferences cache and that a call
 * succeeds after the server expires the access token. They also check that a call fails with code
 * 15012 once both tokens are expired, and that a rejected request becomes a ServiceException
 * carrying the server's code and message. Each test logs in with its own phone number.
 */
package com.netease.bimdesk.data.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.bimdesk.LocalServers;
import com.netease.bimdesk.data.cache.PrefsCache;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.BimApplication;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.Observable;

/** The repository against the local server: parsed results, the stored token, server failures. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Idempotent; the servers must be up before any repository call is made.
        LocalServers.start();
    }

    private static BimRepository repository() {
        // The cast needs the Robolectric application to be a BimApplication, which
        // TestBimApplication is.
        return ((BimApplication) RuntimeEnvironment.getApplication()).getAppComponent().bimRepository();
    }

    private static <T> T get(Observable<T> call) {
        // Blocks the test thread until the first item arrives; the timeout turns a hang into an
        // error after 20 s, and an error from the call is rethrown here.
        return call.timeout(20, TimeUnit.SECONDS).toBlocking().first();
    }

    /** What the login use case does with the server's answer: keep the refresh token, save the user. */
    private static UserDTO login(BimRepository repository, String phone) {
        // Called with an empty first argument and the phone number; the answer carries both the
        // access and the refresh token.
        UserDTO user = get(repository.getUserByAccount("", phone));
        repository.clearCache(user.getTokenInfo().getRefreshToken());
        get(repository.saveUser(user));
        return user;
    }

    @Test
    public void aCallCarriesTheTokenLoginStoredAndReturnsTheParsedResult() {
        BimRepository repository = repository();
        UserDTO login = login(repository, "13800000021");
        // The access token from the login answer is read back from the preferences cache under the
        // key "access-token".
        assertEquals(login.getTokenInfo().getAccessToken(), PrefsCache.getString("access-token"));

        UserDTO me = get(repository.getLoginUser());
        assertEquals(login.getUserId(), me.getUserId());
        assertEquals("13800000021", me.getUserTel());
    }

    @Test
    public void anExpiredAccessTokenIsRetriedWithTheRefreshToken() throws Exception {
        BimRepository repository = repository();
        UserDTO login = login(repository, "13800000022");
        // Stub endpoint on the local server that marks this access token as expired; a 200 answer
        // confirms it was accepted before the call is made.
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServers.start() + "stub/token/expire?token="
                + login.getTokenInfo().getAccessToken()).openConnection();
        assertEquals(200, c.getResponseCode());

        // Succeeds only if the repository renews the expired token and repeats the call.
        assertEquals(login.getUserId(), get(repository.getLoginUser()).getUserId());
    }

    @Test
    public void aRefreshTokenThatHasExpiredTooEndsTheCallWithTheServersCode() throws Exception {
        BimRepository repository = repository();
        UserDTO login = login(repository, "13800000024");
        // Expires both tokens, so the renewal step itself is refused too.
        for (String token : new String[]{login.getTokenInfo().getAccessToken(), login.getTokenInfo().getRefreshToken()}) {
            HttpURLConnection c = (HttpURLConnection) new URL(LocalServers.start() + "stub/token/expire?token=" + token).openConnection();
            assertEquals(200, c.getResponseCode());
        }

        // materialize turns the error into a notification, so its throwable can be read instead of
        // thrown; if the call succeeded, the first notification holds no throwable and the check
        // below fails, showing "null".
        Throwable error = repository.getLoginUser().timeout(20, TimeUnit.SECONDS).materialize().toBlocking().first().getThrowable();
        assertTrue(String.valueOf(error), error instanceof ServiceException);
        assertEquals(15012, ((ServiceException) error).getCode());
    }

    @Test
    public void aFailedServerCodeBecomesAServiceExceptionWithTheServersMessage() {
        BimRepository repository = repository();
        login(repository, "13800000023");

        // Sends every field empty, which the local server rejects with code 20400.
        Throwable error = repository.loginUser("", "", "", "", "").materialize().toBlocking().first().getThrowable();
        assertTrue(String.valueOf(error), error instanceof ServiceException);
        assertEquals(20400, ((ServiceException) error).getCode());
        assertEquals("请填写姓名", ((ServiceException) error).getErrorMessage());
    }
}
