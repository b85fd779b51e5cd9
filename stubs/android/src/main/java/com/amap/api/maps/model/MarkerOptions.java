// Stand-in for AMap's MarkerOptions (the real map is a native renderer): the app adds markers with
// default options only.
package com.amap.api.maps.model;

public class MarkerOptions {
}
