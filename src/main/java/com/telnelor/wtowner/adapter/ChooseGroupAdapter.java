/*
 * Lists capacity-pool groups with their name, member count and a radio button, and sends radio
 * taps through the child-click listener. The host passes the group id to addCheckedData, and rows
 * whose id is in checkedList show as checked.
 */
package com.telnelor.wtowner.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.CapacityPoolMsg;

import java.util.ArrayList;
import java.util.List;

public class ChooseGroupAdapter extends BaseQuickAdapter<CapacityPoolMsg.ListBean, BaseViewHolder> {

    private List<String> checkedList = new ArrayList<>();

    public ChooseGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    public List<String> getCheckedList() {
        return checkedList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CapacityPoolMsg.ListBean item) {
        helper.setText(R.id.tv_group_name,item.getName());
        // The count is the number of comma-separated pieces of ms, so "a,b" shows "(2)".
        helper.setText(R.id.tv_number,"("+item.getMs().split(",").length+")");
        helper.addOnClickListener(R.id.rb_choose_group);
        RadioButton radioButton=helper.getView(R.id.rb_choose_group);
        if(checkedList.contains(item.getId())){
            radioButton.setChecked(true);
        }else{
            radioButton.setChecked(false);
        }
    }

    /**
     * Single choice: picking a new id replaces the old one, and picking the checked id again
     * clears the selection.
     */
    public void addCheckedData(String str) {
        if(checkedList.contains(str)){
            checkedList.remove(str);
        }else{
            checkedList.clear();
            checkedList.add(str);
        }
        notifyDataSetChanged();
    }
}
