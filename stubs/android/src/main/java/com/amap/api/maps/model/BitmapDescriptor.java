// Stand-in for AMap's BitmapDescriptor (the real map is a native renderer): the drawable resource
// an icon or texture is made from.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
