// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup); a stand-in because no registry serves XPopup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, content, cancel and confirm. A layout given to bindLayout() is searched for views with
 * the ids named tv_title, tv_content, tv_cancel and tv_confirm (each optional). Without
 * bindLayout() a plain layout with those four parts is built.
 * An empty title or content hides that view; null or empty button texts keep the layout's text.
 * Cancel calls OnCancelListener, confirm calls OnConfirmListener; both then dismiss.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private int bindLayoutId;
    private TextView tvTitle, tvContent, tvCancel, tvConfirm;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    public ConfirmPopupView bindLayout(@LayoutRes int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        if (bindLayoutId != 0) {
            return super.createImplView(container);
        }
        // Without bindLayout the real class inflates its own bundled XML layout. Here a plain
        // white vertical LinearLayout is built in code instead, with unstyled TextViews and fixed
        // button texts. None of the real default layout's styling or dividers appear.
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        layout.setPadding(pad, pad, pad, pad);
        tvTitle = text(context, 18);
        tvContent = text(context, 15);
        layout.addView(tvTitle);
        layout.addView(tvContent);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        tvCancel = text(context, 15);
        tvCancel.setText("取消");
        tvConfirm = text(context, 15);
        tvConfirm.setText("确定");
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        layout.addView(buttons);
        return layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tvTitle = find("tv_title");
            tvContent = find("tv_content");
            tvCancel = find("tv_cancel");
            tvConfirm = find("tv_confirm");
        }
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(GONE);
            } else {
                tvTitle.setText(title);
            }
        }
        if (tvContent != null) {
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(GONE);
            } else {
                tvContent.setText(content);
            }
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }
            if (isHideCancel) {
                tvCancel.setVisibility(GONE);
            }
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    // This always dismisses after the listener. The real popup dismisses here only
                    // when its autoDismiss option is on, and this PopupInfo has no such option.
                    dismiss();
                }
            });
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tvConfirm.setText(confirmText);
            }
            tvConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    // As with cancel, this always dismisses after the listener, with no
                    // autoDismiss check as the real popup has.
                    dismiss();
                }
            });
        }
    }

    /** The app's id of that name, looked up in the bound layout. */
    private TextView find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (TextView) findViewById(id);
    }

    private TextView text(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(dp(8), dp(8), dp(8), dp(8));
        return textView;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
