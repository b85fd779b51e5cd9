/*
 * Shows a centered popup with an invoicing notice whose last sentence is highlighted in red
 * through HTML, and reports confirmation to a registered listener. The confirm tap reports
 * "success" and closes the popup only when a listener has been set beforehand; without one, the
 * tap does nothing.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnelor.wtowner.R;

/**
 * @Describe 获取开票
 */
public class GetInvoiceDialog extends CenterPopupView {
    public GetInvoiceDialog(@NonNull Context context) {
        super(context);
    }

    private onCallBackListener callBackListener;

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces repeated taps, so an ignored click returns before the listener can run
                // twice.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Dismissal sits inside the null check, so without a listener the popup stays
                // open.
                if (callBackListener != null) {
                    callBackListener.onCallBack("success");
                    dismiss();
                }
            }
        });

        TextView tvContent = findViewById(R.id.tv_content);
        // Html.fromHtml renders the font tag, so only the final sentence appears in red.
        tvContent.setText(Html.fromHtml("开具发票功能仅对企业用户开放。根据《网络平台道路货物运输经营服务指南》要求：平台以承运人身份承运，开具9%运输类增值税专票发票。" +
                "<font color='#F53B3B'>运费仅支持公对公打款。</font>"));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_get_invoice;
    }

    @Override
    protected int getMaxWidth() {
        // A popupInfo.maxWidth of zero means no width was configured, so the popup falls back to
        // 70% of the window width, e.g. a 1080 px window gives 756 px.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * .7f) : popupInfo.maxWidth;
    }

    /**
     * Replaces any earlier listener and must be called before the confirm tap to take effect.
     */
    public void setCallBackListener(onCallBackListener listener) {
        this.callBackListener = listener;
    }

    public interface onCallBackListener {
        void onCallBack(String e);
    }
}
