/*
 * Shows a bottom popup that lists order records in a vertical RecyclerView under the fixed title
 * "订单记录", with a close button that dismisses it. The list passed at construction is held by
 * reference until onCreate hands it to RecordAdapter.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.RecordAdapter;
import com.telnelor.wtowner.json.OrderRecordMsg;

import java.util.List;

public class RecordDialog extends BottomPopupView {

    public RecordDialog(@NonNull Context context, List<OrderRecordMsg.ListBean> data) {
        super(context);
        // Assigns a field declared below; it is only read later in onCreate, when views exist.
        this.mData = data;
    }

    private TextView tvTitle;
    private RecyclerView rv;
    private RecordAdapter adapter;
    private List<OrderRecordMsg.ListBean> mData;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("订单记录");
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecordAdapter(R.layout.item_dialog_record);
        // Bound before the data is set so the adapter renders straight into this RecyclerView.
        adapter.bindToRecyclerView(rv);
        adapter.setNewData(mData);
    }
}
