/*
 * Shows address strings, with the row at the selected position in red and the others in black.
 * positionChange moves the selection and redraws the whole list.
 */
package com.telnelor.wtowner.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

public class CommonlyUsedAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is red until positionChange is called.
     */
    private int checkedPositon = -1;
    public CommonlyUsedAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_city,item);
        if (checkedPositon == helper.getLayoutPosition()) {
            //选中状态颜色
            helper.setTextColor(R.id.tv_city, Color.RED);
        } else {
            helper.setTextColor(R.id.tv_city, Color.BLACK);
        }
    }

    /**
     * Compared with the layout position, so the value must be an index into the data shown.
     */
    public void positionChange(int checkedPositon) {
        this.checkedPositon = checkedPositon;
        notifyDataSetChanged();
    }

}
