// Stand-in for SegmentControl (com.sevenheaven.segmentcontrol); a stand-in because no registry
// serves the library.
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of equal segments, one per text of the layout attribute app:texts or android:text,
 * separated by "|" (e.g. android:text="我的专线|发布专线"). A tap selects the segment and calls the
 * listener; setSelectedIndex only selects.
 */
public class SegmentControl extends LinearLayout {

    /**
     * Every segment uses this one fixed colour. The library reads its colours, corner radius and
     * text size from layout attributes, and this stub ignores those attributes.
     */
    private static final int COLOR = 0xFF3F7CF6;

    private OnSegmentControlClickListener mListener;
    private int mSelectedIndex;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String texts = readTexts(context, attrs);
        if (texts != null) {
            String[] segments = texts.split("\\|");
            for (int i = 0; i < segments.length; i++) {
                final int index = i;
                TextView segment = new TextView(context);
                segment.setText(segments[i]);
                segment.setGravity(Gravity.CENTER);
                int pad = (int) (6 * getResources().getDisplayMetrics().density);
                segment.setPadding(pad, pad, pad, pad);
                segment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectedIndex(index);
                        if (mListener != null) {
                            mListener.onSegmentControlClick(index);
                        }
                    }
                });
                addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        setSelectedIndex(0);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mListener = listener;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == mSelectedIndex;
            segment.setSelected(selected);
            segment.setTextColor(selected ? Color.WHITE : COLOR);
            segment.setBackgroundColor(selected ? COLOR : Color.TRANSPARENT);
        }
    }

    private static String readTexts(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("texts".equals(name) || "text".equals(name)) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
