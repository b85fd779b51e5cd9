/*
 * Renders an arrival contact as one HTML line and converts it to styled text with Html.fromHtml.
 * The line holds a black label and name, two non-breaking spaces, and then the phone number in
 * blue.
 */
package com.telnelor.wtowner.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.LineDetailMsg;

public class SlDetailArrivalLinkManAdapter extends BaseQuickAdapter<LineDetailMsg.ArrivedTponsBean.LinkManBeanX, BaseViewHolder> {
    public SlDetailArrivalLinkManAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LineDetailMsg.ArrivedTponsBean.LinkManBeanX item) {
        String str = "";
            // &nbsp; is used because fromHtml collapses runs of ordinary spaces. A null name
            // becomes the text "null" through string concatenation.
            str += "<font color='#000'>" + "联系人：" + item.getLink_man_name()+"&nbsp;&nbsp;" + "</font>";
            str += "<font color='#40A6FF'>" + item.getLink_man_tel() + "</font>";
        helper.setText(R.id.tv_branch_contact_name_tel, Html.fromHtml(str));
    }

}
