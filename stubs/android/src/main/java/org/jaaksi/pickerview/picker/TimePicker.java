// Stand-in for pickerview's TimePicker (org.jaaksi.pickerview); a stand-in because no registry
// serves the library.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date/time picker. The type is a sum of TYPE_* columns; TYPE_MIXED_DATE is a column of days,
 * TYPE_MIXED_TIME a column of times of the picked day every timeMinuteOffset minutes. Only times
 * within the range are offered (the end excluded when containsEndDate is false). 确定 reports the
 * picked time to the OnTimeSelectListener.
 */
public class TimePicker extends BasePicker {

    public static final int TYPE_MIXED_DATE = 32;
    public static final int TYPE_MIXED_TIME = 64;

    private static final long DAY = 24 * 3600 * 1000L;

    private final int mType;
    private final OnTimeSelectListener mListener;
    private long mStart;
    private long mEnd;
    private long mSelected;
    private boolean mContainsEndDate = true;
    private int mTimeMinuteOffset = 1;
    private Formatter mFormatter = new DefaultFormatter();

    private final List<Long> mDays = new ArrayList<>();
    private NumberPicker mDayColumn;
    private NumberPicker mTimeColumn;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** Text of one row: type is the column's TYPE_*, position its index, value its time in ms. */
    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, long value);
    }

    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            String pattern = type == TYPE_MIXED_TIME ? "HH:mm" : "MM月dd日";
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(value));
        }
    }

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        mType = type;
        mListener = listener;
    }

    private boolean hasTime() {
        return (mType & TYPE_MIXED_TIME) != 0;
    }

    private boolean inRange(long time) {
        return time >= mStart && (mContainsEndDate ? time <= mEnd : time < mEnd);
    }

    /** Selectable times of the day starting at dayStart. */
    private List<Long> times(long dayStart) {
        List<Long> times = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart);
        for (int minute = 0; minute < 24 * 60; minute += mTimeMinuteOffset) {
            calendar.setTimeInMillis(dayStart);
            calendar.add(Calendar.MINUTE, minute);
            if (inRange(calendar.getTimeInMillis())) {
                times.add(calendar.getTimeInMillis());
            }
        }
        return times;
    }

    /** Without a time column the day stands for its start, or the range start on the first day. */
    private long dayValue(long dayStart) {
        return Math.max(dayStart, mStart);
    }

    private boolean daySelectable(long dayStart) {
        if (hasTime()) {
            return !times(dayStart).isEmpty();
        }
        long next = DateUtil.startOfDay(dayStart + DAY + DAY / 2);
        return next > mStart && (mContainsEndDate ? dayStart <= mEnd : dayStart < mEnd);
    }

    private void build() {
        createDialog();
        for (long day = DateUtil.startOfDay(mStart); day <= mEnd; day = DateUtil.startOfDay(day + DAY + DAY / 2)) {
            if (daySelectable(day)) {
                mDays.add(day);
            }
        }
        int dayIndex = 0;
        for (int i = 0; i < mDays.size(); i++) {
            if (mDays.get(i) <= mSelected) {
                dayIndex = i;
            }
        }
        mDayColumn = addColumn();
        CharSequence[] labels = new CharSequence[mDays.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = mFormatter.format(this, TYPE_MIXED_DATE, i, hasTime() ? mDays.get(i) : dayValue(mDays.get(i)));
        }
        setLabels(mDayColumn, labels, dayIndex);
        if (hasTime()) {
            mTimeColumn = addColumn();
            fillTimes(mSelected);
            mDayColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillTimes(mSelected);
                }
            });
        }
    }

    /** Fills the time column for the picked day, selecting the last time not after selected. */
    private void fillTimes(long selected) {
        List<Long> times = mDays.isEmpty() ? new ArrayList<Long>() : times(mDays.get(mDayColumn.getValue()));
        CharSequence[] labels = new CharSequence[times.size()];
        int index = 0;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = mFormatter.format(this, TYPE_MIXED_TIME, i, times.get(i));
            if (times.get(i) <= selected) {
                index = i;
            }
        }
        setLabels(mTimeColumn, labels, index);
    }

    @Override
    protected void onConfirm() {
        if (mDays.isEmpty()) {
            return;
        }
        long day = mDays.get(Math.min(mDayColumn.getValue(), mDays.size() - 1));
        long time = dayValue(day);
        if (hasTime()) {
            List<Long> times = times(day);
            time = times.get(Math.min(mTimeColumn.getValue(), times.size() - 1));
        }
        if (mListener != null) {
            mListener.onTimeSelect(this, new Date(time));
        }
    }

    public static class Builder {
        private final TimePicker picker;
        private boolean selectedSet;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimePicker(context, type, listener);
            // Without setRangDate: the coming year.
            picker.mStart = System.currentTimeMillis();
            picker.mEnd = picker.mStart + 365 * DAY;
        }

        public Builder setRangDate(long startDate, long endDate) {
            picker.mStart = startDate;
            picker.mEnd = endDate;
            return this;
        }

        public Builder setSelectedDate(long date) {
            picker.mSelected = date;
            selectedSet = true;
            return this;
        }

        public Builder setContainsEndDate(boolean containsEndDate) {
            picker.mContainsEndDate = containsEndDate;
            return this;
        }

        /** Step of the time column in minutes. */
        public Builder setTimeMinuteOffset(int offset) {
            picker.mTimeMinuteOffset = Math.max(1, offset);
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            picker.mFormatter = formatter;
            return this;
        }

        public TimePicker create() {
            if (!selectedSet) {
                picker.mSelected = picker.mStart;
            }
            picker.build();
            return picker;
        }
    }
}
