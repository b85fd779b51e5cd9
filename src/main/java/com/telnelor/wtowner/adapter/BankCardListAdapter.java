/*
 * Shows each bank card as one line: the bank name, then the card's last four digits in
 * parentheses, with no selection or clicks.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BankMsg;

public class BankCardListAdapter extends BaseQuickAdapter<BankMsg.ListBean, BaseViewHolder> {
    public BankCardListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankMsg.ListBean item) {
        // For bank name "X Bank" and card "6222001234" the text is "X Bank(1234)".
        helper.setText(R.id.tv_bank_name,item.getBank_cname()+"("+item.getCard_num().substring(item.getCard_num().length()-4,item.getCard_num().length())+")");
    }
}
