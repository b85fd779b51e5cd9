package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * mod=user endpoints: SMS code, login, auto-login, user info. The SMS "gateway" is this log line
 * and StubServer.lastCode(tel).
 */
class UserApi {

    static void register(StubServer s) {
        s.open("user/app_send_ide", UserApi::sendIde);
        s.open("user/app_regisiter_login", UserApi::login);
        s.open("user/app_auto_login", UserApi::autoLogin);
        s.user("user/get_user_info", c -> info(c.user));
    }

    /** {tel} → msg "". */
    private static Object sendIde(Call c) throws ApiError {
        String tel = c.str("tel");
        if (tel.isEmpty()) {
            throw new ApiError("请输入手机号");
        }
        String code = c.store.sendCode(tel);
        System.out.println("SMS to " + tel + ": " + code);
        return "";
    }

    /** {tel, ide, ...} → user info with a new auth_code; creates the user on first login. */
    private static Object login(Call c) throws ApiError {
        String tel = c.str("tel");
        String code = c.store.lastCode(tel);
        if (code == null || !code.equals(c.str("ide"))) {
            throw new ApiError("验证码错误");
        }
        JSONObject user = c.store.userByTel(tel);
        if (user == null) {
            user = c.store.createUser(tel);
        }
        return signIn(c, user);
    }

    /**
     * {auth_code, type} → user info with a new auth_code. An unknown code answers "鉴权码失效":
     * the app posts its login-expired event, and SplashActivity then shows 登陆信息失效 and opens
     * LoginActivity.
     */
    private static Object autoLogin(Call c) throws ApiError {
        JSONObject user = c.store.userByAuthCode(c.str("auth_code"));
        if (user == null) {
            throw new ApiError("鉴权码失效");
        }
        return signIn(c, user);
    }

    private static Object signIn(Call c, JSONObject user) throws ApiError {
        if (c.sessionId == null) {
            throw new ApiError("缺少session_id");
        }
        c.store.newAuthCode(user);
        c.store.bind(c.sessionId, user);
        return info(user);
    }

    /** The UserInfoMsg fields, as a copy; the pay password stays on the server. */
    static JSONObject info(JSONObject user) {
        JSONObject info = user.clone();
        info.remove("pay_pwd");
        return info;
    }
}
