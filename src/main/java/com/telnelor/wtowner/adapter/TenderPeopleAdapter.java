/*
 * Fills one bidder row with a head image, the name, either the company name or the truck plate
 * depending on type, the offer and the bid time. It also registers the select and phone views for
 * child clicks.
 */
package com.telnelor.wtowner.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BidderListMsg;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;

public class TenderPeopleAdapter extends BaseQuickAdapter<BidderListMsg.ListBean, BaseViewHolder> {


    public TenderPeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BidderListMsg.ListBean item) {
        helper.addOnClickListener(R.id.tv_select);
        helper.addOnClickListener(R.id.tv_contact_tel);
        ImageView iv = helper.getView(R.id.iv_head_img);
        // When the head image URL is empty, a bundled default drawable is shown instead.
        if (AppUtil.isEmpty(item.getCarrier_headimg())) {
            Glide.with(mContext).load(R.drawable.defaultcpimg).into(iv);
        } else {
            ImageUtils.load(item.getCarrier_headimg(), iv, mContext);
        }
        helper.setText(R.id.tv_name, item.getCarrier_name());
        // Type "2" shows the company name. Any other value, including null, shows the truck plate
        // in the same view.
        if ("2".equals(item.getType())) {
            helper.setText(R.id.textView23, item.getCompany_name());
        } else {
            helper.setText(R.id.textView23, item.getTruck_plate_num());
        }
        helper.setText(R.id.tv_money, item.getOffer());
        // time is in seconds. When it is absent the view is cleared, so a recycled row
        // shows no earlier text.
        if (item.getTime() != null && !"".equals(item.getTime())) {
            helper.setText(R.id.tv_time_before, TimeUtils.millis2String(Long.valueOf(item.getTime()) * 1000, "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_time_before, "");
        }

    }

}
