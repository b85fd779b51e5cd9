package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.UsuallyDeliveryMsg;

public class FrequentlyDeliveryAdapter extends BaseQuickAdapter<UsuallyDeliveryMsg.ListBean, BaseViewHolder> {
    public FrequentlyDeliveryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UsuallyDeliveryMsg.ListBean item) {
        // Only the first destination in aim_list is shown. The list must be non-empty, or get(0)
        // throws IndexOutOfBoundsException.
        helper.setText(R.id.tv_address, item.getCase_city_name() + " "
                + item.getCase_county_name() + " "
                + item.getCase_info() + " → "
                + item.getAim_list().get(0).getAim_city_name() + " "
                + item.getAim_list().get(0).getAim_county_name() + " "
         + item.getAim_list().get(0).getAim_info());
        helper.addOnClickListener(R.id.tv_delete);
    }
}
