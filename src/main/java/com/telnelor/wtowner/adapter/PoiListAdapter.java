/*
 * Lists map POI results with their title and snippet, and highlights each row whose title equals a
 * stored name. changeCheckedPositon stores the name and redraws every row, so convert restyles
 * each one.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

public class PoiListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * The name starts empty, so no row is highlighted at first. Matching is by title, so POIs that
     * share a title are all highlighted together.
     */
    private   String checkedName="";
    public PoiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_poi_address_name,item.getTitle());
        helper.setText(R.id.tv_address_poi_detail_info,item.getSnippet());
        // Both branches set the background and the text color, which resets a reused row that was
        // highlighted before.
        if(item.getTitle().equals(checkedName)){
            helper.setBackgroundRes(R.id.textView21,R.drawable.btn_shape);
            helper.setTextColor(R.id.tv_poi_address_name, ColorUtils.getColor(R.color.red));
        }else {
            helper.setBackgroundRes(R.id.textView21,R.drawable.selector_poi_item_ischoose);
            helper.setTextColor(R.id.tv_poi_address_name, ColorUtils.getColor(R.color.black));
        }
    }

    public void changeCheckedPositon(String name){
      checkedName = name;
        this.notifyDataSetChanged();

    }
}
