package com.telnelor.wtowner.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.util.ImageUtils;

import java.util.WeakHashMap;

/**
 * Each row is a map read by the string keys "headImg", "name", "type" and "companyName" (type "2")
 * or "plateNum" (other types), as AddMemberActivity fills it; a missing key passes null on.
 */
public class AddGroupAdapter extends BaseQuickAdapter<WeakHashMap<Object, String>, BaseViewHolder> {
    public AddGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeakHashMap<Object, String> item) {
        ImageView imageView=helper.getView(R.id.iv_head_img);
        ImageUtils.load(item.get("headImg"),imageView,mContext);
        helper.setText(R.id.tv_name,item.get("name"));
        helper.setText(R.id.tv_plate_number,"2".equals(item.get("type")) ? item.get("companyName") : item.get("plateNum"));
        // Delete and contact taps go to the adapter's child-click listener, not the item-click
        // listener.
        helper.addOnClickListener(R.id.tv_delete_member);
        helper.addOnClickListener(R.id.tv_contact_member);
    }
}
