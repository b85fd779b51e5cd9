/*
 * Shows a bottom popup that shares a web link, built from the constructor's url, title and
 * description, to a chosen platform through the com.umeng.socialize ShareAction. onCreate calls
 * shareType to wire the buttons, and each share button passes its SHARE_MEDIA value to shareUrl.
 * The QZONE button asks for storage permissions first. The popup must be created with an Activity
 * context, because shareUrl casts getContext() for ShareAction.
 */
package com.telnelor.wtowner.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.permission.PermissionSetting;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.telnelor.wtowner.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class CompanyNameCardShareDialog extends BottomPopupView {
    /**
     * These defaults are replaced in the constructor, so the fields hold exactly what was passed
     * in, including null.
     */
    private String mUrl = "";
    private String mTitle = "";
    private String mDescription = "";

    public CompanyNameCardShareDialog(@NonNull Context context, String url,String title,String description) {
        super(context);
        mUrl = url;
        mTitle = title;
        mDescription = description;
    }

    /**
     * Wires three share buttons and a cancel button. Only cancel dismisses the popup; the share
     * buttons leave it open while sharing.
     */
    private void shareType(){
        TextView tvWechatShare = findViewById(R.id.tv_wechat_share);//微信好友
        TextView tvWechatMomentShare = findViewById(R.id.tv_wechat_moment_share);//微信朋友圈
        TextView tvQQShare = findViewById(R.id.tv_qq_share);//QQ空间
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvWechatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvWechatMomentShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // The QZONE share starts only in onGranted, once both storage permissions are granted at
        // runtime. If they are refused, onDenied runs instead.
        tvQQShare.setOnClickListener(view -> {
            LogUtils.e("tvQQShare");
            AndPermission.with(getContext())
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            shareUrl(SHARE_MEDIA.QZONE);
                        }

                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            // 如果被拒绝并勾选不再询问，跳转到手机的设置界面；
                            if (AndPermission.hasAlwaysDeniedPermission(getContext(), data)) {
                                PermissionSetting setting = new PermissionSetting(getContext());
                                setting.showSetting(data);
                            }

                        }
                    })
                    .start();
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initUMShare(SHARE_MEDIA shareType){
        UMMin min = new UMMin("www.baidu.com");
        min.setThumb(new UMImage(getContext(), R.drawable.arrivalicon));
        min.setTitle("分享测试");
        min.setDescription("我是分享的测试");
        min.setPath("http://pic1.win4000.com/wallpaper/c/53cdd1f7c1f21.jpg");
        min.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction((Activity) getContext()).withMedia(min).setPlatform(shareType)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SunsToastUtils.showCenterShortToast("成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        SunsToastUtils.showCenterShortToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();

    }

    /**
     * Wraps mUrl as a UMWeb with the title, description and app icon thumbnail, then shares it to
     * the given platform. Success shows a centered toast, an error is only logged, and start and
     * cancel are silent.
     */
    private void shareUrl(SHARE_MEDIA shareType) {
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mTitle);//标题
        web.setThumb(new UMImage(getContext(), R.mipmap.icon_owner));  //缩略图
        web.setDescription(mDescription);//描述
        // Casting a non-Activity context here throws ClassCastException.
        new ShareAction((Activity) getContext()).withMedia(web).setPlatform(shareType)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SunsToastUtils.showCenterShortToast("成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtils.e("分享失败"+throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Wires the buttons once the popup is created.
        shareType();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_umshare;
    }
}
