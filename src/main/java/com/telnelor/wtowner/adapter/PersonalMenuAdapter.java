/*
 * Shows a menu row with a title, an optional tip and an icon loaded by Glide from the item's icon
 * source.
 */
package com.telnelor.wtowner.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.bean.MenuBean;

public class PersonalMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public PersonalMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MenuBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // setGone with true makes the view visible, so the tip shows only when it is non-empty.
        // Its text is set in both cases, so a reused row never keeps an old tip.
        helper.setGone(R.id.tv_tip,!TextUtils.isEmpty(item.getTip()));
        helper.setText(R.id.tv_tip,item.getTip());
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
