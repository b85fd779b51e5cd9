/*
 * Binds past invoice requests to rows: the amount, the request time formatted from seconds down to
 * the second, and a status label chosen from the state codes "1", "2" and "3".
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.InvoiceHistoryMsg;

public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryMsg.ListBean, BaseViewHolder> {
    public InvoiceHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InvoiceHistoryMsg.ListBean item) {
        helper.setText(R.id.invoice_money, "开票金额： " + item.getMoney());
        // Multiplying by 1000 turns the stored seconds into the milliseconds the formatter
        // expects.
        helper.setText(R.id.make_invoice_time, "开票时间: " + TimeUtils.millis2String(Long.valueOf(item.getTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));

        if ("1".equals(item.getState())) {
            helper.setText(R.id.invoice_state, "已提交");
        } else if ("2".equals(item.getState())) {
            helper.setText(R.id.invoice_state, "已开出");
        } else if ("3".equals(item.getState())) {
            helper.setText(R.id.invoice_state, "已邮寄");
        }
    }
}
