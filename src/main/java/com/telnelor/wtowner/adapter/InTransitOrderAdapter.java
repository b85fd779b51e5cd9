/*
 * Binds in-transit orders to rows with three buttons, and picks which of the departure and arrival
 * confirmation buttons to show from the invoice, start-state and driver-confirm flags. When
 * is_need_invoice is "1", both confirmation buttons are hidden; otherwise at most one of them
 * shows. Route, freight and cargo text and the carrier block are bound the same way for every row.
 */
package com.telnelor.wtowner.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;

public class InTransitOrderAdapter extends BaseQuickAdapter<OrderMsg.ListBean, BaseViewHolder> {

    public InTransitOrderAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderMsg.ListBean item) {
        helper.addOnClickListener(R.id.btn1);
        helper.addOnClickListener(R.id.btn2);
        helper.addOnClickListener(R.id.btn3);
        helper.setText(R.id.btn3, "确认发车");
        helper.setText(R.id.btn2, "确认到货");
        helper.setText(R.id.btn1, "上传凭证");
        if ("1".equals(item.getIs_need_invoice())) {
            helper.setGone(R.id.btn2,false);
            helper.setGone(R.id.btn3,false);
        } else {
            // Example: start_state "1" with driver confirm "1" shows only btn3, and start_state
            // "3" with driver confirm "1" shows only btn2. A driver confirm other than "1" hides
            // both buttons.
            if (!"3".equals(item.getStart_state()) && "1".equals(item.getIs_driver_confirm())) {
                helper.setGone(R.id.btn3,true);
            } else {
                helper.setGone(R.id.btn3,false);
            }
            if ("3".equals(item.getStart_state()) && "1".equals(item.getIs_driver_confirm())) {
                helper.setGone(R.id.btn2,true);
            } else {
                helper.setGone(R.id.btn2,false);
            }
        }

        helper.setText(R.id.tv_place_of_departure, item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getCase_county_name());
        helper.setText(R.id.tv_arrival_place, item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range, item.getAim_county_name());

        helper.setText(R.id.tv_tip1, "运费:"+item.getFreight()+"元");
        helper.setText(R.id.tv_tip2, "货物:"+item.getCargo_type()+" / 重量:"+item.getCargo_weight()+"吨");

        helper.setText(R.id.tv_original_freight, "¥"+item.getFreight());

        // ll_original_freight turns INVISIBLE rather than GONE, so the row keeps the block's space
        // either way.
        if("2".equals(item.getHas_carrier())){
            helper.getView(R.id.ll_original_freight).setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_tag_special,false);
        }else{
            helper.getView(R.id.ll_original_freight).setVisibility(View.INVISIBLE);
            helper.setGone(R.id.tv_tag_special,true);
        }

    }


}
