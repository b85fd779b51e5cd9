// Stand-in for pickerview's OptionPicker (org.jaaksi.pickerview); a stand-in because no registry
// serves the library.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker with hierarchy columns. setData with one list per column gives independent columns;
 * setData with a single list links them: each further column shows getSubs() of the option picked
 * in the column before. 确定 reports the picked positions and options.
 */
public class OptionPicker extends BasePicker {

    private final int mHierarchy;
    private final OnOptionSelectListener mListener;
    private final NumberPicker[] mColumns;
    private List<? extends OptionDataSet>[] mOptions;

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        mHierarchy = hierarchy;
        mListener = listener;
        mColumns = new NumberPicker[hierarchy];
    }

    private void build() {
        createDialog();
        for (int i = 0; i < mHierarchy; i++) {
            final int column = i;
            mColumns[i] = addColumn();
            mColumns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (linked()) {
                        fillFrom(column + 1);
                    }
                }
            });
        }
    }

    @SafeVarargs
    public final void setData(List<? extends OptionDataSet>... options) {
        mOptions = options;
        fillFrom(0);
    }

    private boolean linked() {
        return mOptions != null && mOptions.length == 1 && mHierarchy > 1;
    }

    /** Options of a column, following the picks of the columns before it when linked. */
    private List<? extends OptionDataSet> options(int column) {
        if (mOptions == null) {
            return new ArrayList<>();
        }
        if (!linked() || column == 0) {
            return column < mOptions.length && mOptions[column] != null ? mOptions[column] : new ArrayList<OptionDataSet>();
        }
        OptionDataSet parent = picked(column - 1);
        List<? extends OptionDataSet> subs = parent == null ? null : parent.getSubs();
        return subs == null ? new ArrayList<OptionDataSet>() : subs;
    }

    private OptionDataSet picked(int column) {
        List<? extends OptionDataSet> options = options(column);
        int index = mColumns[column].getValue();
        return index < options.size() ? options.get(index) : null;
    }

    /** Refills the columns from first on, each at its first option. */
    private void fillFrom(int first) {
        for (int i = first; i < mHierarchy; i++) {
            List<? extends OptionDataSet> options = options(i);
            CharSequence[] labels = new CharSequence[options.size()];
            for (int j = 0; j < labels.length; j++) {
                labels[j] = options.get(j).getCharSequence();
            }
            setLabels(mColumns[i], labels, 0);
        }
    }

    @Override
    protected void onConfirm() {
        int[] positions = new int[mHierarchy];
        OptionDataSet[] selected = new OptionDataSet[mHierarchy];
        for (int i = 0; i < mHierarchy; i++) {
            positions[i] = mColumns[i].getValue();
            selected[i] = picked(i);
        }
        if (mListener != null) {
            mListener.onOptionSelect(this, positions, selected);
        }
    }

    public static class Builder {
        private final OptionPicker picker;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            picker = new OptionPicker(context, hierarchy, listener);
        }

        public OptionPicker create() {
            picker.build();
            return picker;
        }
    }
}
