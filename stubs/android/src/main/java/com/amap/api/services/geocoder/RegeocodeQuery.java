// Stand-in for AMap's RegeocodeQuery (AMap's servers can't be reached): the point to name. The
// radius and coordinate type are accepted; the stand-in works in AMap coordinates only.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
