// Stand-in for AMap's DistanceItem (AMap's routing servers can't be reached): a distance in metres
// computed by the stand-in DistanceSearch.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
