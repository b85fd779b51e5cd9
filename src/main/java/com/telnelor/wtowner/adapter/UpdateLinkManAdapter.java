/*
 * Shows one contact per row from TponListMsg link-man entries: name, phone, and the entry id in
 * tv_gone_tpon_num. The first row never shows its delete control. Taps on the delete control in
 * other rows go to the host's item-child click listener with the row position.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.TponListMsg;

public class UpdateLinkManAdapter extends BaseQuickAdapter<TponListMsg.ListBean.LinkManListBean, BaseViewHolder> {
    public UpdateLinkManAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TponListMsg.ListBean.LinkManListBean item) {
        helper.setText(R.id.tv_contact_people_name, item.getLink_man_name());
        helper.setText(R.id.tv_contact_people_tel, item.getLink_man_tel());
        helper.setText(R.id.tv_gone_tpon_num, item.getId());
        // Layout position 0 hides tv_delete_link_man, because setGone with false sets it to GONE.
        // The first contact in the list therefore offers no delete tap.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_delete_link_man, false);
        }
        helper.addOnClickListener(R.id.tv_delete_link_man);

    }
}
