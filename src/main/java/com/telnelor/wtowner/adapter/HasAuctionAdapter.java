/*
 * Binds auctioned shipments to rows with shipper avatar, route, weight, cargo type and the final
 * freight price.
 */
package com.telnelor.wtowner.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.InAuctionMsg;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.util.ImageUtils;

public class HasAuctionAdapter extends BaseQuickAdapter<InAuctionMsg.ListBean, BaseViewHolder> {
    public HasAuctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InAuctionMsg.ListBean item) {
        ImageView headImg = (ImageView) helper.getView(R.id.iv_head_img);
        // An empty avatar URL loads the bundled default image directly through Glide, and
        // otherwise the shared image helper loads the URL. Because both branches set an image, a
        // reused holder never keeps the previous row's avatar.
        if (AppUtil.isEmpty(item.getShipper_headimg())){
            Glide.with(mContext).load(R.drawable.defaultcpimg).into(headImg);
        }else {
            ImageUtils.load(item.getShipper_headimg(),headImg,mContext);
        }
        helper.setText(R.id.tv_place_of_departure, item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getCase_county_name());
        helper.setText(R.id.tv_arrival_place, item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range, item.getAim_county_name());
        helper.setText(R.id.tv_weight_volume, item.getCargo_weight() + "吨 ");
        helper.setText(R.id.tv_cargo_type, item.getCargo_type());
        // The price comes from final_freight, not from the freight field that the other order
        // adapters show.
        helper.setText(R.id.tv_price_money, "¥ " + item.getFinal_freight());
    }
}
