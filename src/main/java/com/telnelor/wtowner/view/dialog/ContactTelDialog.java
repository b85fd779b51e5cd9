/*
 * Shows a bottom popup with a contact's name and number. Tapping the contact row closes it and
 * opens a second confirm popup that dials the number. Both clickable views pass through
 * AntiShakeUtils, so rapid repeated taps are ignored.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;
import com.telnelor.wtowner.R;

public class ContactTelDialog extends BottomPopupView {
    private String mName,mTel,mSlNum;
    public ContactTelDialog(@NonNull Context context,String name,String tel,String slNum) {
        super(context);
        mName = name;
        mTel = tel;
        mSlNum = slNum;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContactPersonName = findViewById(R.id.tv_contact_person_name);
        TextView tvContactPersonTel = findViewById(R.id.tv_contact_person_tel);
        tvContactPersonName.setText(mName);
        tvContactPersonTel.setText(mTel);

        findViewById(R.id.ll_contact_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This popup is dismissed before the call popup is built, so only the confirmation
                // stays on screen.
                if(AntiShakeUtils.isInvalidClick(view))return;
                dismiss();
                // 呼叫弹窗
                new XPopup.Builder(getContext())
                        .maxWidth((int) (ScreenUtils.getScreenWidth() * 0.7))
                        .asConfirm("", mTel, "稍后", "呼叫", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dismiss();
                                new RxDialogShapeLoading(getContext());
                                // PhoneUtils.dial opens the dialer with the number filled in
                                // rather than placing the call itself.
                                PhoneUtils.dial(mTel);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                dismiss();
                            }
                        }, false).bindLayout(R.layout.call_to_serivce_dialog).show();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AntiShakeUtils.isInvalidClick(view))return;
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_contact_tel;
    }
}
