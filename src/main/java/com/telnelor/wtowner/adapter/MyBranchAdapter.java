/*
 * Binds branch companies to rows, each holding a nested list of its contact people. Every bind
 * gives the inner RecyclerView a non-scrolling layout manager and a fresh ItemContactPeopleAdapter
 * filled from the item's contact list. Edit and delete clicks go to the child-click listener.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.TponListMsg;

public class MyBranchAdapter extends BaseQuickAdapter<TponListMsg.ListBean, BaseViewHolder> {
    /**
     * Refers only to the adapter made by the latest bind; each row's inner list keeps its own
     * adapter.
     */
    private ItemContactPeopleAdapter itemContactPeopleAdapter;

    public MyBranchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TponListMsg.ListBean item) {
        helper.setText(R.id.tv_branch_company_name,item.getTpon_name());
        // City, county and detail are joined with no separators between them.
        helper.setText(R.id.tv_branch_company_address,item.getAddr_city_name()+item.getAddr_county_name()+item.getAddr_info());

        RecyclerView rvBranchContactPeopleList = helper.getView(R.id.rv_branch_contact_people_list);
        // Vertical scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        rvBranchContactPeopleList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Creating a new inner adapter on each bind means a recycled row drops the contacts of its
        // previous branch.
        itemContactPeopleAdapter = new ItemContactPeopleAdapter(R.layout.item_contact_people);
        // The inner adapter is attached to the nested view before its data is set.
        itemContactPeopleAdapter.bindToRecyclerView(rvBranchContactPeopleList);


        itemContactPeopleAdapter.setNewData(item.getLink_man_list());

        helper.addOnClickListener(R.id.tv_edit_branch_information);
        helper.addOnClickListener(R.id.tv_delete_branch);

    }
}
