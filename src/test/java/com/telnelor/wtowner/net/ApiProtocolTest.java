/*
 * Calls Api methods directly against the test server and checks what comes back: a verification
 * code logs a phone in, the returned auth code logs in again, a wrong code surfaces the server's
 * message as ApiExcepiton, and a session with no user posts an EventBus message. Each test starts
 * a new session first, so no login carries over between tests.
 */
package com.telnelor.wtowner.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.UserInfoMsg;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiProtocolTest {

    private StubServer server;
    /**
     * Codes of the EventBus messages received while this test object is registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void newSession() {
        server = TestServer.get();
        // Drops any login left from an earlier test, which sessionWithoutUserIsToldToLogInAgain
        // depends on.
        TestServer.newSession();
    }

    private static UserInfoMsg user(String body) {
        // Parses a response body as BasicMsg wrapping UserInfoMsg and returns the inner message.
        return JSON.parseObject(body, new TypeReference<BasicMsg<UserInfoMsg>>() {
        }).getMsg();
    }

    @Test
    public void encryptedLoginIsDecodedAndItsAuthCodeLogsInAgain() {
        String tel = "13800000001";
        TestServer.await(Api.sendVerifyCode(tel)).assertNoErrors();
        // Logs in with the code the server last issued for this number.
        UserInfoMsg login = user(TestServer.await(Api.login(tel, server.lastCode(tel))).values().get(0));
        assertEquals(tel, login.getTel());

        UserInfoMsg again = user(TestServer.await(Api.autoLogin(login.getAuth_code(), 1)).values().get(0));
        assertEquals(login.getId(), again.getId());
        // Logging in again by auth code keeps the same user id but hands out a new auth code.
        assertNotEquals(login.getAuth_code(), again.getAuth_code());
    }

    @Test
    public void wrongCodeComesBackAsTheServersMessage() {
        String tel = "13800000002";
        TestServer.await(Api.sendVerifyCode(tel)).assertNoErrors();
        // Picks a code sure to differ from the issued one: if the server issued 000000, 111111 is
        // sent instead.
        String wrong = "000000".equals(server.lastCode(tel)) ? "111111" : "000000";
        TestObserver<String> login = TestServer.await(Api.login(tel, wrong));
        login.assertError(ApiExcepiton.class);
        // The error's message is the server's own text.
        assertEquals("验证码错误", login.errors().get(0).getMessage());
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        // Registered only during sessionWithoutUserIsToldToLogInAgain, which expects code 1 among
        // the collected codes.
        events.add(message.getCode());
    }

    @Test
    public void sessionWithoutUserIsToldToLogInAgain() {
        EventBusUtils.register(this);
        try {
            TestObserver<String> info = TestServer.await(Api.getUserInfo());
            info.assertError(ApiExcepiton.class);
            assertEquals("登录过期，重新登录", info.errors().get(0).getMessage());
            assertTrue(events.contains(1));
        } finally {
            // Unregisters even on failure, so this object never receives events after its test
            // ends.
            EventBusUtils.unregister(this);
        }
    }
}
