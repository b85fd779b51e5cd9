/*
 * Binds orders awaiting invoices to selectable rows and keeps the selection as a set of layout
 * positions. The host reads or replaces that set through the getter and setter, and this adapter
 * never changes it. Each bind sets the radio button from the set, because a recycled view would
 * otherwise keep an earlier row's checked state. Clicks on the radio button go to the child-click
 * listener.
 */
package com.telnelor.wtowner.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;

import java.util.HashSet;
import java.util.Set;

public class InvoiceListAdapter extends BaseQuickAdapter<OrderMsg.ListBean, BaseViewHolder> {

    public InvoiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the live set rather than a copy, so changes the caller makes show up on the next
     * bind.
     */
    public Set<Integer> getCheckList() {
        return checkList;
    }

    public void setCheckList(Set<Integer> checkList) {
        this.checkList = checkList;
    }

    /**
     * Layout positions of the selected rows; a HashSet counts each position once, however often it
     * is added.
     */
    private Set<Integer> checkList = new HashSet<>();

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderMsg.ListBean item) {
        // The same status text is set on every row.
        helper.setText(R.id.ii_status, "未开出");
        helper.setText(R.id.ii_money, item.getFreight());

        //时间
        helper.setText(R.id.ii_date, TimeUtils.millis2String(Long.valueOf(item.getArrived_time())*1000,"yyyy-MM-dd HH:mm"));

        //起的地址
        helper.setText(R.id.ii_from, item.getCase_city_name() + " " + item.getCase_county_name());
        helper.setText(R.id.ii_to, item.getAim_city_name() + " " + item.getAim_county_name());

        // has_carrier "1" shows the carrier name, and any other value shows the driver name.
        if ("1".equals(item.getHas_carrier())) {
            helper.setText(R.id.ii_info, item.getCarrier_name());
        }else{
            helper.setText(R.id.ii_info, item.getDriver_name());
        }

        helper.addOnClickListener(R.id.ii_radio_btn);

        RadioButton radioButton = helper.getView(R.id.ii_radio_btn);
        if(checkList.contains(helper.getLayoutPosition())){
            radioButton.setChecked(true);
        }else{
            radioButton.setChecked(false);
        }

    }
}
