/*
 * Suns.init runs here before any screen exists, because RestCreator reads the host from Suns only
 * once, on first use, and SunsToastUtils toasts on the Application stored here.
 */
package com.telnelor.wtowner;

import android.app.Application;

import com.basic.lattercore.app.Suns;
import com.blankj.utilcode.util.Utils;

/**
 * 应用入口：初始化工具库，并把接口地址（R.string.api_host）交给 Suns
 */
public class WtOwnerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Suns.init(this, getString(R.string.api_host));
    }
}
