// Stand-in for AMap's AMapLocationListener (no AMap location service here): receives the fixes of
// the stand-in AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
