/*
 * Lists routes as an origin and a destination, each made of the city and county names joined by
 * one space, such as "CityA CountyB". It has no click handling or state.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.FindSLListMsg;

public class CompanyCardRouterAdapter extends BaseQuickAdapter<FindSLListMsg.ListBean, BaseViewHolder> {
    public CompanyCardRouterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindSLListMsg.ListBean item) {
        helper.getAdapterPosition();
        helper.setText(R.id.tv_origin,item.getStart_city_name()+" "+item.getStart_county_name());
        helper.setText(R.id.tv_destination,item.getArrived_city_name()+" "+item.getArrived_county_name());
    }
}
