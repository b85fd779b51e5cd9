/*
 * Renders past orders as rows with a route line, a freight, vehicle and weight summary, and the
 * creation time. Two buttons per row report their clicks through the adapter's child-click
 * listener.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;

public class DeliveryHistoryAdapter extends BaseQuickAdapter<OrderMsg.ListBean, BaseViewHolder> {

    public DeliveryHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderMsg.ListBean item) {
        helper.setText(R.id.tv_address, item.getCase_city_name() + " "
                + item.getCase_county_name() + " → "
                + item.getAim_city_name() + " "
                + item.getAim_county_name());

        helper.setText(R.id.tv_good_info, "总运费:¥" + item.getFreight() + " / 用车类型:"
                + item.getRental_mode() +" / 重量:" + item.getCargo_weight()+"吨");
        // creat_time is in seconds and must parse as a long. It is multiplied by 1000 for the
        // millisecond API, so 1600000000 becomes 1600000000000 before formatting.
        helper.setText(R.id.tv_date,
                TimeUtils.millis2String(Long.valueOf(item.getCreat_time())*1000,
                        "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.btn_delivery_again, "再发一单");
        helper.setText(R.id.btn_store_supply_goods, "存为常发货源");
        // Registering both ids lets the host tell the two buttons apart in its item-child click
        // handler.
        helper.addOnClickListener(R.id.btn_delivery_again);
        helper.addOnClickListener(R.id.btn_store_supply_goods);
    }
}
