/*
 * Shows a centred popup with a phone number that opens the dialer when tapped, a banner image
 * loaded through Glide, and optional name and plate-number rows. The constructors only store
 * values. onCreate, run by the popup base when it builds the content, binds those values to the
 * views and hides any row whose text is empty.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;

public class RingUpDialog extends CenterPopupView {

    public static final String AD_SERVER = "http://ad.company.example/ad_of_server";
    public static final String AD_SL = "http://ad.company.example/ad_of_sl";
    public static final String AD_REPAIR = "http://ad.company.example/ad_of_repair";
    public static final String AD_TYRE = "http://ad.company.example/ad_of_tyre";
    public static final String AD_CARGO = "http://ad.company.example/ad_of_cargo";
    private String mTel; // 电话
    /**
     * Defaults to empty so that a constructor without a name leaves the name row hidden in
     * onCreate; mCarNum follows the same rule for the plate row.
     */
    private String mName = ""; // 名字
    private String mCarNum = ""; // 车牌号
    private String mImgPath; // 横幅图片路径
    private ImageView ivBanner;
    private LinearLayout llName;
    private LinearLayout llCarNum;
    private TextView tvName;
    private TextView tvCarNum;

    public RingUpDialog(@NonNull Context context, String tel) {
        super(context);
        mTel = tel;
    }

    public RingUpDialog(@NonNull Context context, String tel, String imgPath) {
        super(context);
        mTel = tel;
        mImgPath = imgPath;
    }

    public RingUpDialog(@NonNull Context context, String tel, String name, String carNum) {
        super(context);
        mTel = tel;
        mName = name;
        mCarNum = carNum;
    }

    public RingUpDialog(@NonNull Context context, String tel, String imgPath, String name, String carNum) {
        super(context);
        mTel = tel;
        mImgPath = imgPath;
        mName = name;
        mCarNum = carNum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ring_up;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivBanner = findViewById(R.id.iv_banner);
        // Appending the current time as a query parameter gives each opening a different URL, so
        // Glide's cache, keyed by that string, cannot return an older banner.
        Glide.with(getContext()).load(mImgPath + "?time=" + TimeUtils.getNowString()).into(ivBanner);
        TextView tvTel = findViewById(R.id.tv_tel);
        tvTel.setText(mTel);
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.dial(mTel);
            }
        });
        llName = findViewById(R.id.ll_name);
        llCarNum = findViewById(R.id.ll_carnum);
        tvName = findViewById(R.id.tv_name);
        tvCarNum = findViewById(R.id.tv_carnum);
        // TextUtils.isEmpty is true for null as well as empty text, so a null name or plate passed
        // to a constructor also hides its row instead of showing blank text.
        if (TextUtils.isEmpty(mName)) {
            llName.setVisibility(GONE);
        } else {
            tvName.setText(mName);
        }

        if (TextUtils.isEmpty(mCarNum)) {
            llCarNum.setVisibility(GONE);
        } else {
            tvCarNum.setText(mCarNum);
        }
    }

}
