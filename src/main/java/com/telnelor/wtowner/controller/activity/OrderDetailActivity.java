/*
 * Shows one freight order's details and the actions on it. On start it loads the order by either
 * the "id" or the "ordnum" intent extra, parses the reply into the msg field, and has updateView
 * redraw every section from it. Click handlers later read the same msg to open dialogs, copy the
 * order number or start other screens with the order's id, number, phone numbers or the list
 * position from the intent. Most handlers do nothing while msg is still null. Bus events with
 * codes 3 and 24 close the screen, and the video player is released on pause.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderDetailMsg;
import com.telnelor.wtowner.json.OrderRecordMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.dialog.CompanyNameCardShareDialog;
import com.telnelor.wtowner.view.dialog.RecordDialog;
import com.telnelor.wtowner.view.dialog.RingUpDialog;
import com.telnelor.wtowner.view.dialog.SImageViewDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The detail screen. All on-screen state comes from the single msg field, which a detail request
 * fills in and updateView renders.
 */
public class OrderDetailActivity extends LineBaseActivity {
    /**
     * Share link text; updateView always sets it to GONE, so setTvShare can only run if something
     * else makes it visible.
     */
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Runs the setup, wires the toolbar's back navigation, then starts the detail request. The two
     * extras are checked on their own, so if both are present, two requests run and whichever
     * finishes last sets msg.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
        initToolbarNav(toolbar);
        // A missing "id" extra gives null here and skips the id lookup.
        if (getIntent().getStringExtra("id") != null) {
            initDateById();
        }
        if (getIntent().getStringExtra("ordnum") != null) {
            initDateByNum();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When the video player takes the back press itself, the activity stays open. Only
        // otherwise does the normal back handling run.
        if (jzVideo.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player, so a cargo video doesn't keep playing after the screen
        // leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    /**
     * Looks up the order by its order number from the "ordnum" extra. On success the reply body is
     * parsed as a generic wrapper, and its inner detail object replaces msg before the screen is
     * redrawn.
     */
    private void initDateByNum() {
        Api.getOrderDetailByOrdNum(getIntent().getStringExtra("ordnum"), 0)
                .as(this.<String>getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String t) {
                        // The anonymous TypeReference keeps the generic argument at runtime, so
                        // fastjson builds an OrderDetailMsg inside the wrapper rather than a plain
                        // map.
                        BasicMsg<OrderDetailMsg> msg = JSON.parseObject(t, new TypeReference<BasicMsg<OrderDetailMsg>>() {
                        });
                        // The outer class field is named explicitly because the local variable msg
                        // hides it inside this callback.
                        OrderDetailActivity.this.msg = msg.getMsg();
                        updateView();
                    }

                    @Override
                    public void onFail(boolean needsException, Object tr) {

                    }
                });
    }

    /**
     * Same flow as initDateByNum, but keyed by the "id" extra and a different endpoint; the
     * parsing and the redraw are the same.
     */
    private void initDateById() {
        Api.getOrderDetailById(getIntent().getStringExtra("id"), 0)
                .as(this.<String>getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String t) {
                        BasicMsg<OrderDetailMsg> msg = JSON.parseObject(t, new TypeReference<BasicMsg<OrderDetailMsg>>() {
                        });
                        OrderDetailActivity.this.msg = msg.getMsg();
                        updateView();
                    }

                    @Override
                    public void onFail(boolean needsException, Object tr) {

                    }
                });
    }

    /**
     * Maps the order's string codes onto section visibility and text, in a fixed order. Later
     * checks such as the invoice flag override what the state block set, so putting the state
     * block after them would change the result. Each branch touches only some views; views it
     * leaves alone keep their layout defaults or earlier values.
     */
    private void updateView() {
        // State "2": a status title depends on the two confirmation flags. Carrier "1" with driver
        // "2" waits for the driver, both "2" waits for confirmation, and any other mix counts as
        // in transit and shows both action buttons.
        if ("2".equals(msg.getState())) {
            if ("1".equals(msg.getIs_carrier_confirm()) && "2".equals(msg.getIs_driver_confirm())) {
                toolbarTitle.setText("待确认驾驶员");
                tvMoveStatus.setText("行程未开始");
                // Before the trip starts, the button row and the trip-progress row are both
                // hidden.
                rlControlLayout.setVisibility(View.GONE);
                rlMoveLayout.setVisibility(View.GONE);
            } else if ("2".equals(msg.getIs_carrier_confirm()) && "2".equals(msg.getIs_driver_confirm())) {
                toolbarTitle.setText("待确认");
                tvMoveStatus.setText("行程未开始");
                rlControlLayout.setVisibility(View.GONE);
                rlMoveLayout.setVisibility(View.GONE);
            } else {
                toolbarTitle.setText("运输中");
                tvMoveStatus.setText("行程已开始");
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("取消运单");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("查看凭证");
                // In transit, the right button gets its own color; the finished and negotiating
                // branches below use a different one.
                btnRight.setBackgroundColor(Color.parseColor("#FFA347"));
                rlControlLayout.setVisibility(View.VISIBLE);
                llAppointCancel.setVisibility(View.GONE);
                llOrderBtn.setVisibility(View.VISIBLE);
                rlMoveLayout.setVisibility(View.VISIBLE);
            }
            rlOrderDetailAgreement.setVisibility(View.VISIBLE);
        } else if ("3".equals(msg.getState())) {
            toolbarTitle.setText("已完成");
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("查看凭证");
            btnRight.setBackgroundColor(Color.parseColor("#F53B3B"));
            tvMoveStatus.setText("行程已结束");
            rlControlLayout.setVisibility(View.VISIBLE);
            llAppointCancel.setVisibility(View.GONE);
            llOrderBtn.setVisibility(View.VISIBLE);
            if ("1".equals(msg.getIs_shipper_eva())) {
                rlCommentMineLayout.setVisibility(View.VISIBLE);
                rlCommentOtherLayout.setVisibility(View.VISIBLE);
            } else {
                rlCommentMineLayout.setVisibility(View.GONE);
                rlCommentOtherLayout.setVisibility(View.GONE);
            }
            rlMoveLayout.setVisibility(View.VISIBLE);
            rlOrderDetailAgreement.setVisibility(View.VISIBLE);
        } else if ("4".equals(msg.getState())) {
            toolbarTitle.setText("协商中");
            tvMoveStatus.setText("行程已开始");
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("查看凭证");
            btnRight.setBackgroundColor(Color.parseColor("#F53B3B"));
            rlControlLayout.setVisibility(View.VISIBLE);
            llAppointCancel.setVisibility(View.GONE);
            llOrderBtn.setVisibility(View.VISIBLE);
            rlMoveLayout.setVisibility(View.VISIBLE);
            rlOrderDetailAgreement.setVisibility(View.VISIBLE);
        } else {
            toolbarTitle.setText("发货中");
            rlControlLayout.setVisibility(View.VISIBLE);
            llAppointCancel.setVisibility(View.VISIBLE);
            llOrderBtn.setVisibility(View.GONE);
            rlOrderDetailAgreement.setVisibility(View.GONE);
        }
        // Runs after the state block on purpose: an invoice flag of "2" hides the agreement entry
        // even when the state branch just showed it.
        if ("2".equals(msg.getIs_need_invoice())) {
            rlOrderDetailAgreement.setVisibility(View.GONE);
        }
        // The cargo section is hidden only when both image and video are empty. If just one is
        // present, the other slot becomes INVISIBLE rather than GONE, so the remaining one keeps
        // its position.
        if (TextUtils.isEmpty(msg.getCargo_img()) && TextUtils.isEmpty(msg.getCargo_video())) {
            llCargo.setVisibility(View.GONE);
        } else {
            llCargo.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(msg.getCargo_img())) {
                ivPic.setVisibility(View.INVISIBLE);
                // Disabling the empty image slot stops showpic from firing on an image that was
                // never loaded.
                ivPic.setEnabled(false);
            } else {
                ivPic.setVisibility(View.VISIBLE);
                ImageUtils.load(msg.getCargo_img(), ivPic, mContext);
            }
            if (TextUtils.isEmpty(msg.getCargo_video())) {
                llVideo.setVisibility(View.INVISIBLE);
                llVideo.setEnabled(false);
            } else {
                llVideo.setVisibility(View.VISIBLE);
                // The video address is a stored base value, read under the enum constant's name,
                // joined by "/" to the file name from the order. For a file "a.mp4" the player
                // gets base + "/a.mp4".
                jzVideo.setUp(SPUtils.getInstance().getString(SunsType.VIDEO_HTTP_ADDR.name()) + "/" + msg.getCargo_video(), "");
            }
        }
        tvShare.setVisibility(View.GONE);
        // The carrier card shows only when has_carrier is exactly "1".
        if ("1".equals(msg.getHas_carrier())) {
            rlSlUser.setVisibility(View.VISIBLE);
        } else {
            rlSlUser.setVisibility(View.GONE);
        }

        // In state "1" the driver card is always hidden. In other states it needs a driver id that
        // is non-null and not "0", so "0" is treated as no driver.
        if ("1".equals(msg.getState())) {
            rlUserLayout.setVisibility(View.GONE);
        } else {
            if (msg.getDriver_id() != null && !"0".equals(msg.getDriver_id())) {
                rlUserLayout.setVisibility(View.VISIBLE);
            } else {
                rlUserLayout.setVisibility(View.GONE);
            }
        }

        // Non-empty load address text turns that field blue and clickable; this method never
        // disables it again.
        if (!TextUtils.isEmpty(msg.getCase_info())) {
            tvCaseInfo.setEnabled(true);
            tvCaseInfo.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        // The unload address gets the same treatment, but only when the target list has a non-null
        // first entry with address text. Only entry 0 is ever shown.
        if (msg.getAim_list() != null && msg.getAim_list().size() > 0 && msg.getAim_list().get(0) != null) {
            if (!TextUtils.isEmpty(msg.getAim_list().get(0).getAim_info())) {
                tvAimInfo.setEnabled(true);
                tvAimInfo.setTextColor(mContext.getResources().getColor(R.color.blue));
            }
        }
        // Builds "province-city-county", then adds the detailed address on a new line unless it is
        // exactly the empty string.
        tvCasePro.setText(msg.getCase_prov_name() + "-" + msg.getCase_city_name() + "-" + msg.getCase_county_name() + ("".equals(msg.getCase_info()) ? "" : "\n" + msg.getCase_info()));
        // The first unload target, or null when the list is null or empty. Every later use of the
        // destination goes through this null check.
        OrderDetailMsg.AimListBean aimListBean = msg.getAim_list() != null && msg.getAim_list().size() > 0 ? msg.getAim_list().get(0) : null;
        if (aimListBean != null) {
            tvTo.setText(aimListBean.getAim_prov_name() + "-" + aimListBean.getAim_city_name() + "-" + aimListBean.getAim_county_name() + ("".equals(aimListBean.getAim_info()) ? "" : "\n" + aimListBean.getAim_info()));
        }
        tvGoodDetailInfo.setText(msg.getCargo_type());
        if (!TextUtils.isEmpty(msg.getCreat_time())) {
            // Server times are Unix seconds, so they are scaled to milliseconds: "1700000000"
            // becomes 1700000000000 ms before formatting.
            tvDate.setText(TimeUtils.millis2String(Long.valueOf(msg.getCreat_time()) * 1000, "yyyy-MM-dd"));
        }
        tvCaseInfo.setText(msg.getCase_info());
        if (aimListBean != null) {
            tvAimInfo.setText(aimListBean.getAim_info());
        }
        // A load window shows only for a non-empty start other than "0". The start is printed with
        // its year and the end without, giving "yyyy/MM/dd HH:mm - MM/dd HH:mm".
        if (msg.getLoad_date_start() != null && !TextUtils.isEmpty(msg.getLoad_date_start())
                && !"0".equals(msg.getLoad_date_start())) {
            llLoadTime.setVisibility(View.VISIBLE);
            String start = TimeUtils.millis2String(Long.valueOf(msg.getLoad_date_start()) * 1000, "yyyy/MM/dd HH:mm");
            String end = TimeUtils.millis2String(Long.valueOf(msg.getLoad_date_end()) * 1000, "MM/dd HH:mm");
            godLoadTime.setText(start + " - " + end);
        } else {
            llLoadTime.setVisibility(View.GONE);
        }
        if (msg.getUnload_date() != null && !TextUtils.isEmpty(msg.getUnload_date())
                && !"0".equals(msg.getUnload_date())) {
            llUnloadTime.setVisibility(View.VISIBLE);
            // The unload deadline gets the suffix meaning "before", so it reads as a latest
            // arrival time.
            tvGodUnloadTime.setText(TimeUtils.millis2String(Long.valueOf(msg.getUnload_date()) * 1000, "yyyy/MM/dd HH:mm") + "前");
        } else {
            llUnloadTime.setVisibility(View.GONE);
        }
        // Weight is labelled in tonnes and volume in cubic metres, with the raw strings placed in
        // between.
        tvCarInfo.setText("重量: " + msg.getCargo_weight() + "吨    体积: " + msg.getCargo_volume() + "方");
        if (msg.getRental_mode() != null && !"".equals(msg.getRental_mode())) {
            llRentalMode.setVisibility(View.VISIBLE);
            // Only the full-truck rental mode adds truck types: "mode / type", plus " / type2"
            // when the second type is not exactly "". Other modes show just the mode name.
            if ("整车".equals(msg.getRental_mode())) {
                if ("".equals(msg.getRental_truck_type2())) {
                    tvGoodsInfo.setText(msg.getRental_mode() + " / " + msg.getRental_truck_type());

                } else {
                    tvGoodsInfo.setText(msg.getRental_mode() + " / " + msg.getRental_truck_type() + " / " + msg.getRental_truck_type2());
                }
            } else {
                tvGoodsInfo.setText(msg.getRental_mode());
            }
        } else {
            llRentalMode.setVisibility(View.GONE);
        }
        // Two "1"/"2" flags pick the door-service text. Deliver "1" means door delivery, pack-up
        // "1" means door pick-up, and both "1" lists both. Any other combination, including both
        // "2", hides the row.
        if ("1".equals(msg.getIs_need_deliver_cargo()) && "1".equals(msg.getIs_need_pack_up_cargo())) {
            llDeliveryInfo.setVisibility(View.VISIBLE);
            tvDeliveryToDoorInfo.setText("上门收货  送货上门");
        } else if ("1".equals(msg.getIs_need_deliver_cargo()) && "2".equals(msg.getIs_need_pack_up_cargo())) {
            llDeliveryInfo.setVisibility(View.VISIBLE);
            tvDeliveryToDoorInfo.setText("送货上门");
        } else if ("2".equals(msg.getIs_need_deliver_cargo()) && "1".equals(msg.getIs_need_pack_up_cargo())) {
            llDeliveryInfo.setVisibility(View.VISIBLE);
            tvDeliveryToDoorInfo.setText("上门收货");
        } else {
            llDeliveryInfo.setVisibility(View.GONE);
        }
        tvMoneyInfo.setText(msg.getFreight() + "元");
        // The remarks line joins the mark, an optional "return trip needed" tag and the extra
        // truck parameters, each followed by a space. The result is trimmed before the emptiness
        // check, so a line of spaces alone hides the row.
        StringBuilder append = new StringBuilder().append(msg.getMark()).append(" ");
        if ("1".equals(msg.getIs_need_return())) {
            append.append("需返程").append(" ");
        }
        tvMark.setText(append.append(msg.getRental_truck_other_para()).append(" ").toString());
        if (AppUtil.isEmpty(tvMark.getText().toString().trim())) {
            llMarks.setVisibility(View.GONE);
        }
        // The deposit row hides when the amount is empty. Otherwise it reads amount/refund policy,
        // for example "200/退还" when the refund flag is "1".
        if (AppUtil.isEmpty(msg.getDeal_money())) {
            llDealMoneyInfo.setVisibility(View.GONE);
        } else {
            String returnStr = msg.getIs_return_deal_money().equals("1") ? "退还" : "不退还";
            tvDealMoneyInfo.setText(msg.getDeal_money() + "/" + returnStr);
        }
        tvNo.setText(msg.getOrd_num());
        if (!TextUtils.isEmpty(msg.getCreat_time())) {
            tvCreateDate.setText(TimeUtils.millis2String(Long.valueOf(msg.getCreat_time()) * 1000, "yyyy-MM-dd HH:mm"));
        }
        // String.valueOf turns a null avatar into the text "null" instead of passing null to the
        // image loader.
        ImageUtils.load(String.valueOf(msg.getCarrier_headimg()), ivSlAvatar, mContext);
        tvSlName.setText(msg.getCarrier_name());
        tvSlCpName.setText(msg.getCarrier_cpmpany_name());
        ImageUtils.load(String.valueOf(msg.getDriver_headimg()), ivAvatar, mContext);
        // The driver's name always gets the driver label suffix, even when the driver card is
        // hidden.
        tvName.setText(msg.getDriver_name() + " (驾驶员)");
        if (msg.getTruck_plate_num() != null
                && !"".equals(msg.getTruck_plate_num())) {
            odPlate.setText(msg.getTruck_plate_num());
        }

        // Grades "1", "2" and "3" map to good, neutral and poor. Anything else, null included,
        // shows as not yet rated. The driver's grade below uses the same mapping.
        if ("1".equals(msg.getShipper_eva_grade())) {
            tvCommentMineType.setText("好评");
        } else if ("2".equals(msg.getShipper_eva_grade())) {
            tvCommentMineType.setText("中评");
        } else if ("3".equals(msg.getShipper_eva_grade())) {
            tvCommentMineType.setText("差评");
        } else {
            tvCommentMineType.setText("未评价");
        }

        if (msg.getShipper_eva_strs() != null
                && !"".equals(msg.getShipper_eva_strs())) {
            // Concatenating with "" only converts the value to a String; any non-empty comment is
            // shown as is.
            odCommentMineContent.setText("" + msg.getShipper_eva_strs());
        } else {
            odCommentMineContent.setText("");
        }
        if ("1".equals(msg.getDriver_eva_grade())) {
            tvCommentOtherType.setText("好评");
        } else if ("2".equals(msg.getDriver_eva_grade())) {
            tvCommentOtherType.setText("中评");
        } else if ("3".equals(msg.getDriver_eva_grade())) {
            tvCommentOtherType.setText("差评");
        } else {
            tvCommentOtherType.setText("未评价");
        }

        if (msg.getDriver_eva_strs() != null
                && !"".equals(msg.getDriver_eva_strs())) {
            tvCommentOtherContent.setText("" + msg.getDriver_eva_strs());
        } else {
            tvCommentOtherContent.setText("");
        }
        // Destination contacts come from the first target, or empty strings when there is none.
        // Each contact row is only ever made visible here, for a non-empty name, and is never
        // hidden again.
        String aimLinkName = aimListBean != null ? aimListBean.getAim_link_man() : "";
        String aimLinkTel = aimListBean != null ? aimListBean.getAim_link_tel() : "";
        if (!AppUtil.isEmpty(aimLinkName)) {
            llLink2.setVisibility(View.VISIBLE);
            tvLinkName2.setText(aimLinkName);
            tvLinkMobile2.setText(aimLinkTel);
        }
        if (!AppUtil.isEmpty(msg.getCase_link_man())) {
            llLink1.setVisibility(View.VISIBLE);
            tvLinkName1.setText(msg.getCase_link_man());
            tvLinkMobile1.setText(msg.getCase_link_tel());
        }
    }

    /**
     * The last successfully loaded order, null until a detail request succeeds. Every handler and
     * updateView read from it.
     */
    private OrderDetailMsg msg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_copy_no)
    TextView tvCopyNo;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_form_status)
    TextView tvFormStatus;
    @BindView(R.id.tv_form_detail)
    TextView tvFormDetail;
    @BindView(R.id.iv_form_image)
    ImageView ivFormImage;
    @BindView(R.id.tv_case_pro)
    TextView tvCasePro;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_good_detail_info)
    TextView tvGoodDetailInfo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_load_info)
    TextView tvLoadInfo;
    @BindView(R.id.tv_god_unload_time)
    TextView tvGodUnloadTime;
    @BindView(R.id.tv_case_info)
    TextView tvCaseInfo;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.ll_rental_mode)
    LinearLayout llRentalMode;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.tv_delivery_to_door_info)
    TextView tvDeliveryToDoorInfo;
    @BindView(R.id.tv_money_info)
    TextView tvMoneyInfo;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_deal_money_info)
    TextView tvDealMoneyInfo;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.od_plate)
    TextView odPlate;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_aim_info)
    TextView tvAimInfo;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.detail_load_address)
    ImageView detailLoadAddress;
    @BindView(R.id.detail_unload_address)
    ImageView detailUnloadAddress;
    @BindView(R.id.tv_link_name1)
    TextView tvLinkName1;
    @BindView(R.id.tv_link_mobile1)
    TextView tvLinkMobile1;
    @BindView(R.id.ll_link1)
    LinearLayout llLink1;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_link_name2)
    TextView tvLinkName2;
    @BindView(R.id.tv_link_mobile2)
    TextView tvLinkMobile2;
    @BindView(R.id.ll_link2)
    LinearLayout llLink2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.unload_img)
    ImageView unloadImg;
    @BindView(R.id.rl_nav1)
    RelativeLayout rlNav1;
    @BindView(R.id.rl_nav2)
    RelativeLayout rlNav2;
    @BindView(R.id.rl_order_detail_agreement)
    RelativeLayout rlOrderDetailAgreement;
    @BindView(R.id.tv_move_status)
    TextView tvMoveStatus;
    @BindView(R.id.tv_move_detail)
    TextView tvMoveDetail;
    @BindView(R.id.iv_sl_call)
    ImageView ivSlCall;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_appoint_driver)
    TextView tvAppointDriver;
    @BindView(R.id.ll_order_btn)
    LinearLayout llOrderBtn;
    @BindView(R.id.ll_appoint_cancel)
    LinearLayout llAppointCancel;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_load_time)
    LinearLayout llLoadTime;
    @BindView(R.id.ll_unload_time)
    LinearLayout llUnloadTime;
    @BindView(R.id.ll_cargo)
    LinearLayout llCargo;
    @BindView(R.id.rl_comment_mine_layout)
    RelativeLayout rlCommentMineLayout;
    @BindView(R.id.tv_comment_mine_type)
    TextView tvCommentMineType;
    @BindView(R.id.tv_comment_mine_title)
    TextView tvCommentMineTitle;
    @BindView(R.id.od_comment_mine_content)
    TextView odCommentMineContent;
    @BindView(R.id.rl_comment_other_layout)
    RelativeLayout rlCommentOtherLayout;
    @BindView(R.id.tv_comment_other_type)
    TextView tvCommentOtherType;
    @BindView(R.id.tv_comment_other_title)
    TextView tvCommentOtherTitle;
    @BindView(R.id.tv_comment_other_content)
    TextView tvCommentOtherContent;
    @BindView(R.id.ll_marks)
    LinearLayout llMarks;
    @BindView(R.id.ll_deal_money_info)
    LinearLayout llDealMoneyInfo;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.load_image)
    ImageView loadImage;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.god_load_time)
    TextView godLoadTime;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_date_tip)
    TextView tvDateTip;
    @BindView(R.id.tv_no_tip)
    TextView tvNoTip;
    @BindView(R.id.od_info_layout)
    RelativeLayout odInfoLayout;
    @BindView(R.id.od_line)
    View odLine;
    @BindView(R.id.od_move_progress_bar)
    ProgressBar odMoveProgressBar;
    @BindView(R.id.od_move_length)
    TextView odMoveLength;
    @BindView(R.id.rl_control_layout)
    RelativeLayout rlControlLayout;
    @BindView(R.id.rl_move_layout)
    RelativeLayout rlMoveLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rl_sl_user)
    RelativeLayout rlSlUser;
    @BindView(R.id.rl_user_layout)
    RelativeLayout rlUserLayout;
    @BindView(R.id.tv_sl_name)
    TextView tvSlName;
    @BindView(R.id.tv_sl_cp_name)
    TextView tvSlCpName;
    @BindView(R.id.iv_sl_avatar)
    ImageView ivSlAvatar;

    private void initView() {

    }

    /**
     * getmessage only receives events while this screen is registered on the bus, and returning
     * true asks for that registration.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so finish can be called directly. Codes other than 3 and 24
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getmessage(EventMessage msg) {
        int code = msg.getCode();
        // Code 3 simply closes the screen. The sticky copy is then removed so a screen opened
        // later is not closed by the same old event.
        if (code == 3) {
            finish();
            EventBusUtils.removeSticky(msg);
        } else if (code == 24) {
            // Code 24 first forwards code 25 with this order's list position (-1 when the intent
            // has none), then closes the screen and clears the sticky event, as for code 3.
            EventBusUtils.post(new EventMessage<>(25, getIntent().getIntExtra("position", -1)));
            finish();
            EventBusUtils.removeSticky(msg);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class has bound the views already; binding again only replaces the listeners.
        ButterKnife.bind(this);
    }

    /**
     * Opens the call dialog for either the load-address contact or the first destination contact,
     * chosen by which phone text was tapped. Unlike the other handlers, there is no debounce or
     * msg check here.
     */
    @OnClick({R.id.tv_link_mobile1, R.id.tv_link_mobile2})
    void callLinkMan(View view) {
        switch (view.getId()) {
            case R.id.tv_link_mobile1:
                new XPopup.Builder(mContext)
                        .asCustom(new RingUpDialog(mContext, msg.getCase_link_tel(), "http://ad.app.example/ad_of_cargo"))
                        .show();
                break;
            case R.id.tv_link_mobile2:
                new XPopup.Builder(mContext)
                        .asCustom(new RingUpDialog(mContext, msg.getAim_list().get(0).getAim_link_tel(), "http://ad.app.example/ad_of_cargo"))
                        .show();
                break;
        }
    }

    /**
     * Shows the cargo image full screen. The debounce check runs first so a double tap opens only
     * one dialog.
     */
    @OnClick(R.id.iv_pic)
    void showpic(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg == null) return;
        new XPopup.Builder(mContext)
                .asCustom(new SImageViewDialog(mContext, msg.getCargo_img()))
                .show();
    }

    /**
     * Builds share text from the load city and the first target's city, and a share page address
     * ending in the order id.
     */
    @OnClick(R.id.tv_share)
    void setTvShare(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg == null) return;
        new XPopup.Builder(mContext)
                .asCustom(new CompanyNameCardShareDialog(mContext,
                        "https://other-page.app.example/view/goods/source.html?id=" + msg.getId(),
                        "货源【" + msg.getCase_city_name() + "-" + msg.getAim_list().get(0).getAim_city_name()
                                + "】货主找车，司机找货，就找快达运输。",
                        "急求" + msg.getCase_city_name() + "——" + msg.getAim_list().get(0).getAim_city_name() + "的司机车源，免费查询海量货源、专线信息就上快达运输app。"))
                .show();
    }

    /**
     * Opens the agreement screen with the order id and the driver's phone number.
     */
    @OnClick(R.id.rl_order_detail_agreement)
    void gotoAgreement(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg == null) return;
        Intent intent = new Intent(mContext, OrderAgreementActivity.class);
        intent.putExtra("id", msg.getId());
        intent.putExtra("driverTel", msg.getDriver_tel());
        startActivity(intent);
    }

    /**
     * Opens the truck's route map from departure until now. It refuses when there is no start time
     * or when departure was more than 90 days ago.
     */
    @OnClick(R.id.tv_move_status)
    void gotoMove(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg == null) return;
        if (TextUtils.isEmpty(msg.getStart_time())) {
            SunsToastUtils.showCenterShortToast("行程暂未发车");
            return;
        }
        // The 1000L makes this long arithmetic: 90 days is 7,776,000,000 ms, which would overflow
        // an int.
        Long l = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 90;
        // start_time is in seconds, so it is scaled by 1000 before comparing with the millisecond
        // cutoff. A start of "1000" becomes 1,000,000 ms.
        if (Long.valueOf(msg.getStart_time()) * 1000 < l) {
            SunsToastUtils.showCenterShortToast("无法查询三个月前的运输轨迹");
            return;
        }
        // The end time is sent in seconds so it uses the same unit as the start_time string passed
        // with it.
        long currentTime = System.currentTimeMillis() / 1000;
        Intent intent = new Intent(mContext, MapTrajectoryActivity.class);
        intent.putExtra("plate_num", msg.getTruck_plate_num());
        intent.putExtra("start_time", msg.getStart_time());
        intent.putExtra("end_time", String.valueOf(currentTime));
        startActivity(intent);
    }

    /**
     * The driver card opens the driver's profile by driver id, and the carrier card opens the
     * carrier company's card by company number.
     */
    @OnClick({R.id.rl_sl_user, R.id.rl_user_layout})
    void gotoOwnerLayout(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg == null) return;
        switch (view.getId()) {
            case R.id.rl_user_layout:
                Intent intent = new Intent(mContext, DriverInfoActivity.class);
                intent.putExtra("driverId", msg.getDriver_id());
                startActivity(intent);
                break;
            case R.id.rl_sl_user:
                Intent intent1 = new Intent(mContext, CompanyNameCardActivity.class);
                intent1.putExtra("company_num", msg.getCarrier_cpmpany_num());
                startActivity(intent1);
                break;
        }
    }

    /**
     * Starts route guidance to the load address or to the first destination. The destination case
     * does nothing when there are no targets.
     */
    @OnClick({R.id.rl_nav1, R.id.rl_nav2})
    void gotoNav(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_nav1:
                AppUtil.showRoute(mContext, msg.getCase_info(), msg.getCase_lat(), msg.getCase_lng());
                break;
            case R.id.rl_nav2:
                if (msg.getAim_list() == null || msg.getAim_list().isEmpty()) break;
                OrderDetailMsg.AimListBean bean = msg.getAim_list().get(0);

                AppUtil.showRoute(mContext, bean.getAim_info(), bean.getAim_lat(), bean.getAim_lng());
                break;
        }
    }

    /**
     * Opens the call dialog for the driver's or the carrier's phone number, depending on which
     * icon was tapped.
     */
    @OnClick({R.id.iv_call, R.id.iv_sl_call})
    void call(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg == null) return;
        switch (view.getId()) {
            case R.id.iv_call:
                new XPopup.Builder(mContext)
                        .asCustom(new RingUpDialog(mContext, msg.getDriver_tel(), "http://ad.app.example/ad_of_cargo"))
                        .show();
                break;
            case R.id.iv_sl_call:
                new XPopup.Builder(mContext)
                        .asCustom(new RingUpDialog(mContext, msg.getCarrier_tel(), "http://ad.app.example/ad_of_cargo"))
                        .show();
                break;
        }
    }

    /**
     * Puts the order number on the clipboard as plain text and shows a toast. Nothing happens
     * before the order has loaded.
     */
    @OnClick(R.id.tv_copy_no)
    void copy(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg != null) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", msg.getOrd_num()));
            SunsToastUtils.showCenterShortToast("复制成功");
        }
    }

    /**
     * Opens the cancel screen with the order id and this screen's list position, defaulting to -1.
     */
    @OnClick(R.id.btn_left)
    void cancel(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg != null) {
            Intent intent = new Intent(mContext, CancelOrderActivity.class);
            intent.putExtra("id", msg.getId());
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            startActivity(intent);
        }
    }

    /**
     * Opens the voucher screen for this order id. The button is only made visible in states "2"
     * (in transit), "3" and "4".
     */
    @OnClick(R.id.btn_right)
    void show(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg != null) {
            Intent intent = new Intent(mContext, CertificateActivity.class);
            intent.putExtra("id", msg.getId());
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation in a popup with a custom layout. The msg check sits inside onConfirm,
     * so the dialog opens even before the order loads, but confirming does nothing then.
     */
    @OnClick(R.id.tv_delete_order)
    void deleteOrder(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        XPopup.Builder builder = new XPopup.Builder(mContext);
        double screenWidth = ScreenUtils.getScreenWidth();
        // The popup width is capped at 70% of the screen: a 1080-pixel-wide screen gives 756.
        builder.maxWidth((int) (screenWidth * 0.7)).asConfirm("", "是否删除该运单？", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (msg == null) return;
                Api.deleteOrder(msg.getOrd_num()).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String t) {
                        // After a successful delete, code 53 goes out with the list position
                        // (default -1) before the screen closes.
                        EventBusUtils.post(new EventMessage<>(53, getIntent().getIntExtra("position", -1)));
                        finish();
                    }

                    @Override
                    public void onFail(boolean needsException, Object tr) {

                    }
                });
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling only dismisses any snackbar currently shown.
                SnackbarUtils.dismiss();
            }
        })
                .bindLayout(R.layout.my_confim_popup)
                .show();
    }

    /**
     * Opens driver appointment for this order, passing its list position and the fixed isDeliver
     * value 2.
     */
    @OnClick(R.id.tv_appoint_driver)
    void appointDriver(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg == null) return;
        startActivity(new Intent(mContext, SpecifiedOrderActivity.class)
                .putExtra("orderId", msg.getId())
                .putExtra("position", getIntent()
                        .getIntExtra("position", -1))
                .putExtra("isDeliver", 2));
    }

    /**
     * Tapping the trip-progress row fetches the order's record by order number and shows its list
     * in a popup. Each tap makes a new request.
     */
    @OnClick(R.id.rl_move_layout)
    void showRecordDialog(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        if (msg != null) {
            Api.getOrderRecord(msg.getOrd_num())
                    .as(getAutoDispose())
                    .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                        @Override
                        public void onSuccess(String t) {
                            // The same TypeReference pattern as the detail parsing, here with the
                            // record type inside the wrapper.
                            BasicMsg<OrderRecordMsg> record = JSON.parseObject(t, new TypeReference<BasicMsg<OrderRecordMsg>>() {
                            });

                            OrderRecordMsg record1 = record.getMsg();
                            new XPopup.Builder(mContext)
                                    .asCustom(new RecordDialog(mContext, record1.getList()))
                                    .show();
                        }

                        @Override
                        public void onFail(boolean needsException, Object tr) {

                        }
                    });
        }
    }
}
