/*
 * Lists capacity-pool groups by name, with a member count in parentheses taken from the
 * comma-separated ms string.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.CapacityPoolMsg;

public class CapacityPoolAdapter extends BaseQuickAdapter<CapacityPoolMsg.ListBean, BaseViewHolder> {

    public CapacityPoolAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CapacityPoolMsg.ListBean item) {
        helper.setText(R.id.tv_group_name,item.getName());

        // A null ms or the literal "[]" shows "(0)"; otherwise the count is the number of
        // comma-split pieces, so "a,b,c" shows "(3)".
        if (item.getMs()==null||"[]".equals(item.getMs())) {
            helper.setText(R.id.tv_number,"(0)");
        }else{
            helper.setText(R.id.tv_number,"("+String.valueOf(item.getMs().split(",").length)+")");
        }
    }
}
