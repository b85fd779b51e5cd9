// Stand-in for AMap's AmapNaviTheme (navigation can't be had here): the page theme the app asks for.
package com.amap.api.navi;

public enum AmapNaviTheme {
    WHITE
}
