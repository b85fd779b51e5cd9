/*
 * Shows the signed-in user's personal center: a header with avatar, name, phone, balance and
 * member level, two grid menus, and a row of shortcut tiles. User data comes from the cache in
 * AppUtil: onBindView draws it once, and each time onSupportVisible fires with a cached user,
 * getUserInfo is fetched, written back to that cache and redrawn. Most entries that reach account
 * features first check that is_real equals "1". If it does not, they show AppUtil's verify dialog
 * instead of opening a screen.
 */
package com.telnelor.wtowner.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.fragments.SunsFragment;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.PersonalMenuAdapter;
import com.telnelor.wtowner.bean.MenuBean;
import com.telnelor.wtowner.controller.activity.AuctionHallActivity;
import com.telnelor.wtowner.controller.activity.CpEnterprisesActivity;
import com.telnelor.wtowner.controller.activity.FeedbackActivity;
import com.telnelor.wtowner.controller.activity.InvoiceActivity;
import com.telnelor.wtowner.controller.activity.LegalActivity;
import com.telnelor.wtowner.controller.activity.LineManagementActivity;
import com.telnelor.wtowner.controller.activity.MemberActivity;
import com.telnelor.wtowner.controller.activity.MyBranchActivity;
import com.telnelor.wtowner.controller.activity.PersonalInfoActivity;
import com.telnelor.wtowner.controller.activity.PromoteGradeActivity;
import com.telnelor.wtowner.controller.activity.QueryTrackActivity;
import com.telnelor.wtowner.controller.activity.RepairShopMarkerActivity;
import com.telnelor.wtowner.controller.activity.SettingActivity;
import com.telnelor.wtowner.controller.activity.VerifyIdentityActivity;
import com.telnelor.wtowner.controller.activity.WalletActivity;
import com.telnelor.wtowner.controller.activity.X5WebActivity;
import com.telnelor.wtowner.controller.fragment.orderList.OrderListFragment;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.decoration.MenuDecoration;
import com.telnelor.wtowner.view.dialog.CompanyNameCardShareDialog;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterFragment extends SunsFragment {

    @BindView(R.id.civ_headimg)
    CircleImageView civHeadimg;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.rv_menu1)
    RecyclerView rvMenu1;
    @BindView(R.id.ll_menu3)
    LinearLayout llMenu3;
    /**
     * Latest user snapshot from AppUtil, or null when none is cached. initView and clickEvent both
     * reload it, and the menu click listener reads it at click time.
     */
    private UserInfoMsg userInfoMsg;
    /**
     * Adapter for the account menu in rvMenu1. Its items are rebuilt on every initView call.
     */
    private PersonalMenuAdapter menuAdapter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rv_menu3)
    RecyclerView rvMenu3;
    /**
     * Adapter for rvMenu3, the fixed list of place types. It does not depend on user data.
     */
    private PersonalMenuAdapter menuAdapter3;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.rl_owner_buy_car)
    RelativeLayout rlOwnerBuyCar;
    @BindView(R.id.rl_tyre_buy)
    RelativeLayout rlTyreBuy;
    @BindView(R.id.rl_truck_etc)
    RelativeLayout rlTruckEtc;
    @BindView(R.id.rl_insurance_service)
    RelativeLayout rlInsuranceService;
    @BindView(R.id.rl_discount_refuel)
    RelativeLayout rlDiscountRefuel;
    @BindView(R.id.rl_query_track)
    RelativeLayout rlQueryTrack;
    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_identification)
    TextView tvIdentification;
    @BindView(R.id.tv_certificate_pass)
    TextView tvCertificatePass;
    @BindView(R.id.tv_verify_identity)
    TextView tvVerifyIdentity;

    @Override
    public Object setLayout() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // Three columns with vertical scrolling turned off, so the grid does not scroll by itself.
        // The seven account items fill rows of 3, 3 and 1.
        rvMenu1.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMenu1.addItemDecoration(new MenuDecoration(2, getContext()));
        menuAdapter = new PersonalMenuAdapter(R.layout.item_menu);
        // Attaches the adapter to rvMenu1. Its data is set later in initView, and only when a user
        // is cached.
        menuAdapter.bindToRecyclerView(rvMenu1);

        rvMenu3.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMenu3.addItemDecoration(new MenuDecoration(2, getContext()));
        menuAdapter3 = new PersonalMenuAdapter(R.layout.item_menu);
        menuAdapter3.bindToRecyclerView(rvMenu3);
        // All five place entries open the same RepairShopMarkerActivity. They differ only in the
        // "title" extra, which is the tapped item's title, for example "轮胎店".
        menuAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防抖动
                if (AntiShakeUtils.isInvalidClick(view))
                    return;
                String title = menuAdapter3.getItem(position).getTitle();
                Intent intent = new Intent(getContext(), RepairShopMarkerActivity.class);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        // Five items in three columns give two rows, 3 then 2.
        List<MenuBean> menuList3 = new ArrayList<>();
        menuList3.add(new MenuBean(R.drawable.icon_xiuli, "修理厂", ""));
        menuList3.add(new MenuBean(R.drawable.luntai_icon, "轮胎店", ""));
        menuList3.add(new MenuBean(R.drawable.icon_yiyuan, "施救中心", ""));
        menuList3.add(new MenuBean(R.drawable.icon_jiayouz, "加油站", ""));
        menuList3.add(new MenuBean(R.drawable.icon_wuliu, "物流园", ""));
        menuAdapter3.setNewData(menuList3);

        // Draws the header from cached data right away, so the views are filled before any network
        // reply arrives. If nothing is cached, initView changes nothing.
        initView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The server is asked for a refresh only when a user is already cached. With no cache,
        // this callback changes nothing on screen.
        if (AppUtil.getUserInfo() != null)
            initData();
    }

    private void initData() {
        // The subscription is disposed on the fragment's ON_DESTROY event, so a late reply does
        // not reach destroyed views. The cast means the host activity must be a LineBaseActivity,
        // or a ClassCastException is thrown.
        Api.getUserInfo().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) getActivity(), false) {
                    @Override
                    public void onSuccess(String response) {
                        BasicMsg<UserInfoMsg> userInfoMsgBasic = JSON.parseObject(response, new TypeReference<BasicMsg<UserInfoMsg>>() {
                        });
                        // The raw response is stored first, and initView then reads it back
                        // through AppUtil.getUserInfo. Calling them in the other order would
                        // redraw the old data.
                        AppUtil.setUserInfo(response);
                        initView();
                    }

                    // When the refresh fails, the views keep what initView last drew from the
                    // cache.
                    @Override
                    public void onFail(boolean isNetError, Object e) {

                    }
                });
    }

    /**
     * Rebuilds the menu, replaces its click listener and fills every header view from the cached
     * user. All of this happens inside the null check, so with no cached user the views keep their
     * previous state.
     */
    private void initView() {
        List<MenuBean> menuList = new ArrayList<>();
        // Reloads the field, so the menu listener created below sees this snapshot.
        userInfoMsg = AppUtil.getUserInfo();
        if (userInfoMsg != null) {
            //图标 名称 气泡（是否显示NEW字样）
            menuList.add(new MenuBean(R.drawable.newmycompany, ("3".equals(userInfoMsg.getCheck_state()) ? "企业信息" : "企业入驻"), ""));

            menuList.add(new MenuBean(R.drawable.newinvitepeople, "邀请好友", "new"));

            menuList.add(new MenuBean(R.drawable.kaipiao_icon, "票据管理", ""));

            menuList.add(new MenuBean(R.drawable.legalimg, "法律公告", ""));
            menuList.add(new MenuBean(R.drawable.consultjudge, "咨询投诉", ""));
            menuList.add(new MenuBean(R.drawable.paimaiicon, "招标大厅", ""));

            menuList.add(new MenuBean(R.drawable.icon_setting, "设置", ""));

            // setNewData replaces the whole list. The first item's title depends on check_state:
            // "企业信息" when it equals "3", otherwise "企业入驻".
            menuAdapter.setNewData(menuList);

            //菜单点击事件
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Navigation is chosen by the item's title string. A title in the list and its
                    // case label must match exactly; an item whose title has no matching case
                    // falls through to default and does nothing.
                    String title = menuAdapter.getItem(position).getTitle();
                    switch (title) {
                        case "企业入驻":
                        case "企业信息":
                            // Both enterprise titles share this branch. CpEnterprisesActivity
                            // opens only when is_real is "1"; otherwise the verify dialog is
                            // shown.
                            if ("1".equals(userInfoMsg.getIs_real()))
                                startActivity(new Intent(getActivity(), CpEnterprisesActivity.class));
                            else
                                AppUtil.showDialogVerify(getContext());
                            break;

                        // The invoice screen is gated on is_real the same way as the enterprise
                        // entry.
                        case "票据管理":
                            if ("1".equals(userInfoMsg.getIs_real()))
                                startActivity(new Intent(getActivity(), InvoiceActivity.class));
                            else
                                AppUtil.showDialogVerify(getContext());
                            break;
                        case "专线管理":
                            if ("1".equals(userInfoMsg.getIs_real()))
                                startActivity(new Intent(getActivity(), LineManagementActivity.class));
                            else
                                AppUtil.showDialogVerify(getContext());
                            break;
                        case "网点管理":
                            if ("1".equals(userInfoMsg.getIs_real()))
                                startActivity(new Intent(getActivity(), MyBranchActivity.class));
                            else
                                AppUtil.showDialogVerify(getContext());
                            break;
                        case "我的运单":
                            if ("1".equals(userInfoMsg.getIs_real()))
                                startActivity(new Intent(getActivity(), OrderListFragment.class));
                            else
                                AppUtil.showDialogVerify(getContext());
                            break;
                        // Opens a share card through XPopup with a link, a title and a message. No
                        // verification is needed.
                        case "邀请好友":
                            new XPopup.Builder(getContext()).asCustom(new CompanyNameCardShareDialog(getContext(),
                                    "http://xz.logistics-app.example/",
                                    "安达货主【一件起 · 发全国】",
                                    "快来下载安达货主APP吧!\n百万条专线、司机时时等您发货!")).show();
                            break;
                        // The legal notice, tender hall, feedback and settings entries open
                        // without any verification check.
                        case "法律公告":
                            startActivity(new Intent(getActivity(), LegalActivity.class));
                            break;
                        case "招标大厅":
                            startActivity(new Intent(getActivity(), AuctionHallActivity.class));
                            break;

                        case "咨询投诉":
                            startActivity(new Intent(getActivity(), FeedbackActivity.class));
                            break;
                        case "设置":
                            startActivity(new Intent(getActivity(), SettingActivity.class));
                            break;

                        default:
                            break;
                    }
                }
            });
            //客服电话
            tvServiceTel.setText(Html.fromHtml("客服电话:&nbsp;&nbsp;<font color='#00BFFF'>0570-1234567</font>"));

            //头像
            if ("".equals(userInfoMsg.getHeadimg())) {
                // An empty headimg shows the bundled default image. A null value is not equal to
                // "", so it goes to ImageUtils.load like any real value.
                Glide.with(getActivity()).load(R.drawable.defaultcpimg).into(civHeadimg);
            } else {
                ImageUtils.load(userInfoMsg.getHeadimg(), civHeadimg, getActivity());
            }
            //名字
            String isReal = userInfoMsg.getIs_real();
            // The real name is shown only when is_real is "1"; any other value, including null,
            // shows "未认证".
            tvName.setText("1".equals(isReal) ? userInfoMsg.getName() : "未认证");
            //认证标志显隐
            if ("1".equals(isReal)) {
                // When check_state is also "3", this label is replaced with "企业认证" further down.
                // Because visibility is set only here, the enterprise label appears only for users
                // with is_real "1". A user with is_real "0" and check_state "3" keeps the label
                // hidden.
                tvIdentification.setVisibility(View.VISIBLE);
                tvIdentification.setText("个人认证");
            } else {
                tvIdentification.setVisibility(View.GONE);
            }
            //电话
            tvTel.setText(userInfoMsg.getTel());
            //余额
            tvMoney.setText(userInfoMsg.getCargo_balance());
            //会员
            tvMemberLevel.setText(userInfoMsg.getMember_name());
            //积分
            tvIntegral.setText("0");

            //企业认证标志
            if ("3".equals(userInfoMsg.getCheck_state())) {
                // Keeps item 0's title in line with check_state. notifyItemChanged(0) rebinds only
                // that cell instead of the whole grid.
                menuAdapter.getItem(0).setTitle("企业信息");
                menuAdapter.notifyItemChanged(0);
                tvIdentification.setText("企业认证");
            } else {
                menuAdapter.getItem(0).setTitle("企业入驻");
                menuAdapter.notifyItemChanged(0);
            }

            //个人认证按钮显隐
            if ("1".equals(isReal)) {
                // Exactly one of the two buttons is visible. The "passed" button goes to personal
                // info, and the other starts verification.
                tvCertificatePass.setVisibility(View.VISIBLE);
                tvVerifyIdentity.setVisibility(View.GONE);
            } else {
                tvCertificatePass.setVisibility(View.GONE);
                tvVerifyIdentity.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * One handler serves every tile and link listed here, and dispatches on the view id.
     */
    @OnClick({R.id.tv_service_tel, R.id.ll_wallet,
            R.id.rl_owner_buy_car, R.id.rl_tyre_buy, R.id.rl_truck_etc,
            R.id.rl_insurance_service, R.id.rl_discount_refuel, R.id.tv_verify_identity,
            R.id.ll_member, R.id.ll_integral,
            R.id.rl_query_track, R.id.tv_certificate_pass,
            R.id.ll_balance})
    void clickEvent(View v) {
        // Drops repeated taps that AntiShakeUtils marks as invalid, so a double tap does not start
        // a screen twice.
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        // Reads the cache again at click time, and the result can be null. That is why each gated
        // case checks for null before reading is_real.
        userInfoMsg = AppUtil.getUserInfo();
        switch (v.getId()) {
            //钱包明细进入钱包
            case R.id.ll_wallet:
            // Both the wallet row and the balance row open the wallet, and both need a verified
            // user.
            case R.id.ll_balance:
                //余额
                if (userInfoMsg != null && "1".equals(userInfoMsg.getIs_real()))
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                else
                    AppUtil.showDialogVerify(getContext());
                break;

            case R.id.ll_member:
                if (userInfoMsg != null && "1".equals(userInfoMsg.getIs_real())) {
                    // The level decides the screen. For example, lv "0" opens MemberActivity with
                    // memberGrade "0", and lv "-1" only shows a toast. Any other value, such as
                    // "2" or null, opens PromoteGradeActivity with lvPro set to that value.
                    if (("0").equals(userInfoMsg.getLv()))
                        startActivity(new Intent(getActivity(), MemberActivity.class).putExtra("memberGrade", userInfoMsg.getLv()));
                    else if ("-1".equals(userInfoMsg.getLv()))
                        SunsToastUtils.showCenterShortToast("您已是我们的特殊会员,无需升级");
                    else
                        startActivity(new Intent(getActivity(), PromoteGradeActivity.class).putExtra("lvPro", userInfoMsg.getLv()));
                } else
                    AppUtil.showDialogVerify(getContext());
                break;

            case R.id.ll_integral:
                // The points entry only shows a "未开放" toast and opens nothing.
                SunsToastUtils.showCenterShortToast("未开放");
                break;
            // 查询轨迹
            case R.id.rl_query_track:
                // The track query is gated on is_real like the wallet.
                if (userInfoMsg != null && "1".equals(userInfoMsg.getIs_real()))
                    startActivity(new Intent(getActivity(), QueryTrackActivity.class));
                else
                    AppUtil.showDialogVerify(getContext());
                break;

            // This case and the next four open the same X5WebActivity. Each passes only a "title"
            // and a "url" extra, and none of them checks verification.
            case R.id.rl_truck_etc:
                //etc
                Intent intentEtc = new Intent(getContext(), X5WebActivity.class);
                intentEtc.putExtra("title", "ETC");
                intentEtc.putExtra("url", "https://other-page.logistics-app.example/view/etc/etc_index.html");
                startActivity(intentEtc);
                break;
            case R.id.rl_insurance_service:

                Intent intentBx = new Intent(getContext(), X5WebActivity.class);
                intentBx.putExtra("title", "保险服务");
                intentBx.putExtra("url", "https://other-page.logistics-app.example/view/insurance/pc_index.html");
                startActivity(intentBx);
                break;
            case R.id.rl_discount_refuel:
                Intent intentGas = new Intent(getContext(), X5WebActivity.class);
                intentGas.putExtra("title", "优惠加油");
                intentGas.putExtra("url", "https://other-page.logistics-app.example/view/oilCard/index.html");
                startActivity(intentGas);
                break;
            case R.id.rl_owner_buy_car:
                Intent intentBuyCar = new Intent(getContext(), X5WebActivity.class);
                intentBuyCar.putExtra("title", "购车入口");
                intentBuyCar.putExtra("url", "https://other-page.logistics-app.example/view/buyCar/index.html");
                startActivity(intentBuyCar);
                break;
            case R.id.rl_tyre_buy:
                Intent intentTyre = new Intent(getContext(), X5WebActivity.class);
                intentTyre.putExtra("title", "轮胎购买");
                intentTyre.putExtra("url", "https://other-page.logistics-app.example/view/tyre/index.html");
                startActivity(intentTyre);
                break;
            //认证成功按钮
            case R.id.tv_certificate_pass:
                // This button is visible only when is_real is "1", as set in initView, so no check
                // is repeated here.
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.tv_service_tel:
                // Opens a call dialog with the service number and a page link. It needs no user
                // data.
                new XPopup.Builder(getActivity())
                        .asCustom(new RingUpDialog(getActivity(),
                                "0570-1234567",
                                "http://ad.logistics-app.example/ad_of_server"))
                        .show();
                break;
            //去认证按钮
            case R.id.tv_verify_identity:
                // Starts identity verification. initView shows this button only while is_real is
                // not "1".
                startActivity(new Intent(getActivity(), VerifyIdentityActivity.class));
                break;
            // Every id listed in @OnClick has its own case above, so this branch does nothing.
            default:
                break;
        }

    }
}
