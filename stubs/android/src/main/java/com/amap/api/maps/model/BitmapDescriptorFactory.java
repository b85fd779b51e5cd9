// Stand-in for AMap's BitmapDescriptorFactory (the real map is a native renderer): wraps a drawable
// resource id; nothing is decoded.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
