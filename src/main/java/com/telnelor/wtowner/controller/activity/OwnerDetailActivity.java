/*
 * Shows the profile of one owner, chosen by the "id" string extra of the starting intent.
 * onBindView sets the title and toolbar navigation and then calls initData. initData requests the
 * owner info through Api.getOwnerInfo, parses the JSON reply with fastjson into
 * BasicMsg<OwnerInfoMsg>, and fills the avatar, name, registration date, company fields, order
 * counts, rating bars and tag chips. The view fields are assigned by
 * OwnerDetailActivity_ViewBinding. The parsed record is kept in msg, which the call button reads
 * to dial the owner's phone.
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
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OwnerInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;

import java.util.List;

public class OwnerDetailActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_verify_name)
    TextView tvVerifyName;
    @BindView(R.id.uc_line1)
    View ucLine1;
    @BindView(R.id.tv_company_name_tip)
    TextView tvCompanyNameTip;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.uc_company_address_tip)
    TextView ucCompanyAddressTip;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_add_order_num)
    TextView tvAddOrderNum;
    @BindView(R.id.tv_end_order_num)
    TextView tvEndOrderNum;
    @BindView(R.id.uc_commit_tip)
    TextView ucCommitTip;
    @BindView(R.id.uc_line2)
    View ucLine2;
    @BindView(R.id.tv_commit_good_scale)
    TextView tvCommitGoodScale;
    @BindView(R.id.tv_commit_sum)
    TextView tvCommitSum;
    @BindView(R.id.uc_good_commit_layout)
    LinearLayout ucGoodCommitLayout;
    @BindView(R.id.uc_line3)
    View ucLine3;
    @BindView(R.id.tv_commit_good_progress)
    ProgressBar tvCommitGoodProgress;
    @BindView(R.id.tv_commit_good_num)
    TextView tvCommitGoodNum;
    @BindView(R.id.tv_commit_normal_progress)
    ProgressBar tvCommitNormalProgress;
    @BindView(R.id.tv_commit_normal_num)
    TextView tvCommitNormalNum;
    @BindView(R.id.tv_commit_bad_progress)
    ProgressBar tvCommitBadProgress;
    @BindView(R.id.tv_commit_bad_num)
    TextView tvCommitBadNum;
    @BindView(R.id.tv_commit_group)
    ChipGroup tvCommitGroup;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * Stays null until onSuccess runs and stays null after onFail, so call does nothing before a
     * successful load.
     */
    private OwnerInfoMsg msg;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("货主简介");
        initToolbarNav(toolbar);
        initData();

    }

    /**
     * A null id is passed on unchanged when the extra is missing; the request runs once for each
     * onBindView.
     */
    private void initData() {
        String id = getIntent().getStringExtra("id");
        Api.getOwnerInfo(id)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String t) {
                        BasicMsg<OwnerInfoMsg> message = JSON.parseObject(t, new TypeReference<BasicMsg<OwnerInfoMsg>>() {
                        });
                        // Every later step reads from this record, so a reply without a msg object
                        // stops the rest of the view filling.
                        msg = message.getMsg();
                        ImageUtils.load(msg.getHeadimg(), ivAvatar, mContext);
                        tvName.setText(msg.getName());
                        // reg_time is a string of epoch seconds, and multiplying by 1000 gives the
                        // milliseconds TimeUtils expects; for example "2" becomes 2000 ms. A
                        // non-numeric value makes Long.valueOf throw NumberFormatException.
                        tvCreateDate.setText(TimeUtils.millis2String(Long.valueOf(msg.getReg_time()) * 1000, "yyyy-MM-dd") + " 注册");
                        tvCompanyName.setText(msg.getCompany_name());
                        tvCompanyAddress.setText(msg.getCompany_addr());
                        tvAddOrderNum.setText(msg.getAdded_ord_num());
                        tvEndOrderNum.setText(msg.getEnded_ord_num());
                        OwnerInfoMsg.EvaluateInfoBean bean = msg.getEvaluate_info();
                        // The three counts share one total, so each bar shows its share of all
                        // ratings. For example, grades 6, 3 and 1 give sumNum 10, and the good bar
                        // is filled 6 of 10. With no ratings, the max and progress are all 0.
                        int sumNum = bean.getGrade1() + bean.getGrade2() + bean.getGrade3();
                        tvCommitGoodProgress.setMax(sumNum);
                        tvCommitGoodProgress.setProgress(bean.getGrade1());
                        tvCommitNormalProgress.setMax(sumNum);
                        tvCommitNormalProgress.setProgress(bean.getGrade2());
                        tvCommitBadProgress.setMax(sumNum);
                        tvCommitBadProgress.setProgress(bean.getGrade3());
                        // The + "" turns the int into text, so the count is shown rather than
                        // taken as a resource id.
                        tvCommitGoodNum.setText(bean.getGrade1() + "");
                        tvCommitNormalNum.setText(bean.getGrade2() + "");
                        tvCommitBadNum.setText(bean.getGrade3() + "");
                        tvCommitSum.setText(sumNum + "条评价");
                        // The counts are passed to AppUtil.goodScale as decimal strings, in the
                        // order good, normal, bad.
                        tvCommitGoodScale.setText(AppUtil.goodScale(String.valueOf(bean.getGrade1()), String.valueOf(bean.getGrade2()), String.valueOf(bean.getGrade3())));

                        List<OwnerInfoMsg.EvaluateInfoBean.StrsBean> strsBeanList = msg.getEvaluate_info().getStrs();
                        // Adds one chip per tag, in list order, after any chips the group already
                        // holds. The label is the tag text, a space and its count, so text "fast"
                        // with num 4 shows "fast 4".
                        for (int i = 0; i < strsBeanList.size(); i++) {
                            Chip chip = new Chip(mContext);
                            chip.setText(strsBeanList.get(i).getStr() + " " + strsBeanList.get(i).getNum());
                            // These chips display tags only, so they are not checkable.
                            chip.setCheckable(false);
                            chip.setCheckedIconVisible(true);
                            chip.setGravity(Gravity.CENTER);
                            chip.setChipCornerRadius(10);
                            chip.setPadding(10,10,10,10);
                            // The 10-pixel bottom margin spaces the chips vertically inside the
                            // group.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0,0,0,10);
                            chip.setLayoutParams(params);
                            chip.setTextAppearanceResource(R.style.ChipTextStyle);
                            tvCommitGroup.addView(chip);
                        }
                    }

                    // On failure the views keep their layout defaults and msg stays null.
                    @Override
                    public void onFail(boolean result, Object any) {

                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_owner_detail;
    }

    @OnClick(R.id.tv_call)
    void call(View view) {
        // Returns early when isInvalidClick reports the click as invalid, so repeated taps do not
        // dial twice.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The phone number exists only after a successful load, so a tap before then is ignored.
        if (msg != null) {
            PhoneUtils.dial(msg.getTel());
        }
    }
}
