/*
 * Binds invited people to rows: the avatar loads through ImageUtils, then the name, a membership
 * name with a fallback label, and the invite time formatted from seconds.
 */
package com.telnelor.wtowner.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.InvitationPersonMsg;
import com.telnelor.wtowner.util.ImageUtils;

public class InvitePeopleAdapter extends BaseQuickAdapter<InvitationPersonMsg.ListBean, BaseViewHolder> {
    public InvitePeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InvitationPersonMsg.ListBean item) {
        ImageUtils.load(item.getHeadimg(), (ImageView) helper.getView(R.id.item_invite_headimg), mContext);
        helper.setText(R.id.item_invite_name, item.getName());

        // TextUtils.isEmpty treats null and "" alike, so both show the not-purchased label.
        if (TextUtils.isEmpty(item.getMember_name())) {
            helper.setText(R.id.item_invite_lv, "未购买会员");
        } else {
            helper.setText(R.id.item_invite_lv, item.getMember_name());
        }
        // The time arrives in seconds and is scaled to milliseconds, so "60" becomes 60,000 ms; a
        // non-numeric value makes Long.valueOf throw.
        helper.setText(R.id.item_invite_time, TimeUtils.millis2String(Long.valueOf(item.getTime()) * 1000, "yyyy-MM-dd HH:mm"));
    }
}
