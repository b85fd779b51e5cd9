/*
 * Binds one nearby vehicle per row: a head image with rounded corners loaded by Glide, the plate
 * number, a combined length, type and load line, and the address. It also registers the phone view
 * for child clicks.
 */
package com.telnelor.wtowner.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.NearByCarMsg;

public class NearByCarAdapter extends BaseQuickAdapter<NearByCarMsg.ListBean, BaseViewHolder> {
    public NearByCarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NearByCarMsg.ListBean item) {
        ImageView iv = helper.getView(R.id.iv_head_img);
        // RoundedCorners(20) rounds the image by 20 pixels, and Glide is started with the
        // adapter's context.
        Glide.with(mContext).load(item.getImg()).transform(new RoundedCorners(20)).into(iv);
        helper.setText(R.id.tv_plate_num, item.getVno());
        // Example: a length of 9.6, a type T and a load of 18 give "9.6米/T/18吨".
        helper.setText(R.id.tv_car_type, item.getVehicleLength() + "米/" + item.getVehicleTypeDesc() + "/" + item.getLoadTon() + "吨");
        helper.setText(R.id.tv_address, item.getAdr());
        helper.addOnClickListener(R.id.tv_tel);
    }
}
