/*
 * Lets the user type a consultation or complaint, shows a live character count, and posts the text
 * to the server. onBindView sets the title and back navigation and then attaches the counter. A
 * tap on the commit button is first checked for a rapid repeat and for empty text, and only then
 * does it call Api.feedBackText, whose subscription is bound to the activity's lifecycle. On
 * success a confirm dialog opens that can't be closed by touching outside it, and its confirm
 * button finishes the activity.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

public class FeedbackActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_feed_back_text)
    EditText etFeedBackText;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.btn_feed_back_commit)
    Button btnFeedBackCommit;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        toolbarTitle.setText("咨询投诉");
        initToolbarNav(toolbar);
        initData();

    }

    /**
     * Called only from onBindView, after the views are bound, so etFeedBackText and tvTextNumber
     * are non-null here.
     */
    private void initData() {
        etFeedBackText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // s here is the whole new text, so the counter shows the total length and not the
                // size of the edit. For example, pasting "abc" into "hi" shows 5.
                tvTextNumber.setText("" + s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R.id.btn_feed_back_commit)
    void clickEvent(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Only a truly empty string is rejected. Text made only of spaces passes and is sent as
        // typed.
        if ("".equals(etFeedBackText.getText().toString())) {
            SunsToastUtils.showCenterShortToast("请填写您的意见");
            return;
        }
        // AutoDispose ties the subscription to the activity's lifecycle scope, so no callback runs
        // after that scope ends. mContext is cast to LineBaseActivity to serve as the
        // LoadingObserver host.
        Api.feedBackText(etFeedBackText.getText().toString())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String s) {
                        // The dialog width is capped at 70% of the screen width, for example 756
                        // px on a 1080 px wide screen. The empty title and the
                        // dialog_feedback_ensure layout set how the dialog looks.
                        new XPopup.Builder(mContext).dismissOnTouchOutside(false).maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7)).asConfirm("", "我们已经收到,感谢您的反馈。", "好的", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Only the confirm button leaves the screen. The cancel listener
                                // does nothing, so the form and its text stay.
                                FeedbackActivity.this.finish();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false).bindLayout(R.layout.dialog_feedback_ensure).show();
                    }

                    // This override does nothing, so after a failure the typed text is still there
                    // for another try.
                    @Override
                    public void onFail(boolean isSuccess, Object data) {

                    }
                });

    }


    @Override
    public int setLayout() {
        return R.layout.activity_feedback;
    }
}
