/*
 * Centre popup that shows the image addresses given to its constructor in a vertical RecyclerView,
 * one row each, and closes on confirm.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.AgreementRuleAdapter;

import java.util.List;

/**
 * Enterprise wallet recharge by bank transfer: shows the "充值" document, a list of image
 * addresses with the platform's bank account details, one image per row.
 */
public class BankDialog extends CenterPopupView {
    /**
     * Only read in onCreate, where it is handed to the adapter.
     */
    private List<String> mImgList;

    public BankDialog(@NonNull Context context, List<String> imgList) {
        super(context);
        mImgList = imgList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bank;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvBankInfo = findViewById(R.id.rv_bank_info);
        rvBankInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reuses AgreementRuleAdapter with the item_image row layout, so each list entry gets one
        // row.
        AgreementRuleAdapter adapter = new AgreementRuleAdapter(R.layout.item_image);
        // The adapter is bound before setNewData, so the data goes into a RecyclerView that is
        // already attached.
        adapter.bindToRecyclerView(rvBankInfo);
        adapter.setNewData(mImgList);
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the popup; nothing is reported back to the caller.
                dismiss();
            }
        });
    }
}
