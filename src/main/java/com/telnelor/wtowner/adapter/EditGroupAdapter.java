/*
 * Binds group members, each given as a string-keyed map, to rows with avatar, name and a second
 * line. Delete and contact clicks are reported through the child-click listener.
 */
package com.telnelor.wtowner.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.util.ImageUtils;

import java.util.WeakHashMap;

public class EditGroupAdapter extends BaseQuickAdapter<WeakHashMap<Object, String>, BaseViewHolder> {
    public EditGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeakHashMap<Object, String> item) {
        ImageView headImg = (ImageView) helper.getView(R.id.iv_head_img);
        ImageUtils.load(item.get("headImg"),headImg,mContext);
        helper.setText(R.id.tv_name,item.get("name"));
        // Members whose type is "2" show companyName in the plate field. Any other type, or none,
        // shows plateNum.
        if ("2".equals(item.get("type"))){
            helper.setText(R.id.tv_plate_number,item.get("companyName"));
        }else {
            helper.setText(R.id.tv_plate_number,item.get("plateNum"));
        }
        helper.addOnClickListener(R.id.tv_delete_member);
        helper.addOnClickListener(R.id.tv_contact_member);
    }
}
