/*
 * Shows one city name string per row and forwards taps on that row's iv_cancle view, with the row
 * position, to the host's item-child click listener.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

public  class TransitCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TransitCityAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city, item);
        helper.addOnClickListener(R.id.iv_cancle);

    }
}
