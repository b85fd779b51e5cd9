/*
 * Both load methods pass the key through toUrl, which turns an empty key into null, keeps a full
 * http(s) address unchanged, and otherwise joins the stored base address and the key with exactly
 * one slash.
 */
package com.telnelor.wtowner.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;

/**
 * 图片加载：服务器给的图片 key 拼上启动时 get_para 下发的图片地址（IMG_HTTP_ADDR），完整 http(s) 地址原样加载
 */
public class ImageUtils {

    public static void load(String key, ImageView imageView, Context context) {
        Glide.with(context).load(toUrl(key)).into(imageView);
    }

    /**
     * 加载中、失败或 key 为空时显示默认头像
     */
    public static void loadWithDefault(String key, ImageView imageView, Context context) {
        Glide.with(context).load(toUrl(key))
                .placeholder(R.drawable.defaultcpimg)
                .error(R.drawable.defaultcpimg)
                .fallback(R.drawable.defaultcpimg)
                .into(imageView);
    }

    /**
     * Empty key gives null, so Glide shows the fallback (or clears the view).
     */
    private static String toUrl(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        // With no stored address the bare key is returned as it came in.
        String addr = SPUtils.getInstance().getString(SunsType.IMG_HTTP_ADDR.name());
        if (TextUtils.isEmpty(addr)) {
            return key;
        }
        if (!addr.startsWith("http://") && !addr.startsWith("https://")) {
            addr = "http://" + addr;
        }
        if (addr.endsWith("/")) {
            addr = addr.substring(0, addr.length() - 1);
        }
        return addr + (key.startsWith("/") ? key : "/" + key);
    }
}
