/*
 * Lists branch points with the name, the city, county and address joined, and the first contact's
 * name. A row is checked when its tpon_num is in checkedList. addCheckedData toggles one tpon_num
 * and redraws, and allows at most one checked at a time.
 */
package com.telnelor.wtowner.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.TponListMsg;

import java.util.ArrayList;
import java.util.List;

public class ChooseBranchAdapter extends BaseQuickAdapter<TponListMsg.ListBean, BaseViewHolder> {
    /**
     * Holds tpon_num values, not positions, so the checks follow the items when the list order
     * changes.
     */
    private List<String> checkedList = new ArrayList<>();

    public List<String> getCheckedList() {
        return checkedList;
    }

    public ChooseBranchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TponListMsg.ListBean item) {
        helper.setText(R.id.tv_tpon_name, item.getTpon_name());
        helper.setText(R.id.tv_address_detail, item.getAddr_city_name() + item.getAddr_county_name() + item.getAddr_info());
        List<TponListMsg.ListBean.LinkManListBean> link_man_list = item.getLink_man_list();
        // Only the first contact's name is shown.
        if (link_man_list.size() > 0) {
            helper.setText(R.id.tv_username, link_man_list.get(0).getLink_man_name());
        }
        CheckBox checkBox = helper.getView(R.id.cb_branch);
        if (checkedList.contains(item.getTpon_num())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Tapping the checked branch unchecks it. Tapping another while one is checked shows a toast
     * and changes nothing, so the user must uncheck first before picking a different one.
     */
    public void addCheckedData(String str) {
        if (checkedList.contains(str)) {
            checkedList.remove(str);
        } else {
            if (checkedList.size() == 1) {
                SunsToastUtils.showCenterShortToast("至多选择1个网点");
            } else {
                checkedList.add(str);
            }
        }
        notifyDataSetChanged();
    }
}
