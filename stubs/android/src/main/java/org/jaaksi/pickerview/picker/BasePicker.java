// Stand-in for pickerview's BasePicker (org.jaaksi.pickerview); a stand-in because no registry
// serves the library.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom dialog with a 取消/确定 bar above a row of wheel columns (NumberPicker). 确定 calls
 * onConfirm() and closes the dialog; 取消 only closes it.
 */
public abstract class BasePicker {

    protected final Context mContext;
    private Dialog mDialog;
    private LinearLayout mColumns;

    protected BasePicker(Context context) {
        mContext = context;
    }

    protected abstract void onConfirm();

    /** Builds the dialog; subclasses add their columns afterwards. */
    void createDialog() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = button("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = button("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
                dismiss();
            }
        });
        View space = new View(mContext);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);
        mColumns = new LinearLayout(mContext);
        root.addView(mColumns);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    NumberPicker addColumn() {
        NumberPicker column = new NumberPicker(mContext);
        column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        column.setWrapSelectorWheel(false);
        mColumns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    /** Shows labels in the column and selects index (clamped); an empty list shows one blank row. */
    static void setLabels(NumberPicker column, CharSequence[] labels, int index) {
        String[] values = new String[Math.max(1, labels.length)];
        values[0] = "";
        for (int i = 0; i < labels.length; i++) {
            values[i] = String.valueOf(labels[i]);
        }
        // Displayed values must never be shorter than the range, so they are cleared first.
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(values.length - 1);
        column.setDisplayedValues(values);
        column.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private TextView button(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(16);
        int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        return textView;
    }
}
