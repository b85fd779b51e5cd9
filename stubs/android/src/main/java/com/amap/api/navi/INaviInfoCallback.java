// Stand-in for AMap's INaviInfoCallback (navigation can't be had here): the app passes null, and
// the stand-in page reports nothing.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
