/*
 * Supplies tag views to a list-style layout. getView reuses a TextView or builds a new one whose
 * text color and rounded background switch on the selected state, so the layout only has to toggle
 * selection to restyle a tag. The items live in an internal list that clearAndAddAll replaces as a
 * whole, and each item id is its position.
 */
package com.telnelor.wtowner.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.telnelor.wtowner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的标签适配器：每项是一个圆角文字标签，选中时红框红字
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * The adapter's own list: clearAndAddAll copies the caller's items into it, so later adds or
     * removes on the caller's list show only after the next call.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled TextView is reused as is, because every view built here carries the same
        // styling; only the text is reset.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTagView();
        // String.valueOf shows the item's toString, or the text "null" for a null item.
        textView.setText(String.valueOf(mDataList.get(position)));
        return textView;
    }

    /**
     * Replaces the data and refreshes the layout (which clears its selection).
     */
    public void clearAndAddAll(List<T> dataList) {
        mDataList.clear();
        // A null list just leaves the adapter empty.
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    private TextView createTagView() {
        int red = ContextCompat.getColor(mContext, R.color.red);
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(5), ConvertUtils.dp2px(12), ConvertUtils.dp2px(5));
        // A color state list takes the first matching entry, so the selected entry must come
        // before the empty set, which matches every state.
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{red, Color.parseColor("#333333")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, tagShape(Color.WHITE, red));
        background.addState(new int[]{}, tagShape(Color.parseColor("#F5F5F5"), Color.parseColor("#DDDDDD")));
        textView.setBackground(background);
        return textView;
    }

    /**
     * A fresh drawable on each call, because the selected and the normal states need separate
     * shapes with their own fill and border colors.
     */
    private GradientDrawable tagShape(int fillColor, int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ConvertUtils.dp2px(15));
        shape.setColor(fillColor);
        shape.setStroke(ConvertUtils.dp2px(1), strokeColor);
        return shape;
    }
}
