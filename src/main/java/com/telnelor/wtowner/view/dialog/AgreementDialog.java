package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.activity.AgreementRuleActivity;

/**
 * First-launch notice of the user agreement and the personal information rules. 同意 reports to
 * the listener and closes; 不同意 closes every screen, which ends the app.
 */
public class AgreementDialog extends CenterPopupView {

    private OnComfirmListener mListener = null;

    public AgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The user has to answer: neither a tap outside nor back closes the notice.
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.isDismissOnBackPressed = false;
        findViewById(R.id.tv_user_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRule("用户授权协议(公用)");
            }
        });
        findViewById(R.id.tv_privacy_rule).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRule("平台个人信息管理规则(公用)");
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onComfirm();
                }
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ActivityUtils.finishAllActivities();
            }
        });
    }

    /**
     * Opens the document screen over the splash; the notice stays open behind it.
     */
    private void showRule(String title) {
        Intent intent = new Intent(getContext(), AgreementRuleActivity.class);
        intent.putExtra("title", title);
        getContext().startActivity(intent);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public AgreementDialog setOnComfirmListener(OnComfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnComfirmListener {
        void onComfirm();
    }
}
