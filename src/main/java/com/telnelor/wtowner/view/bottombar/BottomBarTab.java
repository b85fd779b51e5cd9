/*
 * Builds one bottom-navigation tab in code: a 24 dp icon above an 11 sp label, centred in a
 * vertical LinearLayout with 5 dp top and bottom padding. The overridden setSelected sets the
 * colour of both the icon and the label from the selection state, and the tab keeps a position
 * number for the bar that holds it.
 */
package com.telnelor.wtowner.view.bottombar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.telnelor.wtowner.R;

/**
 * 底部导航的单个标签：上图标下文字，选中为红色，未选中为灰色
 */
public class BottomBarTab extends LinearLayout {

    private ImageView mIcon;
    private TextView mTitle;
    /**
     * Stays -1 until the holding bar assigns a position through setTabPosition.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = ConvertUtils.dp2px(5);
        setPadding(0, padding, 0, padding);

        mIcon = new ImageView(context);
        int size = ConvertUtils.dp2px(24);
        mIcon.setImageResource(icon);
        addView(mIcon, new LayoutParams(size, size));

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = ConvertUtils.dp2px(2);
        addView(mTitle, titleParams);

        // Runs only after both children exist, because setSelected tints mIcon and mTitle; a new
        // tab starts gray.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // One colour resource serves both the icon filter and the text, so icon and label always
        // change together.
        int color = ContextCompat.getColor(getContext(), selected ? R.color.red : R.color.gray_999);
        mIcon.setColorFilter(color);
        mTitle.setTextColor(color);
    }

    void setTabPosition(int position) {
        mTabPosition = position;
    }

    int getTabPosition() {
        return mTabPosition;
    }
}
