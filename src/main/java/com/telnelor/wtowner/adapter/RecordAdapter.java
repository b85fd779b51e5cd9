/*
 * Shows order history entries, each as a formatted time and its explanation text.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderRecordMsg;

public class RecordAdapter extends BaseQuickAdapter<OrderRecordMsg.ListBean, BaseViewHolder> {
    public RecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderRecordMsg.ListBean item) {
        // time holds seconds and is multiplied by 1000 to get milliseconds, then formatted as
        // yyyy-MM-dd HH:mm. A non-numeric string makes Long.valueOf throw NumberFormatException.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(Long.valueOf(item.getTime())*1000, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_content,item.getAct_explain());
    }
}
