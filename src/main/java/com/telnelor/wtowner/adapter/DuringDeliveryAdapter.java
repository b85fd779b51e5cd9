/*
 * Binds open orders to cards showing route, freight, cargo, view and call counts, and a state
 * badge. An order flagged as no longer dealable swaps the active action area for a failure area
 * and gets a gray badge. Otherwise the badge names the rental mode on red. Six action views report
 * clicks through the adapter's child-click listener.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;

public class DuringDeliveryAdapter extends BaseQuickAdapter<OrderMsg.ListBean, BaseViewHolder> {


    public DuringDeliveryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OrderMsg.ListBean item) {
        baseViewHolder.setText(R.id.tv_place_of_departure, item.getCase_city_name());
        baseViewHolder.setText(R.id.tv_place_of_departure_range, item.getCase_county_name());
        baseViewHolder.setText(R.id.tv_arrival_place, item.getAim_city_name());
        baseViewHolder.setText(R.id.tv_arrival_place_range, item.getAim_county_name());
        baseViewHolder.setText(R.id.tv_tip1, "运费:  " + item.getFreight() + "元");
        baseViewHolder.setText(R.id.tv_tip2, item.getCargo_type() + " / 重量" + item.getCargo_weight()+"吨");
        baseViewHolder.setText(R.id.tv_browsed_num, item.getBrowsed_num());
        baseViewHolder.setText(R.id.tv_link_num, item.getTeled_num());
        long currenttime= System.currentTimeMillis()/1000;
        String rented = item.getRenew_time();
        // renew_time must be a numeric string. A non-number throws NumberFormatException and the
        // row is not bound.
        long renewtime = Long.parseLong(rented);
        // setGone(id, true) shows a view and false removes it from layout. So is_could_deal "2"
        // hides ll_can_use_order and shows rl_failure_order, while any other value, null included,
        // takes the open branch.
        if ("2".equals(item.getIs_could_deal())){
            baseViewHolder.setGone(R.id.ll_can_use_order,false);
            baseViewHolder.setGone(R.id.rl_failure_order,true);
            baseViewHolder.setText(R.id.tv_order_state, "已失效");
            baseViewHolder.setBackgroundRes(R.id.tv_order_state,R.color.gray);
        }else {
            baseViewHolder.setGone(R.id.ll_can_use_order,true);
            baseViewHolder.setGone(R.id.rl_failure_order,false);
            // Only the exact value 整车 gives 发整车. Every other mode, null included, is labelled 发零担.
            if ("整车".equals(item.getRental_mode())){
                baseViewHolder.setText(R.id.tv_order_state, "发整车");
            }else {
                baseViewHolder.setText(R.id.tv_order_state, "发零担");
            }
            baseViewHolder.setBackgroundRes(R.id.tv_order_state,R.color.red);
        }
        if ("整车".equals(item.getRental_mode())){
            baseViewHolder.setGone(R.id.tv_tip3, true);
            // An empty second truck type is shown as 不限车型 after the first type.
            if ("".equals(item.getRental_truck_type2())){
               baseViewHolder.setText(R.id.tv_tip3, item.getRental_truck_type() +"  "+ "不限车型");
            }else {
                baseViewHolder.setText(R.id.tv_tip3, item.getRental_truck_type() +"  "+ item.getRental_truck_type2());
            }
        }else {
            baseViewHolder.setGone(R.id.tv_tip3,false);
        }
        baseViewHolder.addOnClickListener(R.id.tv_recommended_special_line);
        baseViewHolder.addOnClickListener(R.id.tv_refresh);
        baseViewHolder.addOnClickListener(R.id.tv_near_by_car);
        baseViewHolder.addOnClickListener(R.id.tv_share);
        baseViewHolder.addOnClickListener(R.id.tv_delete_order);
        baseViewHolder.addOnClickListener(R.id.tv_renew_order);
    }
}
