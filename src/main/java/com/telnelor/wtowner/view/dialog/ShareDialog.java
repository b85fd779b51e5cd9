/*
 * Shows an invitation code image decoded from base64 text and sends that bitmap through the Umeng
 * share SDK to one of two WeChat targets. onCreate decodes the text once into mBitmap. Both share
 * buttons go through share(), which refuses with a toast while mBitmap is null. A successful share
 * shows a toast and closes the dialog; a failed one logs, shows a toast and leaves the dialog open
 * for another try.
 */
package com.telnelor.wtowner.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.telnelor.wtowner.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Bottom sheet showing an invite QR code (a base64 image from the server) and sharing it as an
 * image to WeChat friends or Moments. The host context must be an Activity.
 */
public class ShareDialog extends BottomPopupView {
    private String mBase64Img;
    /**
     * true: the code invites drivers; false: it invites cargo owners.
     */
    private boolean mIsDriver;
    /**
     * Decoded in onCreate; stays null when decoding yields no image.
     */
    private Bitmap mBitmap;

    public ShareDialog(@NonNull Context context, String base64Img, boolean isDriver) {
        super(context);
        mBase64Img = base64Img;
        mIsDriver = isDriver;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mIsDriver ? "邀请司机" : "邀请货主");
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        mBitmap = decode(mBase64Img);
        // A null bitmap leaves the image view as the layout set it.
        if (mBitmap != null) {
            ivQrCode.setImageBitmap(mBitmap);
        }
        findViewById(R.id.tv_wechat_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        findViewById(R.id.tv_wechat_moment_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The image text may carry a "data:image/...;base64," prefix. Null when it is empty (not
     * loaded yet) or not an image.
     */
    private static Bitmap decode(String base64Img) {
        if (base64Img == null || base64Img.isEmpty()) {
            return null;
        }
        // For data URIs everything up to the first comma is dropped, so "data:image/png;base64,"
        // followed by the payload leaves only the payload; any other text is decoded whole.
        String data = base64Img.startsWith("data:") ? base64Img.substring(base64Img.indexOf(',') + 1) : base64Img;
        try {
            // Base64.decode throws IllegalArgumentException on malformed text, which is caught
            // below; well-formed bytes that are not an image make decodeByteArray return null
            // instead.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void share(SHARE_MEDIA platform) {
        if (mBitmap == null) {
            SunsToastUtils.showCenterShortToast("二维码加载中，请稍后再试");
            return;
        }
        // The image shared is the bitmap already decoded for display, not the base64 text.
        new ShareAction((Activity) getContext()).withMedia(new UMImage(getContext(), mBitmap))
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SunsToastUtils.showCenterShortToast("分享成功");
                        // Only success closes the dialog; onError keeps it open, and onStart and
                        // onCancel do nothing.
                        dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.e("分享失败" + throwable.getMessage());
                        SunsToastUtils.showCenterShortToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }
}
