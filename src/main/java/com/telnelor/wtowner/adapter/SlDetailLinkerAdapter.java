/*
 * Renders a departure contact the same way: a black label and name, non-breaking spaces, and the
 * phone in blue, parsed by Html.fromHtml into one styled TextView.
 */
package com.telnelor.wtowner.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.LineDetailMsg;

public class SlDetailLinkerAdapter extends BaseQuickAdapter<LineDetailMsg.StartTponsBean.LinkManBean, BaseViewHolder> {
    public SlDetailLinkerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LineDetailMsg.StartTponsBean.LinkManBean item) {
        String str = "";
        // A null name or phone becomes the text "null" through Java string concatenation.
        str += "<font color='#000'>" + "联系人：" + item.getLink_man_name()+"&nbsp;&nbsp;" + "</font>";
        str += "<font color='#40A6FF'>" + item.getLink_man_tel() + "</font>";
        helper.setText(R.id.tv_branch_contact_name_tel, Html.fromHtml(str));
    }
}
