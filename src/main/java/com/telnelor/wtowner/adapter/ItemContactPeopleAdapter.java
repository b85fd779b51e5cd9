/*
 * Binds a branch's contact people to rows, each with a fixed label plus the contact's name and
 * phone; MyBranchAdapter creates one of these for the nested list in each branch row.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.TponListMsg;

public class ItemContactPeopleAdapter  extends BaseQuickAdapter<TponListMsg.ListBean.LinkManListBean, BaseViewHolder> {
    public ItemContactPeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TponListMsg.ListBean.LinkManListBean item) {
        // The label is the same for every row, so it is set on each bind rather than read from the
        // item.
        helper.setText(R.id.tv_contact_item_contact,"联系人");
        helper.setText(R.id.tv_outside_item_contact_people_name,item.getLink_man_name());
        helper.setText(R.id.tv_outside_item_contact_people_tel,item.getLink_man_tel());
    }
}
