/*
 * Single-line text view, cut short with an ellipsis at the end, that cycles through a list of
 * strings. setList stores the items as text and shows the first without animation. startScroll
 * posts mScrollRunnable on a main-thread Handler. Each run moves the index on, slides the new text
 * up from below and posts itself again after INTERVAL ms. stopScroll removes the pending post, and
 * it is called before every list change, every restart and on detach.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动公告：单行文字，每隔几秒自下而上切换到列表的下一条，循环播放
 */
public class ScrollTextView extends AppCompatTextView {

    /**
     * Delay in ms between switches, counted from each post; the 500 ms slide runs inside it.
     */
    private static final long INTERVAL = 3000;

    private final List<String> mList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex = 0;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 items, index 2 goes back to 0.
            mIndex = (mIndex + 1) % mList.size();
            showCurrent(true);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Items are shown by their toString().
     */
    public void setList(List<?> list) {
        // The scroll stops before the list is cleared, so a pending run cannot take the modulo of
        // an empty list.
        stopScroll();
        mList.clear();
        if (list != null) {
            for (Object item : list) {
                // String.valueOf turns a null item into "null" instead of throwing.
                mList.add(String.valueOf(item));
            }
        }
        mIndex = 0;
        if (mList.isEmpty()) {
            setText("");
        } else {
            showCurrent(false);
        }
    }

    /**
     * Starts switching items; with fewer than two items the first one just stays.
     */
    public void startScroll() {
        // Removing the pending post first keeps repeated calls from queueing a second chain.
        stopScroll();
        if (mList.size() > 1) {
            mHandler.postDelayed(mScrollRunnable, INTERVAL);
        }
    }

    public void stopScroll() {
        mHandler.removeCallbacks(mScrollRunnable);
    }

    private void showCurrent(boolean animate) {
        setText(mList.get(mIndex));
        if (animate) {
            // Moves from one full view height below (Y fraction 1) to its normal place (0), so the
            // new line rises into view.
            TranslateAnimation in = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(500);
            startAnimation(in);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the handler would keep posting again after the view leaves the window.
        stopScroll();
        super.onDetachedFromWindow();
    }
}
