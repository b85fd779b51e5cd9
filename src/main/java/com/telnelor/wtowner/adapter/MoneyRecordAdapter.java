/*
 * Binds fund records to rows. The constructor's type picks which balance field is shown, and each
 * record's aos flag picks the color and sign of its amount.
 */
package com.telnelor.wtowner.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.RecordMsg;

public class MoneyRecordAdapter extends BaseQuickAdapter<RecordMsg.ListBean, BaseViewHolder> {

    private String mType = "";

    public MoneyRecordAdapter(int layoutResId, String type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordMsg.ListBean item) {
        // Types "1", "2" and "3" read the balance, payee balance and cargo balance fields; any
        // other type leaves tv_balance unset.
        if ("1".equals(mType)) {
            helper.setText(R.id.tv_balance, "余额：" + item.getBalance());
        } else if ("2".equals(mType)) {
            helper.setText(R.id.tv_balance, "余额：" + item.getPayee_balance());
        } else if ("3".equals(mType)) {
            helper.setText(R.id.tv_balance, "余额：" + item.getCargo_balance());
        }

        helper.setText(R.id.tv_pay_type, item.getAct_type());
        // The time is stored in seconds; millis2String without a pattern uses the library's
        // default format.
        helper.setText(R.id.tv_pay_time, TimeUtils.millis2String(Long.parseLong(item.getTime()) * 1000));

        // aos "1" adds "+" in gold and "2" adds "-" in dark grey, while any other value adds no
        // sign; for example, aos "2" with much "50" shows "-50".
        String sign = "";
        if ("1".equals(item.getAos())) {
            helper.setTextColor(R.id.tv_much_of_fund, Color.parseColor("#E5B44A"));
            sign = "+";
        }
        if ("2".equals(item.getAos())) {
            helper.setTextColor(R.id.tv_much_of_fund, Color.parseColor("#333333"));
            sign = "-";
        }


        helper.setText(R.id.tv_much_of_fund, sign + item.getMuch());
    }

}
