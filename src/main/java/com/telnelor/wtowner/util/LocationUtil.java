/*
 * Process-wide singleton, created on first use by the holder class, that owns at most one
 * AMapLocationClient. startLocalService builds the client on first use, reapplies a single-fix
 * option with address lookup and starts it; each successful fix becomes a LocationBean with
 * latitude, longitude and city. The listener is read when a fix arrives, not when the request
 * starts, so replacing it in between redirects that result.
 */
package com.telnelor.wtowner.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.telnelor.wtowner.bean.LocationBean;

/**
 * 定位工具（单例）：startLocalService 开始一次定位，定位成功后把经纬度和城市交给监听；
 * stopLocalService 停止并释放定位客户端。监听只保留最后设置的一个。
 */
public class LocationUtil {

    private AMapLocationClient mLocationClient;
    private OnLocationSuncessListener mListener;

    private LocationUtil() {
    }

    public static LocationUtil getInstance() {
        return LocationUtilHolder.INSTANCE;
    }

    /**
     * Returns this so startLocalService can be chained.
     */
    public LocationUtil setOnLocationSuncessListener(OnLocationSuncessListener listener) {
        this.mListener = listener;
        return this;
    }

    public void startLocalService(Context context) {
        if (mLocationClient == null) {
            // The application context is used because the singleton outlives any single screen.
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
            mLocationClient.setLocationListener(new com.amap.api.location.AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Failed fixes are dropped; only a fix with error code 0 reaches the listener.
                    if (aMapLocation == null || aMapLocation.getErrorCode() != 0 || mListener == null) {
                        return;
                    }
                    LocationBean bean = new LocationBean();
                    bean.setLatitude(aMapLocation.getLatitude());
                    bean.setLongitude(aMapLocation.getLongitude());
                    bean.setCity(aMapLocation.getCity());
                    mListener.sucess(bean);
                }
            });
        }
        // The option is rebuilt and applied on every call, even when the client already exists.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    public void stopLocalService() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // Destroying and nulling the client makes the next startLocalService build a new one;
            // the listener is kept.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public interface OnLocationSuncessListener {
        void sucess(LocationBean locationBean);
    }

    private static class LocationUtilHolder {
        /**
         * Holder idiom: INSTANCE is created on the first getInstance call, and class
         * initialization makes that creation thread-safe.
         */
        private static final LocationUtil INSTANCE = new LocationUtil();
    }
}
