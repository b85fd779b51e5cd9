/*
 * Looks up a driver or a fleet by phone number and hands the result back to the group screen. Each
 * search sends the typed text together with a type code, "3" for drivers and "2" for companies,
 * parses the JSON reply with fastjson, fills the result card and stores the hit in the m* fields.
 * The add button copies those fields into a map, posts it as an event with code 82, which
 * AddGroupActivity consumes, and closes this screen. A search must come before add: while mId or
 * mType is empty, add does nothing.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.CompanyMsg;
import com.telnelor.wtowner.json.DriverInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.ImageUtils;

import java.util.WeakHashMap;

/**
 * 添加成员页面
 */
public class AddMemberActivity extends LineBaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_add_btn)
    Button tvAddBtn;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.cl_search_info)
    ConstraintLayout clSearchInfo;


    /**
     * An empty string means no search result yet; the add branch checks mId and mType for exactly
     * this.
     */
    private String mId = "";
    private String mType = "";
    private String mHeadimg = "";
    private String mName = "";
    private String mCompanyName = "";
    private String mPlateNum = "";
    private String mTel = "";
    /**
     * Raw map that is filled on add and sent as the event payload; its string keys are the ones
     * the group screen reads.
     */
    private WeakHashMap map = new WeakHashMap<Object, String>();

    @Override
    public int setLayout() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initToolbarNav(toolbar);
        toolbarTitle.setText("添加成员");
        // The result card stays hidden until a search succeeds.
        clSearchInfo.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_driver_search, R.id.tv_add_btn, R.id.tv_search_company})
    void searchInfo(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_driver_search:
                // Both searches send the raw text of etTel; no format check is done here.
                driverSearch(etTel.getText().toString());
                break;
            case R.id.tv_search_company:
                carrierSearch(etTel.getText().toString());
                break;
            case R.id.tv_add_btn:
                // Nothing has been found yet, so add is a no-op and the screen stays open.
                if (mId == null || "".equals(mId) || mType == null || "".equals(mType)) {
                    return;
                }
                // AddGroupActivity reads "id" and "type" for the request and "tel" for its call
                // dialog, so these keys must match.
                map.put("id", mId);
                map.put("type", mType);
                map.put("headImg", mHeadimg);
                map.put("name", mName);
                map.put("plateNum", mPlateNum);
                map.put("companyName", mCompanyName);
                map.put("tel", mTel);
                // The screen closes right after posting, so the group screen receives the member
                // as soon as it becomes visible again.
                EventBusUtils.post(new EventMessage<>(82, map));
                finish();
                break;
        }
    }

    /**
     * 司机查询
     */
    private void driverSearch(String tel) {
        Api.driverOrCompanySearch(tel, "3")
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {
                        // The anonymous TypeReference subclass keeps the generic type
                        // BasicMsg<DriverInfoMsg> so that fastjson can build the nested message.
                        BasicMsg<DriverInfoMsg> msg =
                                JSON.parseObject(response, new TypeReference<BasicMsg<DriverInfoMsg>>() {
                                });
                        DriverInfoMsg msg1 = msg.getMsg();

                        clSearchInfo.setVisibility(View.VISIBLE);
                        ImageUtils.load(msg1.getHeadimg(), ivHeadImg, mContext);
                        tvName.setText(msg1.getName());
                        tvPlateNumber.setText(msg1.getTruck_plate_num());
                        // Driver results are always labelled certified, with the add button
                        // enabled.
                        tvCertification.setText("已认证");
                        tvAddBtn.setClickable(true);
                        mId = msg1.getId();
                        // The stored type matches the "3" code sent in this search; mCompanyName
                        // is not set here.
                        mType = "3";
                        mHeadimg = msg1.getHeadimg();
                        mName = msg1.getName();
                        mPlateNum = msg1.getTruck_plate_num();
                        mTel = msg1.getTel();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {

                    }
                });
    }

    /**
     * 车队查询
     */
    private void carrierSearch(String tel) {
        Api.driverOrCompanySearch(tel, "2")
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String response) {

                        BasicMsg<CompanyMsg> msg =
                                JSON.parseObject(response, new TypeReference<BasicMsg<CompanyMsg>>() {
                                });
                        CompanyMsg msg1 = msg.getMsg();

                        clSearchInfo.setVisibility(View.VISIBLE);
                        ImageUtils.load(msg1.getHeadimg(), ivHeadImg, mContext);
                        tvName.setText(msg1.getName());
                        tvPlateNumber.setText(msg1.getCompany_name());
                        // Only a check_state of "3" counts as certified; any other value, null
                        // included, shows uncertified and makes the add button not clickable.
                        if (!"3".equals(msg1.getCheck_state())) {
                            tvCertification.setText("未认证");
                            tvAddBtn.setClickable(false);
                        } else {
                            tvCertification.setText("已认证");
                            tvAddBtn.setClickable(true);
                        }
                        // The hit is stored even when uncertified; mPlateNum is not set by this
                        // search.
                        mId = msg1.getId();
                        mType = "2";
                        mHeadimg = msg1.getHeadimg();
                        mName = msg1.getName();
                        mCompanyName = msg1.getCompany_name();
                        mTel = msg1.getTel();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object msg) {

                    }
                });
    }
}
