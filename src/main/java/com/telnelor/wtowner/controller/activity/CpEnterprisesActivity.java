/*
 * Shows the company registration form for the current user and submits it for review. onBindView
 * reads the cached user info. When check_state is "1" it also asynchronously fetches previously
 * saved company data. initView then sets the title and button text by state; for states 2 to 4,
 * updateView fills the fields and snapshots them, and it locks them for states 2 and 3. The
 * license image goes from a photo dialog through onActivityResult to an upload whose URL lands in
 * imagePathKey. commit validates each field, compares the form against the snapshot and posts the
 * map.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.PreCompanyMsg;
import com.telnelor.wtowner.json.QiNiuTokenMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.FileUploadUtil;
import com.telnelor.wtowner.util.ImageUtils;
import com.telnelor.wtowner.view.dialog.SelectPhotoDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 企业信息
 */
public class CpEnterprisesActivity extends LineBaseActivity {

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_addr)
    EditText etCompanyAddr;
    @BindView(R.id.et_company_tel)
    EditText etCompanyTel;
    @BindView(R.id.et_company_legal_person)
    EditText etCompanyLegalPerson;
    @BindView(R.id.et_company_bank_name)
    EditText etCompanyBankName;
    @BindView(R.id.et_company_bank_card_num)
    EditText etCompanyBankCardNum;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.iv_license_img)
    ImageView ivLicenseImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * License image reference sent as license_img. It is set from the saved draft, from the user
     * info or from a finished upload; a null or empty value blocks commit.
     */
    private String imagePathKey = "";
    private String mLicenseCode = "";

    /**
     * Snapshot of the eight submitted keys, filled only by updateView. It stays empty for state
     * "1" and unknown states, so the no-change check in commit only applies after a state 2 to 4
     * load.
     */
    private WeakHashMap<String, Object> oldMap = new WeakHashMap<>();

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        UserInfoMsg userInfo = AppUtil.getUserInfo();
        // Only state "1" (button reads submit for review) loads the earlier draft. The call
        // returns at once and the name, address and image fill in when the response arrives, after
        // initView has run.
        if ("1".equals(userInfo.getCheck_state())) {
            //提交企业申请前获取一下上次保存的信息
            getPreviousCompanyInfo();
        }
        initView(userInfo);
    }

    //提交企业申请前获取一下上次保存的信息
    private void getPreviousCompanyInfo() {
        Api.getPreviousCompanyInfo()
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>(((LineBaseActivity) mContext)) {
                    @Override
                    public void onSuccess(String s) {
                        // The response wraps a PreCompanyMsg inside BasicMsg; because basicMsg is
                        // declared raw, each use of getMsg() needs a cast.
                        BasicMsg basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<PreCompanyMsg>>() {
                        });
                        etCompanyName.setText(((PreCompanyMsg) basicMsg.getMsg()).getCompany_name());
                        // Province, city, county and detail are joined with no separator, so parts
                        // "P", "C", "D" and "No.5" give "PCDNo.5".
                        etCompanyAddr.setText(((PreCompanyMsg) basicMsg.getMsg()).getAddr_prov_name() +
                                ((PreCompanyMsg) basicMsg.getMsg()).getAddr_city_name() +
                                ((PreCompanyMsg) basicMsg.getMsg()).getAddr_county_name() +
                                ((PreCompanyMsg) basicMsg.getMsg()).getAddr_info());
                        // The preview loads only when the draft has an image, but imagePathKey is
                        // copied either way, so an empty draft image still makes commit ask for a
                        // license.
                        if (!TextUtils.isEmpty(((PreCompanyMsg) basicMsg.getMsg()).getLicense_img()))
                            ImageUtils.load(((PreCompanyMsg) basicMsg.getMsg())
                                    .getLicense_img(), ivLicenseImg, mContext);
                        imagePathKey = ((PreCompanyMsg) basicMsg.getMsg()).getLicense_img();
                    }

                    @Override
                    public void onFail(boolean b, Object o) {

                    }
                });
    }

    private void initView(UserInfoMsg userInfo) {
        initToolbarNav(toolbar);
        // The title reads company information only for state "3" (approved) and company onboarding
        // otherwise.
        if ("3".equals(userInfo.getCheck_state())) {
            toolbarTitle.setText("企业信息");
        } else {
            toolbarTitle.setText("企业入驻");
        }
        // Button text by state: 1 submit for review, 2 under review, 3 approved, 4 rejected, check
        // and resubmit. Any other value keeps the layout's text and leaves the fields empty and
        // editable.
        if ("1".equals(userInfo.getCheck_state())) {
            btnCommit.setText("提交审核");
        }
        if ("2".equals(userInfo.getCheck_state())) {
            btnCommit.setText("审核中");
            updateView(userInfo, "2");
        }
        if ("3".equals(userInfo.getCheck_state())) {
            btnCommit.setText("审核已经通过");
            updateView(userInfo, "3");
        }
        if ("4".equals(userInfo.getCheck_state())) {
            btnCommit.setText("审核未通过(请核对后提交)");
            updateView(userInfo, "4");
        }
    }

    /**
     * Fills every field from the cached user info and stores the same values in oldMap under the
     * keys commit uses, so a resubmission can be checked for changes. The audit argument only
     * decides whether the fields are locked.
     */
    private void updateView(UserInfoMsg userInfo, String audit) {
        etCompanyName.setText(userInfo.getCompany_name());
        etCompanyAddr.setText(userInfo.getCompany_addr());
        etCompanyTel.setText(userInfo.getCompany_tel());
        etCompanyLegalPerson.setText(userInfo.getCompany_legal_person());
        etCompanyBankName.setText(userInfo.getCompany_bank_name());
        etCompanyBankCardNum.setText(userInfo.getCompany_card_num());
        etCompanyCode.setText(userInfo.getCompany_code());
        ImageUtils.load(userInfo.getLicense_img(), ivLicenseImg, mContext);
        oldMap.put("company_name", userInfo.getCompany_name());
        oldMap.put("company_card_num", userInfo.getCompany_card_num());
        oldMap.put("company_bank_name", userInfo.getCompany_bank_name());
        oldMap.put("company_legal_person", userInfo.getCompany_legal_person());
        oldMap.put("company_addr", userInfo.getCompany_addr());
        oldMap.put("company_tel", userInfo.getCompany_tel());
        oldMap.put("company_code", userInfo.getCompany_code());
        oldMap.put("license_img", userInfo.getLicense_img());
        imagePathKey = userInfo.getLicense_img();
        // While the company is under review or approved, every input, the image picker and the
        // submit button are disabled, so commit cannot run in those states.
        if ("2".equals(audit) || "3".equals(audit)) {
            etCompanyName.setEnabled(false);
            etCompanyAddr.setEnabled(false);
            etCompanyTel.setEnabled(false);
            etCompanyLegalPerson.setEnabled(false);
            etCompanyBankName.setEnabled(false);
            etCompanyBankCardNum.setEnabled(false);
            etCompanyCode.setEnabled(false);
            ivLicenseImg.setEnabled(false);
            btnCommit.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_license_img, R.id.btn_commit})
    void clickToCommit(View view) {
        // Quick repeated taps on the same view are dropped before dispatch.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_license_img:
                // Opens the photo choice dialog; the chosen image comes back through
                // onActivityResult.
                new XPopup.Builder(this).asCustom(new SelectPhotoDialog(this)).show();
                break;
            case R.id.btn_commit:
                commit();
                break;
            default:
        }

    }

    /**
     * Checks fields in form order and stops at the first empty one with a toast, so each tap shows
     * one message. Whitespace-only input passes, since isEmpty only tests for null or zero length.
     */
    private void commit() {
        if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(etCompanyAddr.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入公司地址");
            return;
        }
        if (TextUtils.isEmpty(etCompanyTel.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入公司电话");
            return;
        }
        if (TextUtils.isEmpty(etCompanyLegalPerson.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入公司法人");
            return;
        }
        if (TextUtils.isEmpty(etCompanyBankName.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入开户行");
            return;
        }
        if (TextUtils.isEmpty(etCompanyBankCardNum.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入开户行卡号");
            return;
        }
        if (TextUtils.isEmpty(etCompanyCode.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请输入公司统一社会信用代码");
            return;
        }
        // Checked last; accepts either an uploaded URL or a key loaded from the server.
        if (imagePathKey == null || "".equals(imagePathKey)) {
            SunsToastUtils.showCenterShortToast("请上传公司营业执照");
            return;
        }
        // Uses the same keys as oldMap, so map equality compares the same eight entries.
        WeakHashMap<String, Object> newMap = new WeakHashMap<>();
        newMap.put("company_name", etCompanyName.getText().toString());
        newMap.put("company_card_num", etCompanyBankCardNum.getText().toString());
        newMap.put("company_bank_name", etCompanyBankName.getText().toString());
        newMap.put("company_legal_person", etCompanyLegalPerson.getText().toString());
        newMap.put("company_addr", etCompanyAddr.getText().toString());
        newMap.put("company_tel", etCompanyTel.getText().toString());
        newMap.put("company_code", etCompanyCode.getText().toString());
        newMap.put("license_img", imagePathKey);

        // Matches only when all eight values equal the snapshot. With an empty oldMap this never
        // matches, so a first submission is never blocked here.
        if (oldMap.equals(newMap)) {
            SunsToastUtils.showCenterShortToast("请修改后再提交");
            return;
        }

        // On success a toast shows and the screen closes. onFail adds no handling of its own, so
        // the form stays open with its input.
        Api.shipperCompanyInfo(newMap).
                as(getAutoDispose()).
                subscribe(new LoadingObserver<String>(((LineBaseActivity) mContext)) {
                    @Override
                    public void onSuccess(String s) {
                        SunsToastUtils.showCenterShortToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onFail(boolean b, Object o) {

                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_cp_enterprises;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An upload starts only for a successful result with the picture selector's request code;
        // any other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {//图片选择
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, by its compressed file path.
                String path = selectList.get(0).getCompressPath();
                // Two steps: fetch an upload token and key, then upload the file with them. The
                // loading indicator turns on at subscribe and off in each success or error
                // callback.
                Api.getNewQiniuToken(FileUploadUtil.APIImageType)//获取七牛token
                        .as(getAutoDispose())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoading(true);
                            }

                            @Override
                            public void onNext(String s) {
                                BasicMsg basicMsg = JSON.parseObject(s, new TypeReference<BasicMsg<QiNiuTokenMsg>>() {
                                });
                                // The token authorizes the upload, and the key names the stored
                                // object.
                                String mToken = ((QiNiuTokenMsg) basicMsg.getMsg()).getToken();
                                String key = ((QiNiuTokenMsg) basicMsg.getMsg()).getKey();

                                //这里可以上传七牛
                                FileUploadUtil.getInstance().uploadImg(path, key, mToken, new FileUploadUtil.FileManagerCallback() {
                                    @Override
                                    public void onSuccess(String url) {
                                        showLoading(false);
                                        // The returned URL becomes the license_img value, while
                                        // the preview is drawn from the local file rather than
                                        // from the URL.
                                        imagePathKey = url;
                                        Glide.with((Context) mContext).load(path).into(ivLicenseImg);
                                    }

                                    @Override
                                    public void onError(String message) {
                                        // On upload failure imagePathKey keeps its previous value,
                                        // so commit still sends the earlier image.
                                        showLoading(false);
                                    }
                                });

                            }

                            @Override
                            public void onError(Throwable e) {
                                showLoading(false);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }
}
