// Stand-in for XPopup's BasePopupView (com.lxj.xpopup); a stand-in because no registry serves XPopup.
// show() adds the popup over the activity's android.R.id.content, so its views are found and
// clicked like any other view of the activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * A full-size overlay with a dimmed background and a box holding the inflated getImplLayoutId().
 * onCreate() runs once, on the first show(); a dismissed popup can be shown again.
 */
public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private final SizeLimitedLayout box;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        box = new SizeLimitedLayout(context);
        // Taps inside the box never reach the overlay's outside-tap handler.
        box.setClickable(true);
        addView(box);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** 0 means the width of the content. */
    protected int getPopupWidth() {
        return 0;
    }

    /** 0 means the height of the content. */
    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The content of the box; null leaves it empty. */
    protected View createImplView(ViewGroup container) {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, container, false);
    }

    /** Places the overlay and the box in the activity content; the default centres the box. */
    protected void onPlace(ViewGroup parent, FrameLayout.LayoutParams overlayParams, FrameLayout.LayoutParams boxParams) {
        boxParams.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (!created) {
            View impl = createImplView(box);
            if (impl != null) {
                box.addView(impl);
            }
            created = true;
            onCreate();
        }
        box.maxWidth = getMaxWidth();
        box.maxHeight = getMaxHeight();
        FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        onPlace(content, overlayParams, boxParams);
        box.setLayoutParams(boxParams);
        content.addView(this, overlayParams);
        showing = true;
        // Focus inside the popup lets it see the back key.
        setFocusableInTouchMode(true);
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            final EditText editText = findEditText(box);
            if (editText != null) {
                editText.requestFocus();
                post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The popup takes the back key; it closes only if isDismissOnBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Box that keeps its size within maxWidth/maxHeight (0 = no limit). */
    private static class SizeLimitedLayout extends FrameLayout {
        int maxWidth;
        int maxHeight;

        SizeLimitedLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            int mode = MeasureSpec.getMode(spec);
            if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) {
                return spec;
            }
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }
}
