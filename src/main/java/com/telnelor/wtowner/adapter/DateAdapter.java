/*
 * Shows date strings in a list and highlights one row, the one whose position equals the stored
 * selection. setChecked moves the selection and redraws all rows.
 */
package com.telnelor.wtowner.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

public class DateAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Selected row position. It is 0 by default, so the first date starts selected.
     */
    private int checkedposition=0;

    public DateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_date,item);
        TextView tvDate = helper.getView(R.id.tv_date);
        if (checkedposition==helper.getPosition()){
            tvDate.setSelected(true);
        }else {
            // A recycled holder may still carry the old selection, so every row that doesn't match
            // is cleared.
            tvDate.setSelected(false);
        }
    }

    public void setChecked(int position){
        checkedposition=position;
        notifyDataSetChanged();
    }

    public int getCheckedposition(){
        return checkedposition;
    }
}
