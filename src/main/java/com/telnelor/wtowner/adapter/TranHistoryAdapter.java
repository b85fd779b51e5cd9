/*
 * Fills one history-order row from an OrderMsg.ListBean: county over city for both ends, a mode
 * tag, a summary line with truck types, freight, cargo and weight, and the creation time. The
 * rental mode picks both the tag's text and colours and the layout of the summary text. Taps on
 * tv_delivery_again are passed to the host's item-child click listener.
 */
package com.telnelor.wtowner.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;

public class TranHistoryAdapter extends BaseQuickAdapter<OrderMsg.ListBean, BaseViewHolder> {
    public TranHistoryAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderMsg.ListBean item) {
        helper.setText(R.id.tv_place_of_departure, item.getCase_county_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getCase_city_name());
        helper.setText(R.id.tv_arrival_place, item.getAim_county_name());
        helper.setText(R.id.tv_arrival_place_range, item.getAim_city_name());
        // Only a rental_mode equal to "整车" gets the whole-truck tag and truck-type summary. Any
        // other value, null included, falls to the else branch with the red tag and a summary
        // without truck types.
        if ("整车".equals(item.getRental_mode())) {
            helper.setText(R.id.tv_time_minutes_ago, "发整车");
            // The background colour is the text colour with a 0x33 alpha byte in front, so the tag
            // shows as a pale tint of its own text colour.
            helper.setBackgroundColor(R.id.tv_time_minutes_ago, Color.parseColor("#33FFA347"));
            helper.setTextColor(R.id.tv_time_minutes_ago, Color.parseColor("#FFA347"));
            // An empty second truck type is replaced by the 不限车型 wording. Any non-empty value is
            // printed between the first truck type and the freight.
            if ("".equals(item.getRental_truck_type2())) {
                helper.setText(R.id.tv_delivery_info, item.getRental_truck_type() + "  不限车型 / 总运费:¥" + item.getFreight() + "  " + item.getCargo_type() + "  重量:" + item.getCargo_weight() + "吨");
            } else
                helper.setText(R.id.tv_delivery_info, item.getRental_truck_type() + "  " + item.getRental_truck_type2() + " / 总运费:¥" + item.getFreight() + "  " + item.getCargo_type() + "  重量:" + item.getCargo_weight() + "吨");
        } else {
            helper.setText(R.id.tv_time_minutes_ago, "发零担");
            helper.setBackgroundColor(R.id.tv_time_minutes_ago, Color.parseColor("#33F53B3B"));
            helper.setTextColor(R.id.tv_time_minutes_ago, Color.parseColor("#F53B3B"));
            helper.setText(R.id.tv_delivery_info, "总运费:¥" + item.getFreight() + "  " + item.getCargo_type() + "  重量:" + item.getCargo_weight() + "吨");
        }
        //创建时间以秒为单位, 需要再*1000 转为毫秒
        helper.setText(R.id.tv_time, TimeUtils.millis2String(Long.valueOf(item.getCreat_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
        // The host tells which order to send again from the position passed along with the click.
        helper.addOnClickListener(R.id.tv_delivery_again);
    }
}
