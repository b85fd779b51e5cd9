/*
 * Lists the contact people of a new branch, one map of name to phone per row. It hides the delete
 * button on the first row and sends delete taps to the adapter's child-click listener.
 */
package com.telnelor.wtowner.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

import java.util.Map;
import java.util.WeakHashMap;

public class AddNewBranchAdapter extends BaseQuickAdapter<WeakHashMap<String, String>, BaseViewHolder> {
    public AddNewBranchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeakHashMap<String, String> item) {
        // Each entry writes to the same two views, so a map with several entries shows only the
        // last one iterated.
        for(Map.Entry entry : item.entrySet()){
            helper.setText(R.id.tv_contact_people_name,(String)entry.getKey());
            helper.setText(R.id.tv_contact_people_tel,(String)entry.getValue());
        }
        if(helper.getLayoutPosition()==0){
            //位置=0设置为不可删除
            helper.setGone(R.id.tv_delete_link_man,false);
        }else{
            helper.setGone(R.id.tv_delete_link_man,true);
        }
        helper.addOnClickListener(R.id.tv_delete_link_man);

    }
}
