/*
 * Shows bank cards with the bank name, the last four digits and a background color. An optional
 * radio button marks one selected row, and the caller picks that row through changeChecked, which
 * redraws every row.
 */
package com.telnelor.wtowner.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BankMsg;

public class BankAdapter extends BaseQuickAdapter<BankMsg.ListBean, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row starts checked.
     */
    private int checkedPosition = -1;
    private Boolean mShowRb=true;
    public BankAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BankAdapter(int layoutResId,Boolean mShowRb) {
        super(layoutResId);
        this.mShowRb=mShowRb;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankMsg.ListBean item) {
        helper.setVisible(R.id.rb_choose_bank,mShowRb);
        helper.setText(R.id.tv_bank_name,item.getBank_cname());
        // Takes the last four characters of card_num, so the number must be at least four long;
        // "6222001234" shows "1234".
        helper.setText(R.id.tv_bank_number,item.getCard_num().substring(item.getCard_num().length()-4,item.getCard_num().length()));
        // The color field is sent to Color.parseColor with a leading "#" added, so it must hold
        // hex digits in the RRGGBB or AARRGGBB form.
        helper.setBackgroundColor(R.id.rl_bank_card, Color.parseColor("#"+item.getColor()));
        helper.setChecked(R.id.rb_choose_bank,helper.getLayoutPosition() == checkedPosition);
    }

    public void changeChecked(int checkedPosition){
        this.checkedPosition=checkedPosition;
        notifyDataSetChanged();
    }
}
