/*
 * Shows a centered popup for one order item that lets the user dial the shipper's phone and open a
 * route to the loading or unloading place. The constructor stores the item. onCreate runs when the
 * popup library builds the content view; it fills the three text views from the item and wires
 * their clicks. The item must therefore be non-null before the popup is shown.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.util.AppUtil;

public class CallPhoneDialog extends CenterPopupView {
    private TextView tvTel,tvXie,tvZhuang;
    private OrderMsg.ListBean mInfo;
    public CallPhoneDialog(@NonNull Context context, OrderMsg.ListBean item) {
        super(context);
        this.mInfo = item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps, as judged by AntiShakeUtils, before closing.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                dismiss();
            }
        });
        tvZhuang=findViewById(R.id.tv_zhuang);
        tvXie=findViewById(R.id.tv_xie);
        tvTel=findViewById(R.id.tv_tel);
        tvTel.setText(mInfo.getShipper_tel());
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(mInfo.getShipper_tel());
            }
        });
        // Prefers the detailed loading address; when it is empty, falls back to "city-county", so
        // city A and county B give "A-B".
        tvZhuang.setText(TextUtils.isEmpty(mInfo.getCase_info())?mInfo.getCase_city_name()+"-"+mInfo.getCase_county_name():mInfo.getCase_info());
        tvXie.setText(TextUtils.isEmpty(mInfo.getAim_info())?mInfo.getAim_city_name()+"-"+mInfo.getAim_county_name():mInfo.getAim_info());
        // A latitude of "" or "0" counts as no coordinates, and the label keeps whatever enabled
        // state and color the layout gives it. Otherwise the label is enabled and shown in blue as
        // a tappable route link.
        if (!"".equals(mInfo.getCase_lat()) && !"0".equals(mInfo.getCase_lat()) ){
            tvZhuang.setEnabled(true);
            tvZhuang.setTextColor(getContext().getResources().getColor(R.color.blue));
        }
        if (!"".equals(mInfo.getAim_lat()) && !"0".equals(mInfo.getAim_lat()) ){
            tvXie.setEnabled(true);
            tvXie.setTextColor(getContext().getResources().getColor(R.color.blue));
        }

        // Passes the stored detailed address and coordinates, not the fallback text shown in the
        // label.
        tvZhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.showRoute(getContext(),mInfo.getCase_info(),mInfo.getCase_lat(),mInfo.getCase_lng());
            }
        });
        tvXie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.showRoute(getContext(),mInfo.getAim_info(),mInfo.getAim_lat(),mInfo.getAim_lng());
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Uses 90% of the window width unless a max width was configured; a 1080 px window gives
        // 972.
        return popupInfo.maxWidth==0? (int) (XPopupUtils.getWindowWidth(getContext())*.9f):popupInfo.maxWidth;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_call_phone;
    }
}
