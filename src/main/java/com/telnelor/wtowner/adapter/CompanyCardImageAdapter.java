/*
 * Shows each string as an image loaded through ImageUtils into the row's image view. Image taps go
 * through the child-click listener, so the host can react to each picture.
 */
package com.telnelor.wtowner.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.util.ImageUtils;

public class CompanyCardImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CompanyCardImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageUtils.load(item,(ImageView)helper.getView(R.id.iv_company_image),mContext);
        helper.addOnClickListener(R.id.iv_company_image);
    }
}
