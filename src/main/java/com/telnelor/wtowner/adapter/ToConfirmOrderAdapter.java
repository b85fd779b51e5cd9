/*
 * Fills one row of an order list from an OrderMsg.ListBean: departure and arrival city and county,
 * freight, cargo type and weight. It also sets labels on two action buttons and hides the third.
 * The has_carrier value decides whether the original-freight block and the special tag appear.
 * Taps on the two labelled buttons go to whatever item-child click listener the hosting screen
 * sets on this adapter.
 */
package com.telnelor.wtowner.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;

public class ToConfirmOrderAdapter extends BaseQuickAdapter<OrderMsg.ListBean, BaseViewHolder> {
    public ToConfirmOrderAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderMsg.ListBean item) {
        // Registering btn1 and btn3 here is what lets the host's OnItemChildClickListener receive
        // their taps together with the row position.
        helper.addOnClickListener(R.id.btn1);
        helper.addOnClickListener(R.id.btn3);
        helper.setText(R.id.btn1, "重新指定");
        helper.setText(R.id.btn3, "撤销运单");
        // In this helper, setGone(id, false) sets the view to GONE and setGone(id, true) sets it
        // to VISIBLE, so btn2 is removed from the row's layout.
        helper.setGone(R.id.btn2,false);
        helper.setText(R.id.tv_place_of_departure, item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getCase_county_name());
        helper.setText(R.id.tv_arrival_place, item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range, item.getAim_county_name());
        helper.setText(R.id.tv_tip1, "运费:" + item.getFreight() + "元");
        helper.setText(R.id.tv_tip2, "货物:" + item.getCargo_type() + " / 重量:" + item.getCargo_weight() + "吨");
        helper.setText(R.id.tv_original_freight, "¥" + item.getFreight());

        //判断是否显示原始运费
        if ("2".equals(item.getHas_carrier())) {
            helper.getView(R.id.ll_original_freight).setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_tag_special, false);
        } else {
            // INVISIBLE keeps the block's space in the layout, so the row keeps the same height in
            // both cases; the special tag becomes visible instead.
            helper.getView(R.id.ll_original_freight).setVisibility(View.INVISIBLE);
            helper.setGone(R.id.tv_tag_special, true);
        }

    }
}
