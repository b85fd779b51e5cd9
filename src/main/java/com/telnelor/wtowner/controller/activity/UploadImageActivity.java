/*
 * Lets the user attach one proof photo and a remark to the waybill given by the "oid" extra.
 * Tapping the image opens SelectPhotoDialog. The picked photo comes back through onActivityResult,
 * which first fetches an upload token and then uploads the compressed file. Only when that upload
 * succeeds are the returned key stored in mImageKey and the photo shown. submit reads mImageKey,
 * so it refuses to send while the key is still empty; otherwise it posts oid, key and remark
 * through Api.uploadOnWay and closes the screen once the server accepts.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.telnelor.wtowner.json.QiNiuTokenMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.FileUploadUtil;
import com.telnelor.wtowner.view.dialog.SelectPhotoDialog;

import java.util.List;

/**
 * 上传凭证：为 "oid" 指定的运单选一张照片传到七牛，填写备注后把图片 key 提交到在途图片。
 */
public class UploadImageActivity extends LineBaseActivity implements View.OnClickListener {

    private ImageView ivImage;
    private EditText etMark;
    /**
     * Read once from the "oid" extra and sent as is; it is null if the caller did not put that
     * extra.
     */
    private String mOid;
    /**
     * Qiniu key of the uploaded photo; empty until an upload succeeds.
     */
    private String mImageKey = "";

    @Override
    public int setLayout() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("上传凭证");
        initToolbarNav(toolbar);
        mOid = getIntent().getStringExtra("oid");
        ivImage = findViewById(R.id.iv_upload_image);
        etMark = findViewById(R.id.et_mark);
        ivImage.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click that AntiShakeUtils.isInvalidClick flags is ignored before either branch runs.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_upload_image:
                // Nothing comes back here; the photo is handled later by onActivityResult under
                // request code PictureConfig.CHOOSE_REQUEST.
                new XPopup.Builder(this).asCustom(new SelectPhotoDialog(this)).show();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // mImageKey starts empty and changes only in the upload's onSuccess, so an empty key means
        // no upload has succeeded yet.
        if ("".equals(mImageKey)) {
            SunsToastUtils.showCenterShortToast("请上传凭证图片");
            return;
        }
        // The remark is sent untrimmed and may be empty; the image key is the only required value.
        Api.uploadOnWay(mOid, mImageKey, etMark.getText().toString())
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("上传成功");
                        // The screen closes only on success; onFail does nothing, so the picked
                        // photo and remark stay for another try.
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }

    /**
     * A picked photo is uploaded at once: a Qiniu token first, then the file. The preview and the
     * key change only when the upload succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes return here, leaving the earlier key
        // and preview untouched.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        // Only the first item is used, even if the picker returned several.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // getCompressPath is used, so the compressed copy is both uploaded and previewed.
        final String path = selectList.get(0).getCompressPath();
        // First step of two: the token reply supplies the key and token that uploadImg needs, so
        // the file upload cannot start before this call succeeds.
        Api.getNewQiniuToken(FileUploadUtil.APIImageType)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext, false) {
                    @Override
                    public void onSuccess(String s) {
                        BasicMsg<QiNiuTokenMsg> msg = JSON.parseObject(s, new TypeReference<BasicMsg<QiNiuTokenMsg>>() {
                        });
                        // The upload reports through its own callback, so loading is shown here
                        // and has to be hidden in both onSuccess and onError.
                        showLoading(true);
                        FileUploadUtil.getInstance().uploadImg(path, msg.getMsg().getKey(), msg.getMsg().getToken(), new FileUploadUtil.FileManagerCallback() {
                            @Override
                            public void onSuccess(String key) {
                                showLoading(false);
                                // The key reported by the upload callback is the one submit will
                                // send.
                                mImageKey = key;
                                Glide.with(mContext).load(path).into(ivImage);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                showLoading(false);
                                // mImageKey and the preview keep their earlier values here, so a
                                // photo uploaded before still counts for submit.
                                SunsToastUtils.showCenterShortToast("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }
}
