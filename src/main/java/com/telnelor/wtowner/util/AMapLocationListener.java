/*
 * Lifecycle-driven wrapper around one lazily created AMapLocationClient that reports each result
 * either as success with the location or as error with no detail. The client is built on the first
 * ON_START and reused on later starts; ON_DESTROY destroys and nulls it and also unregisters this
 * observer so no further events arrive.
 */
package com.telnelor.wtowner.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 跟随生命周期的定位：加到 getLifecycle() 后，宿主每次 ON_START 定位一次，ON_STOP 停止，
 * ON_DESTROY 释放定位客户端。结果交给 setListener 设置的监听。
 */
public class AMapLocationListener implements LifecycleEventObserver {

    private final Context mContext;
    private AMapLocationClient mLocationClient;
    private LocationListener mListener;

    public AMapLocationListener(Context context) {
        // Keeps the application context rather than the one passed in, so this object holds no
        // reference to a host activity.
        this.mContext = context.getApplicationContext();
    }

    public void setListener(LocationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                startLocation();
                break;
            case ON_STOP:
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                }
                break;
            case ON_DESTROY:
                if (mLocationClient != null) {
                    mLocationClient.onDestroy();
                    mLocationClient = null;
                }
                // After this the instance gets no events unless added to a lifecycle again;
                // because mLocationClient is now null, a later ON_START would build a fresh
                // client.
                source.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }

    private void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationListener(new com.amap.api.location.AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A result that arrives while no listener is set is dropped, not queued.
                    if (mListener == null) {
                        return;
                    }
                    // A null result or any non-zero error code goes to error(), which carries no
                    // detail.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        mListener.success(aMapLocation);
                    } else {
                        mListener.error();
                    }
                }
            });
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One fix per start, so further results come from further ON_START events rather than
            // continuous updates.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
        }
        mLocationClient.startLocation();
    }

    public interface LocationListener {
        void success(AMapLocation aMapLocation);

        void error();
    }
}
