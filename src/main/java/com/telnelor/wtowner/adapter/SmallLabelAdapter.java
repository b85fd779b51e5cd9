/*
 * Shows labels as checkboxes and keeps a list of checked labels, capped at three. addCheckedData
 * toggles a label and redraws all rows. convert sets each box from membership in that list, so the
 * list holds the state, not the CheckBox.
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

public class SmallLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Labels are compared with equals, so equal strings in the data share one checked state.
     * getCheckedList returns this same list, not a copy.
     */
    private List<String> checkedList = new ArrayList<>();


    public SmallLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public List<String> getCheckedList() {
        return checkedList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.actv_choose_cargo_info, item);
        CheckBox ck = helper.getView(R.id.actv_choose_cargo_info);
        if (checkedList.contains(item)) {
            ck.setChecked(true);
        } else {
            ck.setChecked(false);
        }
    }


    /**
     * Example: with three labels checked, a fourth shows a toast and is not added. Unchecking one
     * of the three first frees a slot.
     */
    public void addCheckedData(String data) {
        if (checkedList.contains(data)) {
            checkedList.remove(data);
        } else {
            if (checkedList.size()==3) {
                SunsToastUtils.showCenterShortToast("至多选择三个标签");
            } else {
                checkedList.add(data);
            }
        }
        LogUtils.e(checkedList.size()+"");
        this.notifyDataSetChanged();
    }


}
