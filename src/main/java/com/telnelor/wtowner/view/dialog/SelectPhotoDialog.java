/*
 * Bottom sheet with three actions: album, camera or cancel. Album and camera both close the sheet
 * and call select. select asks for the storage permission through AndPermission and, once it is
 * granted, starts PictureSelector from the host Activity with compression on. Nothing is returned
 * through this class; only the request code ties the picked photo to its receiver.
 */
package com.telnelor.wtowner.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.permission.PermissionSetting;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.core.BottomPopupView;
import com.telnelor.wtowner.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Bottom sheet choosing where one photo comes from: 相册 or 拍照. The compressed photo comes back to
 * the host activity's onActivityResult with PictureConfig.CHOOSE_REQUEST, so the host context must
 * be that Activity.
 */
public class SelectPhotoDialog extends BottomPopupView {

    public SelectPhotoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_photo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_album).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the permission prompt or picker appears.
                // View.getContext() still returns the host afterwards, and select relies on that.
                dismiss();
                select(false);
            }
        });
        findViewById(R.id.tv_camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                select(true);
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
     * Storage permission comes first; a permanent denial opens the settings prompt, a plain one
     * does nothing.
     */
    private void select(final boolean camera) {
        // The picker is only opened from the onGranted callback, so without the permission nothing
        // is started.
        AndPermission.with(getContext())
                .runtime()
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Throws ClassCastException here if the popup was built with a context
                        // that is not an Activity.
                        PictureSelector selector = PictureSelector.create((Activity) getContext());
                        if (camera) {
                            // Both branches use the same request code, so the receiver cannot tell
                            // a camera photo from an album pick by the code alone.
                            selector.openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            // isCamera(false) hides the camera tile inside the gallery, which
                            // leaves the camera to its own button; SINGLE limits the pick to one
                            // image.
                            selector.openGallery(PictureMimeType.ofImage())
                                    .isCamera(false)
                                    .compress(true)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // data holds the denied permissions, here only WRITE_EXTERNAL_STORAGE, and
                        // is passed to PermissionSetting unchanged.
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), data)) {
                            new PermissionSetting(getContext()).showSetting(data);
                        }
                    }
                })
                .start();
    }
}
