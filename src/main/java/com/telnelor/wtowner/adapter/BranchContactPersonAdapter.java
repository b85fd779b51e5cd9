/*
 * Shows the start points of a line: name, address and a nested contact list rebuilt with an
 * SlDetailLinkerAdapter each time a row is bound. A tap on a contact first checks the current
 * user's is_real flag and shows the verify dialog unless it equals "1". Otherwise it opens a
 * RingUpDialog with that contact's phone number. The location button goes to the outer adapter's
 * child-click listener, and slNum is held for callers but not read while binding.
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

public class BranchContactPersonAdapter extends BaseQuickAdapter<LineDetailMsg.StartTponsBean, BaseViewHolder> {

    //线路编号
    private String slNum = "";

    public String getSlNum() {
        return slNum;
    }

    public void setSlNum(String slNum) {
        this.slNum = slNum;
    }

    public BranchContactPersonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LineDetailMsg.StartTponsBean item) {
        helper.setText(R.id.tv_branch_place_of_departure, item.getTpon_name());
        helper.setText(R.id.tv_branch_departure_detail_place, item.getAddr_info());
        RecyclerView recyclerView = helper.getView(R.id.rv_branch_contact_name_tel);
        //禁止recyclerview滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SlDetailLinkerAdapter slDetailLinkerAdapter = new SlDetailLinkerAdapter(R.layout.item_sl_detail_link);
        //子条目点击事件
        slDetailLinkerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!"1".equals(AppUtil.getUserInfo().getIs_real())) {
                    AppUtil.showDialogVerify(mContext);
                    return;
                }
                // The tapped contact is read from the inner adapter by position, so the cast to
                // StartTponsBean.LinkManBean must match the element type of item.getLink_man().
                new XPopup.Builder(mContext)
                .asCustom(new RingUpDialog(mContext,((LineDetailMsg.StartTponsBean.LinkManBean)slDetailLinkerAdapter.getItem(position)).getLink_man_tel(), "http://ad.example/ad_of_sl"))
                .show();
            }
        });
        slDetailLinkerAdapter.bindToRecyclerView(recyclerView);
        slDetailLinkerAdapter.setNewData(item.getLink_man());
        helper.addOnClickListener(R.id.tv_check_location);
    }
}
