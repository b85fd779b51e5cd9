/*
 * Binds completed orders to cards with route, freight and cargo text plus four action buttons.
 * Their visibility and labels depend on the payment, evaluation and carrier flags. All four
 * buttons report through the child-click listener, and btn4 is always hidden.
 */
package com.telnelor.wtowner.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;

public class HasDoneOrderAdapter extends BaseQuickAdapter<OrderMsg.ListBean, BaseViewHolder> {


    public HasDoneOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderMsg.ListBean item) {
        helper.addOnClickListener(R.id.btn1);
        helper.addOnClickListener(R.id.btn2);
        helper.addOnClickListener(R.id.btn3);
        helper.addOnClickListener(R.id.btn4);
        helper.setText(R.id.btn1, "上传凭证");
        helper.setText(R.id.btn3, "支付运费");
        helper.setText(R.id.btn4, "申请开票");
        helper.setGone(R.id.btn4,false);
        // is_payed_freight "2" shows the pay button and removes btn2. Any other value hides the
        // pay button and shows btn2.
        if ("2".equals(item.getIs_payed_freight())){
            helper.getView(R.id.btn3).setVisibility(View.VISIBLE);
            helper.setGone(R.id.btn2,false);
        }else {
            helper.getView(R.id.btn3).setVisibility(View.GONE);
            helper.setGone(R.id.btn2,true);
        }
        // btn2 is enabled as 评价 only when is_payed_freight is "1" and is_shipper_eva is "2". Every
        // other combination shows a disabled 已评价.
        if ("1".equals(item.getIs_payed_freight())
                &&"2".equals(item.getIs_shipper_eva())){
            helper.setEnabled(R.id.btn2,true);
            helper.setText(R.id.btn2, "评价");
        }else {
            helper.setEnabled(R.id.btn2,false);
            helper.setText(R.id.btn2, "已评价");
        }
        helper.setText(R.id.tv_place_of_departure, item.getCase_city_name());
        helper.setText(R.id.tv_place_of_departure_range, item.getCase_county_name());
        helper.setText(R.id.tv_arrival_place, item.getAim_city_name());
        helper.setText(R.id.tv_arrival_place_range, item.getAim_county_name());
        helper.setText(R.id.tv_tip1,"运费:"+item.getFreight()+"元" );
        helper.setText(R.id.tv_tip2, "货物:"+item.getCargo_type() +" / " +
                "重量:"+item.getCargo_weight()+"吨");
        helper.setText(R.id.tv_original_freight, "¥" + item.getFreight());
        // has_carrier "2" shows the original-freight strip and removes the special tag. Otherwise
        // the strip becomes INVISIBLE, which keeps its space, and the tag shows.
        if ("2".equals(item.getHas_carrier())){
            helper.getView(R.id.ll_original_freight).setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_tag_special,false);
        }else {
            helper.getView(R.id.ll_original_freight).setVisibility(View.INVISIBLE);
            helper.setGone(R.id.tv_tag_special,true);
        }

    }
}
