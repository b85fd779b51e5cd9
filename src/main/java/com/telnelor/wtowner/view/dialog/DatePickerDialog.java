/*
 * Builds a two-column picker of day and time band and reports the chosen band as start and end
 * timestamps plus a label. create() must run before show(), because create() builds optionPicker.
 * It fills seven days starting at the constructor's time and five hour bands. Its selection
 * listener turns the picked pair into millisecond bounds, and calls back only if a listener has
 * been set.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

public class DatePickerDialog {
    private OptionPicker optionPicker;
    private Context mContext;
    /**
     * Epoch millis of the first day. Its clock time stays in each entry until a band is picked and
     * overwrites the hour fields.
     */
    private long mInputTime;

    public DatePickerDialog(Context context, long time) {
        mContext = context;
        mInputTime = time;
    }

    public void show() {
        optionPicker.show();
    }

    public DatePickerDialog create() {
        // Each entry stores its own clone, so moving the shared calendar on by a day leaves
        // earlier entries unchanged. The first three labels add the words today, tomorrow and the
        // day after; the rest show MM-dd only. For example, an input on 03-30 gives 03-30 through
        // 04-05, with Calendar.add handling the month change.
        final ArrayList<DatePickerDay> dayList = new ArrayList();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mInputTime);
        dayList.add(new DatePickerDay("今天(" + sdf.format(calendar.getTime()) + ")", (Calendar) calendar.clone()));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dayList.add(new DatePickerDay("明天(" + sdf.format(calendar.getTime()) + ")", (Calendar) calendar.clone()));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dayList.add(new DatePickerDay("后天(" + sdf.format(calendar.getTime()) + ")", (Calendar) calendar.clone()));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dayList.add(new DatePickerDay(sdf.format(calendar.getTime()), (Calendar) calendar.clone()));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dayList.add(new DatePickerDay(sdf.format(calendar.getTime()), (Calendar) calendar.clone()));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dayList.add(new DatePickerDay(sdf.format(calendar.getTime()), (Calendar) calendar.clone()));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dayList.add(new DatePickerDay(sdf.format(calendar.getTime()), (Calendar) calendar.clone()));
        final ArrayList<DatePickerRange> datePickerRanges = new ArrayList();
        // Each band is a start and end hour pair. The first covers the whole day, so selecting it
        // gives midnight to the next midnight.
        datePickerRanges.add(new DatePickerRange(0, 24, "全天(00:00-24:00)"));
        datePickerRanges.add(new DatePickerRange(0, 6, "凌晨(00:00-6:00)"));
        datePickerRanges.add(new DatePickerRange(6, 12, "上午(6:00-12:00)"));
        datePickerRanges.add(new DatePickerRange(12, 18, "下午(12:00-18:00)"));
        datePickerRanges.add(new DatePickerRange(18, 24, "晚上(18:00-24:00)"));
        // 两级联动：日期 + 时间段
        optionPicker = new OptionPicker.Builder(mContext, 2, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] positions, OptionDataSet[] pickers) {
                // positions[0] indexes the day list and positions[1] the band list, in the order
                // they were passed to setData.
                DatePickerDay day = dayList.get(positions[0]);
                DatePickerRange range = datePickerRanges.get(positions[1]);
                // The hour is replaced and minute, second and millisecond are cleared. For example,
                // band 上午 gives 06:00 to 12:00. An end hour of 24 rolls to 00:00 of the next day
                // on the lenient default Calendar. The entry's calendar is left at the end time,
                // so its getValue() reflects that afterwards.
                day.mCalendar.set(Calendar.MINUTE, 0);
                day.mCalendar.set(Calendar.SECOND, 0);
                day.mCalendar.set(Calendar.MILLISECOND, 0);
                day.mCalendar.set(Calendar.HOUR_OF_DAY, range.mStartHour);
                long startTime = day.mCalendar.getTimeInMillis();
                day.mCalendar.set(Calendar.HOUR_OF_DAY, range.mEndHour);
                long endTime = day.mCalendar.getTimeInMillis();
                if (callBackListener != null) {
                    // The label joins the two display strings with nothing between them, for
                    // example 明天(03-31)上午(6:00-12:00).
                    callBackListener.onCallBack(startTime, endTime, day.mFormat + range.mFormat);
                }
            }
        }).create();

        optionPicker.setData(dayList, datePickerRanges);

        return this;
    }

    public interface onCallBackListener {
        void onCallBack(Long startTime, Long entTime, String time);
    }

    private onCallBackListener callBackListener;

    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * First-column entry. getSubs returns null, and the bands are given to setData as a separate
     * list.
     */
    public class DatePickerDay implements OptionDataSet {
        Calendar mCalendar;
        String mFormat;

        public DatePickerDay(String format, Calendar calendar) {
            mCalendar = calendar;
            mFormat = format;
        }

        @Override
        public CharSequence getCharSequence() {
            return mFormat;
        }

        @Override
        public String getValue() {
            return String.valueOf(mCalendar.getTimeInMillis());
        }

        @Override
        public List<? extends OptionDataSet> getSubs() {
            return null;
        }
    }

    public class DatePickerRange implements OptionDataSet {
        int mStartHour;
        int mEndHour;
        String mFormat;

        public DatePickerRange(int startHour, int endHour, String format) {
            mStartHour = startHour;
            mEndHour = endHour;
            mFormat = format;
        }

        @Override
        public CharSequence getCharSequence() {
            return mFormat;
        }

        /**
         * Returns the start hour as text, for example "6" for the morning band.
         */
        @Override
        public String getValue() {
            return String.valueOf(mStartHour);
        }

        @Override
        public List<? extends OptionDataSet> getSubs() {
            return null;
        }
    }

}
