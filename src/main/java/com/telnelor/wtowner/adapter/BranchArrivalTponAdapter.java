/*
 * Shows the arrival points of a line, each row with the point's name and address and a nested,
 * non-scrolling list of contact people. Tapping a contact opens a RingUpDialog with that contact's
 * phone number, but only when the user's is_real is "1"; other users get the verify dialog.
 * Location taps go out through the child-click listener, and slNum is only stored and returned
 * here.
 */
package com.telnelor.wtowner.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.LineDetailMsg;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

public class BranchArrivalTponAdapter extends BaseQuickAdapter<LineDetailMsg.ArrivedTponsBean, BaseViewHolder> {
    //线路编号
    private String slNum = "";

    public String getSlNum() {
        return slNum;
    }

    public void setSlNum(String slNum) {
        this.slNum = slNum;
    }

    public BranchArrivalTponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LineDetailMsg.ArrivedTponsBean item) {
        helper.setText(R.id.tv_branch_place_of_departure, item.getTpon_name());
        helper.setText(R.id.tv_branch_departure_detail_place, item.getAddr_info());
        // The nested RecyclerView gets a new layout manager and adapter each time a row is bound,
        // so a recycled row never keeps another row's contacts.
        RecyclerView recyclerView = helper.getView(R.id.rv_branch_contact_name_tel);
        //禁止recyclerview滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SlDetailArrivalLinkManAdapter slDetailLinkerAdapter = new SlDetailArrivalLinkManAdapter(R.layout.item_sl_detail_link);
        //子条目点击事件
        slDetailLinkerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // User info is read on each tap, so a verification done after binding takes effect
                // without a rebind.
                if (!"1".equals(AppUtil.getUserInfo().getIs_real())) {
                    AppUtil.showDialogVerify(mContext);
                    return;
                }
                new XPopup.Builder(mContext)
                        .asCustom(new RingUpDialog(mContext,((LineDetailMsg.ArrivedTponsBean.LinkManBeanX)slDetailLinkerAdapter.getItem(position)).getLink_man_tel(), "http://ad.example/ad_of_sl"))
                        .show();
            }
        });
        // The inner adapter shows the contacts from item.getLink_man(), and its item-click
        // positions index into that list.
        slDetailLinkerAdapter.bindToRecyclerView(recyclerView);
        slDetailLinkerAdapter.setNewData(item.getLink_man());
        helper.addOnClickListener(R.id.tv_check_location);
    }
}
