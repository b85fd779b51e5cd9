/*
 * Lists uploaded photos with the image, upload time, uploader name and remark, and sends image
 * taps through the child-click listener.
 */
package com.telnelor.wtowner.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.UploadImgMsg;
import com.telnelor.wtowner.util.ImageUtils;

public class CertificateAdapter extends BaseQuickAdapter<UploadImgMsg.ListBean, BaseViewHolder> {
    public CertificateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UploadImgMsg.ListBean item) {
        ImageUtils.load(item.getImg_key(),(ImageView)helper.getView(R.id.on_the_way_img),mContext);
        // time is read as a string of seconds and multiplied by 1000 for millis2String, so "60"
        // becomes 60000 ms. A non-numeric value throws NumberFormatException.
        helper.setText(R.id.upload_img_time,TimeUtils.millis2String(Long.valueOf(item.getTime())*1000L,"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.upload_name,item.getUser_name());
        helper.setText(R.id.upload_mark,item.getMark());
        helper.addOnClickListener(R.id.on_the_way_img);
    }
}
