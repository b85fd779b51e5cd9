// Stand-in for AMap's DistanceResult (AMap's routing servers can't be reached): one DistanceItem
// per origin, in order.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items;

    DistanceResult(List<DistanceItem> items) {
        this.items = items;
    }

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
