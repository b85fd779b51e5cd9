package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.DateAdapter;
import com.telnelor.wtowner.adapter.TimeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a line's departure or arrival time as an hour index counted from midnight of the departure
 * day: index = day * 24 + hour, with hour 1..23 (timeList[hour - 1]), so 25 is 次日01:00. Index 0
 * means "not chosen", so whole hours 0 and 24 are not offered.
 * Without a start time the dialog picks a departure (days from dateList1); built with a start
 * time it picks an arrival (days from dateList2) later than that start.
 */
public class SelectTimeDialog extends BottomPopupView {
    // 发车日
    public static final String[] dateList1 = {"当日", "次日"};
    // 到达日，从发车当日算起
    public static final String[] dateList2 = {"当日", "次日", "第3日", "第4日", "第5日", "第6日", "第7日"};
    public static final String[] timeList = {"01:00", "02:00", "03:00", "04:00", "05:00", "06:00",
            "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00",
            "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"};

    private final boolean mIsArrived;
    /**
     * Only indexes above it are offered; 0 for a departure.
     */
    private int mStartTime = 0;
    private OnComfirmListener mListener;

    // Rows shown: the day of each date row and the hour of each time row.
    private final List<Integer> mDays = new ArrayList<>();
    private final List<Integer> mHours = new ArrayList<>();
    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;

    public SelectTimeDialog(@NonNull Context context) {
        super(context);
        mIsArrived = false;
    }

    public SelectTimeDialog(@NonNull Context context, int startTime) {
        super(context);
        mIsArrived = true;
        mStartTime = startTime;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mIsArrived ? "选择到达时间" : "选择出发时间");
        RecyclerView rvDate = findViewById(R.id.rv_date);
        RecyclerView rvTime = findViewById(R.id.rv_time);
        rvDate.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        dateAdapter = new DateAdapter(R.layout.item_date);
        dateAdapter.bindToRecyclerView(rvDate);
        timeAdapter = new TimeAdapter(R.layout.item_time);
        timeAdapter.bindToRecyclerView(rvTime);
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateAdapter.setChecked(position);
                fillTimes(mDays.get(position));
            }
        });
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                timeAdapter.setChecked(position);
            }
        });
        fillDates();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int day = mDays.get(dateAdapter.getCheckedposition());
                int hour = mHours.get(timeAdapter.getCheckedposition());
                String[] dates = mIsArrived ? dateList2 : dateList1;
                if (mListener != null) {
                    mListener.onComfirm(dates[day] + timeList[hour - 1], day * 24 + hour);
                }
                dismiss();
            }
        });
    }

    /**
     * Lists the days that still have an hour after the start time and picks the first.
     */
    private void fillDates() {
        String[] dates = mIsArrived ? dateList2 : dateList1;
        List<String> dateTexts = new ArrayList<>();
        mDays.clear();
        for (int day = 0; day < dates.length; day++) {
            if (day * 24 + timeList.length > mStartTime) {
                mDays.add(day);
                dateTexts.add(dates[day]);
            }
        }
        dateAdapter.setNewData(dateTexts);
        dateAdapter.setChecked(0);
        fillTimes(mDays.get(0));
    }

    /**
     * Lists the hours of that day after the start time and picks the first.
     */
    private void fillTimes(int day) {
        List<String> timeTexts = new ArrayList<>();
        mHours.clear();
        for (int hour = 1; hour <= timeList.length; hour++) {
            if (day * 24 + hour > mStartTime) {
                mHours.add(hour);
                timeTexts.add(timeList[hour - 1]);
            }
        }
        timeAdapter.setNewData(timeTexts);
        timeAdapter.setChecked(0);
    }

    /**
     * Arrival only: the departure index the choices must follow. A dialog already shown lists its
     * choices again.
     */
    public void setStartTime(int startTime) {
        mStartTime = startTime;
        if (dateAdapter != null) {
            fillDates();
        }
    }

    public SelectTimeDialog setOnComfirmListener(OnComfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnComfirmListener {
        /**
         * @param time  shown text, e.g. "次日01:00"
         * @param index hour index, e.g. 25
         */
        void onComfirm(String time, int index);
    }
}
