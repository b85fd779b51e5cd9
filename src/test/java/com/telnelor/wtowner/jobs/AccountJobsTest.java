/*
 * Drives the account screens end to end under Robolectric against the stub server. Each test logs
 * in through TestServer.login, which clears preferences, drops the default EventBus, takes a new
 * session and logs in with the SMS code the server recorded. It then edits the server's user
 * record through store() to set up the state a screen must show. Results are checked three ways:
 * by the latest toast, by whether a screen is finishing, and by the server record afterward.
 * Screens are chained with TestServer.next, which launches the activity the app last started, so
 * every click that should open a screen must be followed by next with the expected class or the
 * test fails.
 */
package com.telnelor.wtowner.jobs;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.AgreementRuleActivity;
import com.telnelor.wtowner.controller.activity.CpEnterprisesActivity;
import com.telnelor.wtowner.controller.activity.ForgetPasswordActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.LoginActivity;
import com.telnelor.wtowner.controller.activity.PayPasswordActivity;
import com.telnelor.wtowner.controller.activity.PersonalInfoActivity;
import com.telnelor.wtowner.controller.activity.SettingActivity;
import com.telnelor.wtowner.controller.activity.VerifyIdentityActivity;
import com.telnelor.wtowner.controller.activity.X5WebActivity;
import com.telnelor.wtowner.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.telnelor.wtowner.jobs.AccountUi.menu;
import static com.telnelor.wtowner.jobs.Ui.click;
import static com.telnelor.wtowner.jobs.Ui.home;
import static com.telnelor.wtowner.jobs.Ui.text;
import static com.telnelor.wtowner.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs A5–A13: agreements, 我的 summary, verification, company, pay password, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set before every test; the stub server behind it is static in TestServer, so it and its
     * store live on across the tests of one sandbox.
     */
    private StubServer server;
    /**
     * Needed only to grant the storage permission the licence picker asks for in the enterprise
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // Starts the server only on first use, but re-inits Suns with its base URL every time,
        // because each test runs on a new application.
        server = TestServer.get();
    }

    /**
     * Gives the server's own record for that number, or null if none exists, not a copy: puts on
     * it change what later responses carry, and reads show what the app's requests wrote.
     */
    private JSONObject serverUser(String tel) {
        return server.store().userByTel(tel);
    }

    /**
     * Goes through the 设置 entry of the 我的 tab and fails unless SettingActivity is the screen
     * started.
     */
    private SettingActivity settings() {
        menu(home(3), "设置");
        return TestServer.next(SettingActivity.class);
    }

    /** A5: 平台个人信息管理规则 from the login screen shows the document's pages. */
    @Test
    public void agreementFromLogin() {
        LoginActivity login = TestServer.launch(LoginActivity.class);
        assertEquals("《平台个人信息管理规则》", text(login, R.id.tv_agreement1));
        click(login.findViewById(R.id.tv_agreement1));
        AgreementRuleActivity rule = TestServer.next(AgreementRuleActivity.class);
        assertEquals("平台个人信息管理规则", text(rule, R.id.toolbar_title));
        RecyclerView pages = rule.findViewById(R.id.rv_agreement_rule);
        // The rule document is expected to come out as two adapter items.
        assertEquals(2, pages.getAdapter().getItemCount());
    }

    /** A6: 营业执照信息 from the login screen opens the web page with the licence image. */
    @Test
    public void licenceFromLogin() {
        LoginActivity login = TestServer.launch(LoginActivity.class);
        assertEquals("《营业执照信息》", text(login, R.id.tv_agreement4));
        click(login.findViewById(R.id.tv_agreement4));
        X5WebActivity web = TestServer.next(X5WebActivity.class);
        assertEquals("营业执照信息", text(web, R.id.toolbar_title));
        WebView view = web.findViewById(R.id.web_view);
        // Robolectric's WebView shadow only records the URL; nothing is fetched, so the test
        // checks the address handed to the view.
        assertEquals("http://images.example/index_license.jpg", shadowOf(view).getLastLoadedUrl());
    }

    /** A7: 我的 shows the account from the server, refreshed when the tab opens; a non-member (level 0) has no tier name. */
    @Test
    public void accountSummaryOnMine() {
        String tel = "13800138001";
        TestServer.login(tel);
        // Written after login, so the cached user still has the old balance; 88.00 on the tab
        // proves the tab asks the server again when it opens.
        serverUser(tel).put("cargo_balance", "88.00");
        View tab = AccountUi.mineView(home(3));
        assertEquals("未认证", text(tab, R.id.tv_name));
        assertEquals(tel, text(tab, R.id.tv_tel));
        assertEquals("88.00", text(tab, R.id.tv_money));
        // Member level 0 must give an empty tier label, not a name.
        assertEquals("", text(tab, R.id.tv_member_level));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_verify_identity).getVisibility());
    }

    /** A9: a gated item asks for verification; the form checks the ID number, then the user is real. */
    @Test
    public void realNameVerification() {
        String tel = "13800138002";
        TestServer.login(tel);
        HomeActivity home = home(3);
        menu(home, "企业入驻");
        // The gated item shows a prompt first; confirming it is what starts the verification
        // screen.
        click(home.findViewById(R.id.tv_confirm));
        VerifyIdentityActivity verify = TestServer.next(VerifyIdentityActivity.class);
        type(verify, R.id.et_name, "张三");
        // The first ID number differs from the accepted one only in its last character, and the
        // form must refuse it before anything reaches the server.
        type(verify, R.id.et_id_card_num, "110105194912310021");
        click(verify.findViewById(R.id.btn_submit));
        assertEquals("身份证号码不正确", TestServer.toast());
        type(verify, R.id.et_id_card_num, "11010519491231002X");
        click(verify.findViewById(R.id.btn_submit));
        assertEquals("认证成功", TestServer.toast());
        assertTrue(verify.isFinishing());
        // Both the server record and the cached user must show the change, so the app updates its
        // local copy after success.
        assertEquals("1", serverUser(tel).getString("is_real"));
        assertEquals("1", AppUtil.getUserInfo().getIs_real());
    }

    /** A8: 设置 › 个人信息 shows the verified name and phone. */
    @Test
    public void personalInfo() {
        String tel = "13800138003";
        TestServer.login(tel);
        // Set after login, so the info screen can only show 李四 if it reads the user from the
        // server.
        serverUser(tel).put("is_real", "1");
        serverUser(tel).put("name", "李四");
        SettingActivity setting = settings();
        click(setting.findViewById(R.id.rl_personal_info));
        PersonalInfoActivity info = TestServer.next(PersonalInfoActivity.class);
        assertEquals("李四", text(info, R.id.tv_name));
        assertEquals(tel, text(info, R.id.tv_tel));
    }

    /** A10: 企业入驻 with a licence photo picked and uploaded; the application goes in review. */
    @Test
    public void enterpriseCertification() {
        String tel = "13800138004";
        TestServer.login(tel);
        // Without is_real the same menu item opens the verification prompt, as in A9, instead of
        // the form.
        serverUser(tel).put("is_real", "1");
        menu(home(3), "企业入驻");
        CpEnterprisesActivity form = TestServer.next(CpEnterprisesActivity.class);
        assertEquals("企业入驻", text(form, R.id.toolbar_title));
        type(form, R.id.et_company_name, "杭州安达运输有限公司");
        type(form, R.id.et_company_addr, "浙江省杭州市拱墅区莫干山路100号");
        type(form, R.id.et_company_tel, "0571-88886666");
        type(form, R.id.et_company_legal_person, "王五");
        type(form, R.id.et_company_bank_name, "中国银行杭州分行");
        type(form, R.id.et_company_bank_card_num, "6216610200016587010");
        type(form, R.id.et_company_code, "91330105MA2KXXXX1A");
        click(form.findViewById(R.id.btn_commit));
        // All text fields are filled, so this refusal comes only from the missing licence image.
        assertEquals("请上传公司营业执照", TestServer.toast());

        // Without this grant the album choice does not go on to pick a photo.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.findViewById(R.id.iv_license_img));
        click(form.findViewById(R.id.tv_album));
        // Lets the picked photo's upload answer before submitting; without it the form still has
        // no licence.
        TestServer.settle();
        click(form.findViewById(R.id.btn_commit));
        assertEquals("提交成功", TestServer.toast());
        assertTrue(form.isFinishing());
        JSONObject user = serverUser(tel);
        assertEquals("2", user.getString("check_state"));
        assertEquals("杭州安达运输有限公司", user.getString("company_name"));
        // The record now points at an uploaded file the store actually holds.
        assertNotNull(server.store().media(user.getString("license_img")));
        // Reopening must show the pending review and the saved company name, taken from the server
        // record.
        menu(home(3), "企业入驻");
        CpEnterprisesActivity again = TestServer.next(CpEnterprisesActivity.class);
        assertEquals("审核中", text(again, R.id.btn_commit));
        assertEquals("杭州安达运输有限公司", text(again, R.id.et_company_name));
    }

    /** A11: 设置 › 支付密码 sets the password, then changes it with the old one. */
    @Test
    public void setAndChangePayPassword() {
        String tel = "13800138005";
        TestServer.login(tel);
        SettingActivity setting = settings();
        click(setting.findViewById(R.id.rl_pay_password));
        PayPasswordActivity set = TestServer.next(PayPasswordActivity.class);
        // With no pay password yet the screen opens in set mode, showing the second-entry row.
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_second).getVisibility());
        type(set, R.id.et_first_input_password, "123456");
        type(set, R.id.et_second_input_password, "123456");
        click(set.findViewById(R.id.btn_pay_password));
        assertEquals("设置支付密码成功～", TestServer.toast());
        assertTrue(set.isFinishing());
        assertEquals("123456", serverUser(tel).getString("pay_pwd"));

        // The settings screen stays open under the finished pay screen, so it can be clicked
        // again.
        click(setting.findViewById(R.id.rl_pay_password));
        PayPasswordActivity change = TestServer.next(PayPasswordActivity.class);
        // With a password now stored, the same screen opens in change mode with the old/new/repeat
        // rows.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_third).getVisibility());
        type(change, R.id.et_first_input_password, "123456");
        type(change, R.id.et_third_input_password, "654321");
        type(change, R.id.et_fourth_input_password, "654321");
        click(change.findViewById(R.id.btn_pay_password));
        assertEquals("设置支付密码成功～", TestServer.toast());
        assertEquals("654321", serverUser(tel).getString("pay_pwd"));
    }

    /** A11 rules: two different new passwords, or a wrong old one, change nothing. */
    @Test
    public void mismatchedPayPasswordsAreRefused() {
        String tel = "13800138006";
        TestServer.login(tel);
        SettingActivity setting = settings();
        click(setting.findViewById(R.id.rl_pay_password));
        PayPasswordActivity set = TestServer.next(PayPasswordActivity.class);
        type(set, R.id.et_first_input_password, "123456");
        type(set, R.id.et_second_input_password, "123457");
        click(set.findViewById(R.id.btn_pay_password));
        assertEquals("两次密码不一致", TestServer.toast());
        // The mismatch is caught in the app, so no pay_pwd field is ever written.
        assertNull(serverUser(tel).getString("pay_pwd"));

        serverUser(tel).put("pay_pwd", "111111");
        // has_pay_pwd is what puts the next screen into change mode; pay_pwd alone is the value
        // the server compares.
        serverUser(tel).put("has_pay_pwd", 1);
        click(setting.findViewById(R.id.rl_pay_password));
        PayPasswordActivity change = TestServer.next(PayPasswordActivity.class);
        type(change, R.id.et_first_input_password, "222222");
        type(change, R.id.et_third_input_password, "333333");
        type(change, R.id.et_fourth_input_password, "333333");
        click(change.findViewById(R.id.btn_pay_password));
        assertEquals("原支付密码错误", TestServer.toast());
        // A wrong old password leaves the stored one as it was.
        assertEquals("111111", serverUser(tel).getString("pay_pwd"));
    }

    /** A12: 忘记 on the pay-password screen resets it with the code texted to the user. */
    @Test
    public void resetPayPasswordWithSmsCode() {
        String tel = "13800138007";
        TestServer.login(tel);
        serverUser(tel).put("pay_pwd", "111111");
        serverUser(tel).put("has_pay_pwd", 1);
        SettingActivity setting = settings();
        click(setting.findViewById(R.id.rl_pay_password));
        PayPasswordActivity change = TestServer.next(PayPasswordActivity.class);
        click(change.findViewById(R.id.tv_forgetpassword));
        ForgetPasswordActivity forget = TestServer.next(ForgetPasswordActivity.class);
        // The phone field comes filled with the logged-in number.
        assertEquals(tel, text(forget, R.id.et_pwd1));
        assertEquals("获取验证码", text(forget, R.id.btn_sendsms));
        click(forget.findViewById(R.id.btn_sendsms));
        assertEquals("发送成功", TestServer.toast());
        type(forget, R.id.et_pwd2, "246810");
        // Uses the code the server recorded for the send just made.
        type(forget, R.id.et_code, server.lastCode(tel));
        click(forget.findViewById(R.id.btn_confirm));
        assertEquals("重置密码成功", TestServer.toast());
        assertTrue(forget.isFinishing());
        // A successful reset closes the pay screen under it too, so the user returns to settings.
        assertTrue(change.isFinishing());
        assertEquals("246810", serverUser(tel).getString("pay_pwd"));
    }

    /** A13: 设置 › 退出 clears the login and leaves only the login screen. */
    @Test
    public void logOut() {
        TestServer.login("13800138008");
        SettingActivity setting = settings();
        click(setting.findViewById(R.id.tv_logout));
        assertTrue(setting.isFinishing());
        // Logging out clears the cached user.
        assertNull(AppUtil.getUserInfo());
        TestServer.next(LoginActivity.class);
    }

    /** A13: when the server no longer knows the session (未登录) the app logs out by itself. */
    @Test
    public void forcedLogoutWhenTheSessionIsGone() {
        TestServer.login("13800138009");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        // Puts a new, not logged-in session into preferences, so the next request the app makes is
        // answered as 未登录.
        TestServer.newSession();
        // Opening the fourth tab makes that request; the answer alone must trigger the logout.
        click(((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(3));
        assertEquals("登录过期，重新登录", TestServer.toast());
        assertTrue(home.isFinishing());
        assertNull(AppUtil.getUserInfo());
        // The app must have started the login screen by itself.
        TestServer.next(LoginActivity.class);
    }
}
