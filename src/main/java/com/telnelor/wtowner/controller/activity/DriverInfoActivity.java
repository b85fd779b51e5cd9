/*
 * Shows one driver's profile. It reads "driverId" from the intent and requests that driver's info.
 * On success, initView fills the header, truck details and rating section, and then the driver's
 * phone number is stored. The contact button opens a call dialog with that stored number, so it
 * depends on an earlier successful load. The rating section derives a good-review percentage and
 * three progress bars from three grade counts, and adds one chip per evaluation phrase.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.IdToGetDriverInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

/**
 * 司机档案
 */

public class DriverInfoActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_truck_type)
    TextView tvTruckType;
    @BindView(R.id.tv_truck_size)
    TextView tvTruckSize;
    @BindView(R.id.tv_plate_num)
    TextView tvPlateNum;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_deal_num)
    TextView tvDealNum;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_eva_percent)
    TextView tvEvaPercent;
    @BindView(R.id.ll_good_eva)
    LinearLayout llGoodEva;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.pb_good_eva)
    ProgressBar pbGoodEva;
    @BindView(R.id.tv_good_eva_num)
    TextView tvGoodEvaNum;
    @BindView(R.id.pb_medium_eva)
    ProgressBar pbMediumEva;
    @BindView(R.id.tv_medium_eva_num)
    TextView tvMediumEvaNum;
    @BindView(R.id.pb_bad_eva)
    ProgressBar pbBadEva;
    @BindView(R.id.tv_bad_eva_num)
    TextView tvBadEvaNum;
    @BindView(R.id.cg_eva_text)
    ChipGroup cgEvaText;
    @BindView(R.id.tv_contact_driver)
    TextView tvContactDriver;
    /**
     * Set only after a successful load and kept at its initial value until then.
     */
    private String driverTel = "";

    @Override
    public int setLayout() {
        return R.layout.activity_driver_info;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("司机档案");
        initData(getIntent().getStringExtra("driverId"));
    }

    private void initData(String driverId) {
        // The failure handler does nothing, so the views keep their layout defaults.
        Api.idToGetDriverInfo(driverId).as(getAutoDispose()).subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
            @Override
            public void onSuccess(String data) {
                BasicMsg<IdToGetDriverInfoMsg> msg = JSON.parseObject(data, new TypeReference<BasicMsg<IdToGetDriverInfoMsg>>() {
                });
                // The views are filled first, and the number for the contact dialog is stored
                // afterwards.
                initView(msg.getMsg());
                driverTel = msg.getMsg().getTel();
            }

            @Override
            public void onFail(boolean isNetError, Object errMsg) {

            }
        });
    }

    private void initView(IdToGetDriverInfoMsg msg) {
        ImageUtils.load(msg.getHeadimg(), ivHeadImg, mContext);
        tvDriverName.setText(msg.getName());
        tvTruckType.setText(msg.getTruck_type2_name());
        tvTruckSize.setText(msg.getTruck_type_name());
        tvPlateNum.setText(msg.getTruck_plate_num());
        // The weight is shown with the "吨" unit appended.
        tvWeight.setText(msg.getTruck_weight() + "吨");
        tvDealNum.setText(msg.getOrd_num());
        // The sum of the three grade counts is both the denominator of the percentage and the
        // shared maximum of the three bars.
        int total = msg.getEvaluate_info().getGrade1() + msg.getEvaluate_info().getGrade2() + msg.getEvaluate_info().getGrade3();
        // Float division keeps the fraction, so grades 8, 1 and 1 give 8 / 10 = 0.8.
        float goodRatio = Float.parseFloat(String.valueOf(msg.getEvaluate_info().getGrade1())) / Float.parseFloat(String.valueOf(total));
        // The cast truncates: 0.8 gives 80, but 2 good reviews out of 3 give 66.66, shown as 66.
        int goodPercent = (int) (goodRatio * 100);
        // With no ratings, 0f / 0f is NaN and casts to 0, so this branch shows 100% instead.
        if (total == 0) {
            tvEvaPercent.setText(100 + "%");
        } else {
            tvEvaPercent.setText(goodPercent + "%");
        }
        tvGoodEvaNum.setText(String.valueOf(msg.getEvaluate_info().getGrade1()));
        tvMediumEvaNum.setText(String.valueOf(msg.getEvaluate_info().getGrade2()));
        tvBadEvaNum.setText(String.valueOf(msg.getEvaluate_info().getGrade3()));
        // All bars share the same maximum, so each fills by its share. With grades 8, 1 and 1 the
        // good bar is 80% full.
        pbGoodEva.setMax(total);
        pbGoodEva.setProgress(msg.getEvaluate_info().getGrade1());
        pbMediumEva.setMax(total);
        pbMediumEva.setProgress(msg.getEvaluate_info().getGrade2());
        pbBadEva.setMax(total);
        pbBadEva.setProgress(msg.getEvaluate_info().getGrade3());
        // Adds one chip per evaluation string, in list order, after any chips already in the
        // group.
        for (int i = 0; i < msg.getEvaluate_info().getStrs().size(); i++) {
            Chip chip = new Chip(cgEvaText.getContext());
            chip.setText(msg.getEvaluate_info().getStrs().get(i).getStr());
            // The chips are display-only tags and cannot be checked.
            chip.setCheckable(false);
            chip.setCheckedIconVisible(true);
            chip.setGravity(Gravity.CENTER);
            chip.setChipCornerRadius(10);
            chip.setTextAppearanceResource(R.style.ChipTextStyle);
            cgEvaText.addView(chip);
        }
    }

    @OnClick(R.id.tv_contact_driver)
    void clickEvent(View view) {
        // Taps that AntiShakeUtils marks as invalid are dropped, so they open no dialog.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The dialog receives driverTel as it stands at the moment of the tap.
        new XPopup.Builder(mContext).asCustom(new RingUpDialog(mContext, driverTel, "http://ad.freight-ads.example/ad_of_cargo")).show();
    }
}
