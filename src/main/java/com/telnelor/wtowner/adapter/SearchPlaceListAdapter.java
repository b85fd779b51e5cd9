/*
 * Lists input-tip results from the map search service, one Tip per row with its name and district.
 * It uses the same view ids as the POI rows.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

public class SearchPlaceListAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    public SearchPlaceListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_poi_address_name,item.getName());
        helper.setText(R.id.tv_address_poi_detail_info,item.getDistrict());

    }

}
