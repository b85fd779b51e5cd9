/*
 * Shows time options as a single-choice list. The chosen position is stored here, and each row's
 * TextView is marked selected when its holder position matches.
 */
package com.telnelor.wtowner.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

public class TimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The position starts at 0, so the first row is selected until setChecked is called. The value
     * is not checked against the item count.
     */
    private int checkedposition = 0;

    public TimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_time, item);
        TextView tv_time = helper.getView(R.id.tv_time);
        if (checkedposition==helper.getPosition()) {
            tv_time.setSelected(true);
        } else {
            tv_time.setSelected(false);
        }
    }

    /**
     * Every row is redrawn, so both the old and the new selection update.
     */
    public void setChecked(int position) {
        checkedposition = position;
        this.notifyDataSetChanged();
    }

    public int getCheckedposition(){
        return checkedposition;
    }
}
