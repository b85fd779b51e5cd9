/*
 * Shows each string item as an image URL or path that Glide decodes as a bitmap into the row's
 * image view, with no clicks or selection state.
 */
package com.telnelor.wtowner.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;

public class AgreementRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AgreementRuleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_agree_rule);
        // Glide.with(mContext) ties the image request to the lifecycle of the adapter's context.
        Glide.with(mContext)
                .asBitmap()
                .load(item)
                .into(imageView);

    }
}
