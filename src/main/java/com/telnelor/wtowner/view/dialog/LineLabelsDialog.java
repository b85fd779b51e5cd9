/*
 * Shows a bottom popup for choosing line labels from a three-column grid and typing a note whose
 * length is shown against 140. Labels listed in the marks passed at construction are preselected
 * with the adapter's addCheckedData, the same call a tap makes. On confirm, the adapter's checked
 * list and the note text go into a map under SELETED_LABLES_DATA and NOTE_DATA, which is posted as
 * event code 73 before the popup closes.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.LablesAdapter;
import com.telnelor.wtowner.view.decoration.LablesDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * @Describe 线路标签
 */
public class LineLabelsDialog extends BottomPopupView {

    /**
     * Filled with addAll, so later changes to the caller's list do not alter the grid's data.
     */
    private List<String> mLableList = new ArrayList<>();

    /**
     * Keys of the posted map; subscribers read the checked labels with SELETED_LABLES_DATA and the
     * note with NOTE_DATA.
     */
    public static final int SELETED_LABLES_DATA = 1;

    public static final int NOTE_DATA = 2;

    private Map<Integer, Object> checkedData = new HashMap<>();

    /**
     * The same map instance is filled and posted on each confirm, with both keys overwritten each
     * time.
     */
    private Map<Integer, Object> mCompletedData = new WeakHashMap<>();


    /**
     * Empty by default, so the preselection loop runs zero times with the two-argument
     * constructor; the three-argument one keeps the caller's list reference.
     */
    private ArrayList<String> mMarks = new ArrayList<>();

    public LineLabelsDialog(@NonNull Context context, List<String> lables) {
        super(context);
        this.mLableList.addAll(lables);
    }

    public LineLabelsDialog(@NonNull Context context, List<String> lables, ArrayList<String> marks) {
        this(context, lables);
        this.mMarks = marks;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_line_lables;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvLabels = findViewById(R.id.rv_labels);


        // Three spans per row, e.g. seven labels fill three rows, the last holding one.
        rvLabels.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // The 15 dp spacing is converted to pixels for the current screen density.
        rvLabels.addItemDecoration(new LablesDecoration(ConvertUtils.dp2px(15)));

        LablesAdapter lablesAdapter = new LablesAdapter(R.layout.item_label);
        lablesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Passes the tapped label string to the adapter, which holds the checked set.
                lablesAdapter.addCheckedData(lablesAdapter.getItem(position));
            }
        });
        // Bound before the data is set so the adapter draws straight into this RecyclerView.
        lablesAdapter.bindToRecyclerView(rvLabels);
        lablesAdapter.setNewData(mLableList);

        // Runs after setNewData so preselected marks apply to labels already loaded.
        for (int i = 0; i < mMarks.size(); i++) {
            lablesAdapter.addCheckedData(mMarks.get(i));
        }

        TextView tvLength = findViewById(R.id.tv_length);
        EditText etNote = findViewById(R.id.et_note);
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the full field length on every change, e.g. twelve characters show
                // "12/140".
                tvLength.setText(etNote.getText().length() + "/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Both values are read at confirm time, so the last edits before the tap are
                // included.
                mCompletedData.put(SELETED_LABLES_DATA, lablesAdapter.getCheckedList());
                mCompletedData.put(NOTE_DATA, etNote.getText().toString());
                EventBusUtils.post(new EventMessage<>(73, mCompletedData));
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                dismiss();
            }
        });
    }
}
