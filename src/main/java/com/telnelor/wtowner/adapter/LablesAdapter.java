/*
 * Shows label strings as checkboxes and tracks which labels are picked, up to a limit of three.
 * addCheckedData toggles a label and then redraws the whole list, and each bind sets its checkbox
 * from checkedList.
 */
package com.telnelor.wtowner.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class LablesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public List<String> getCheckedList() {
        return checkedList;
    }

    /**
     * Holds label text, not positions, so equal strings share one checked state.
     */
    private List<String> checkedList = new ArrayList<>();
    public LablesAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.cb_label,item);
        CheckBox checkBox = helper.getView(R.id.cb_label);
        if(checkedList.contains(item)){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
    }

    /**
     * Example: with three labels picked, tapping a fourth shows the limit toast and changes
     * nothing, while tapping a picked label removes it.
     */
    public void addCheckedData(String item){
        if(checkedList.contains(item))
            checkedList.remove(item);
        else{
            if(checkedList.size()==3){
                SunsToastUtils.showCenterShortToast("至多选择三个标签");
            } else {
                checkedList.add(item);
            }
        }
        LogUtils.e(""+checkedList.size());
        // Rebinds every row so each checkbox matches the list after the toggle.
        notifyDataSetChanged();
    }
}
