// Stand-in for AMap's AmapNaviType (navigation can't be had here): the travel mode the app asks for.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
