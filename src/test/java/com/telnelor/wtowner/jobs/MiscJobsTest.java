/*
 * Robolectric tests that drive the shipper app's account-side screens through the UI against a
 * stub server, then check the texts, toasts, started intents, share calls or stored records that
 * follow. Each test logs a user in, reaches a screen from the home screen given by home(3) or
 * launches it directly, and taps views in the order a person would. A tap that starts an activity
 * must come before the TestServer.next call that takes that activity. Each logged-in test uses its
 * own telephone number, so per-user records such as feedback do not carry over between tests.
 * certificationScreen logs in no one.
 */
package com.telnelor.wtowner.jobs;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.AgreementRuleActivity;
import com.telnelor.wtowner.controller.activity.CertificationActivity;
import com.telnelor.wtowner.controller.activity.FeedbackActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.InviteFriendActivity;
import com.telnelor.wtowner.controller.activity.LegalActivity;
import com.telnelor.wtowner.controller.activity.RepairShopMarkerActivity;
import com.telnelor.wtowner.controller.activity.SettingActivity;
import com.telnelor.wtowner.controller.activity.X5WebActivity;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static com.telnelor.wtowner.jobs.AccountUi.menu;
import static com.telnelor.wtowner.jobs.AccountUi.mineView;
import static com.telnelor.wtowner.jobs.Ui.click;
import static com.telnelor.wtowner.jobs.Ui.home;
import static com.telnelor.wtowner.jobs.Ui.row;
import static com.telnelor.wtowner.jobs.Ui.text;
import static com.telnelor.wtowner.jobs.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, legal, feedback, services, invitations and sharing: M1–M6, M8–M10, H3. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    /**
     * Reassigned before each test; feedback reads the per-user records from its store.
     */
    private StubServer server;
    /**
     * Robolectric's application, whose shadow reports the activity intents started through it, as
     * the dial intent in callCustomerService is.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test reads whichever server TestServer.get() returns at that
     * point.
     */
    @Before
    public void start() {
        server = TestServer.get();
    }

    /** M1: 法律公告 › 账户注销须知 shows that document. */
    @Test
    public void legalNotice() {
        TestServer.login("13800139001");
        // menu taps the row labelled 法律公告 on the home screen, and the next line expects the
        // LegalActivity that tap starts.
        menu(home(3), "法律公告");
        LegalActivity legal = TestServer.next(LegalActivity.class);
        // The label is checked before the tap, so the tap is known to be on the
        // account-cancellation notice and not on another item.
        assertNotNull(withText(legal.findViewById(R.id.cv_legal_notice_item3), "账户注销须知"));
        click(legal.findViewById(R.id.cv_legal_notice_item3));
        AgreementRuleActivity doc = TestServer.next(AgreementRuleActivity.class);
        // The document screen shows the notice's full title, and its list holds exactly one item.
        assertEquals("SUNS平台账户注销须知", text(doc, R.id.toolbar_title));
        assertEquals(1, ((RecyclerView) doc.findViewById(R.id.rv_agreement_rule)).getAdapter().getItemCount());
    }

    /** M2: 咨询投诉 refuses an empty text, then sends one and closes after the confirmation. */
    @Test
    public void feedback() {
        String tel = "13800139002";
        TestServer.login(tel);
        menu(home(3), "咨询投诉");
        FeedbackActivity feedback = TestServer.next(FeedbackActivity.class);
        // This first submit has an empty text field.
        click(feedback.findViewById(R.id.btn_feed_back_commit));
        assertEquals("请填写您的意见", TestServer.toast());
        // The refused submit stored nothing: the user's record has no feedback key yet.
        assertNull(server.store().userByTel(tel).get("feedback"));
        ((EditText) feedback.findViewById(R.id.et_feed_back_text)).setText("司机联系不上");
        // The counter shows the number of characters typed: 司机联系不上 is six characters, so it reads
        // "6".
        assertEquals("6", text(feedback, R.id.tv_text_number));
        click(feedback.findViewById(R.id.btn_feed_back_commit));
        // tv_confirm is on the confirmation shown after the accepted submit, and tapping it
        // finishes the feedback screen.
        click(feedback.findViewById(R.id.tv_confirm));
        assertTrue(feedback.isFinishing());
        // Stored feedback is an array on the user's record, and index 0 is this test's only entry
        // because the user started with none.
        JSONArray sent = server.store().userByTel(tel).getJSONArray("feedback");
        assertEquals("司机联系不上", sent.getJSONObject(0).getString("text"));
    }

    /** M3: the settings hub shows the version and leads to legal notices and feedback. */
    @Test
    public void settingsHub() {
        TestServer.login("13800139003");
        menu(home(3), "设置");
        SettingActivity setting = TestServer.next(SettingActivity.class);
        assertEquals("设置", text(setting, R.id.toolbar_title));
        // Pins the version text exactly, so any other version string fails here.
        assertEquals("V1.0.0", text(setting, R.id.tv_version_code));
        click(setting.findViewById(R.id.rl_legal));
        // Both rows are tapped on the same SettingActivity, and the screens they start are not
        // closed in between.
        TestServer.next(LegalActivity.class);
        click(setting.findViewById(R.id.rl_opinion_feedback));
        TestServer.next(FeedbackActivity.class);
    }

    /** M4: 客服电话 opens the call dialog, and its number goes to the dialer. */
    @Test
    public void callCustomerService() {
        TestServer.login("13800139004");
        HomeActivity home = home(3);
        click(mineView(home).findViewById(R.id.tv_service_tel));
        // The call dialog is a popup on the home activity, reached through Ui.popup, not a new
        // activity.
        View dialog = Ui.popup(home);
        assertEquals("0570-1234567", text(dialog, R.id.tv_tel));
        click(dialog.findViewById(R.id.tv_tel));
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in and places
        // no call, so the test checks the intent and not a call.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0570-1234567", dial.getData().toString());
    }

    /** M5: the ETC tile opens its web page. */
    @Test
    public void truckServicePage() {
        TestServer.login("13800139005");
        click(mineView(home(3)).findViewById(R.id.rl_truck_etc));
        X5WebActivity web = TestServer.next(X5WebActivity.class);
        assertEquals("ETC", text(web, R.id.toolbar_title));
        // Under Robolectric, getLastLoadedUrl reports the last URL passed to the WebView, and the
        // page itself is not fetched.
        assertEquals("https://other-page.logistics-app.example/view/etc/etc_index.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** M6: 修理厂 marks the repair shops near the current place on the map, each with its name. */
    @Test
    public void nearbyRepairShops() {
        TestServer.login("13800139006");
        HomeActivity home = home(3);
        // The repair-shop entry is row 0 of the rv_menu3 list and not a view with its own id.
        click(row(mineView(home).findViewById(R.id.rv_menu3), 0));
        RepairShopMarkerActivity shops = TestServer.next(RepairShopMarkerActivity.class);
        // The markers are read only after settle() returns.
        TestServer.settle();
        assertEquals("修理厂", text(shops, R.id.toolbar_title));
        List<Marker> markers = ((MapView) shops.findViewById(R.id.map_view)).getMap().getMapScreenMarkers();
        assertFalse(markers.isEmpty());
        // Only the first marker is checked in detail, and LatLng equality needs both latitude and
        // longitude to match exactly.
        assertEquals("杭州半山汽车修理厂", markers.get(0).getTitle());
        assertEquals(new LatLng(30.3520, 120.1830), markers.get(0).getPosition());
    }

    /** M8: 积分 is not open yet. */
    @Test
    public void pointsNotOpen() {
        TestServer.login("13800139008");
        click(mineView(home(3)).findViewById(R.id.ll_integral));
        // No screen opens, and the tile answers only with a toast.
        assertEquals("未开放", TestServer.toast());
    }

    /** M9: the invite screen lists my invitees and shares a QR code of my invitation link. */
    @Test
    public void inviteFriendsWithQrCode() throws Exception {
        // The user info returned by login supplies the id that later fetches the same picture and
        // builds the expected link.
        UserInfoMsg me = TestServer.login("13800138011");
        // launch opens the screen directly and not through a menu.
        InviteFriendActivity invite = TestServer.launch(InviteFriendActivity.class);
        RecyclerView people = invite.findViewById(R.id.rv);
        // This user has two invitees, and only row 0 is checked, by name.
        assertEquals(2, people.getAdapter().getItemCount());
        assertEquals("赵小军", text(row(people, 0), R.id.item_invite_name));
        // Tapping the owner-invite tab changes the title and puts a bitmap into the QR view.
        click(invite.findViewById(R.id.awv_invite_owner));
        assertEquals("邀请货主", text(invite, R.id.tv_title));
        ImageView qr = invite.findViewById(R.id.iv_qr_code);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        click(invite.findViewById(R.id.tv_wechat_share));
        assertEquals("分享成功", TestServer.toast());

        // The picture the server made is a readable QR code of the invitation link.
        String body = TestServer.await(Api.getBase64Img("1", me.getId())).values().get(0);
        // The msg field carries the PNG in standard Base64, and the basic decoder rejects line
        // breaks inside it.
        byte[] png = Base64.getDecoder().decode(JSON.parseObject(body).getString("msg"));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        // With offset 0 and scansize equal to the width, getRGB packs the image row by row into
        // one int per pixel, the layout RGBLuminanceSource takes.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        // HybridBinarizer turns luminance into black and white, and QRCodeReader.decode throws if
        // it finds no code, which is why the test declares throws Exception.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The link ends with this user's id, so a picture made for another user fails here.
        assertEquals("http://xz.logistics-app.example/invite?user_type=1&agent_id=" + me.getId(), link);
    }

    /** M10: the certification screen (no menu opens it) shows its page. */
    @Test
    public void certificationScreen() {
        // Launched with no login, straight into the screen.
        CertificationActivity screen = TestServer.launch(CertificationActivity.class);
        // A non-null result means some view under the content root shows 认证, and any match passes.
        assertTrue(withText(screen.findViewById(android.R.id.content), "认证") != null);
    }

    /** H3: 邀请好友 shares the app's download link to WeChat. */
    @Test
    public void shareDownloadLink() {
        TestServer.login("13800139010");
        HomeActivity home = home(3);
        menu(home, "邀请好友");
        // The share panel is laid out inside the home activity itself, so its QQ and WeChat
        // buttons are found there.
        assertNotNull(home.findViewById(R.id.tv_qq_share));
        click(home.findViewById(R.id.tv_wechat_share));
        assertEquals("成功", TestServer.toast());
        // ShareAction.last() returns the last share that was built, which here is the panel's
        // WeChat share.
        ShareAction shared = ShareAction.last();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The download link and the title must both match exactly.
        assertEquals("http://xz.logistics-app.example/", shared.getMedia().toUrl());
        assertEquals("安达货主【一件起 · 发全国】", shared.getMedia().getTitle());
    }
}
