// Stand-in for AMap's DistanceSearch: AMap's routing servers can't be reached, so each origin's
// distance to the destination is computed here: the great-circle (haversine) distance, times
// StandInPlaces.DRIVING_FACTOR (1.3) for TYPE_DRIVING_DISTANCE. One item per origin, delivered later
// on the main thread with code 1000 (the listener may be set after the call).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DRIVING_DISTANCE = 1;

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final List<DistanceItem> items = new ArrayList<>();
        double factor = query.type == TYPE_DRIVING_DISTANCE ? StandInPlaces.DRIVING_FACTOR : 1;
        for (LatLonPoint origin : query.origins) {
            items.add(new DistanceItem((float) (StandInPlaces.distance(origin, query.destination) * factor)));
        }
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistanceSearched(new DistanceResult(items), StandInPlaces.CODE_OK);
                }
            }
        });
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult distanceResult, int errorCode);
    }

    /** Origins, one destination and the measuring type (TYPE_DRIVING_DISTANCE by default). */
    public static class DistanceQuery {
        List<LatLonPoint> origins = new ArrayList<>();
        LatLonPoint destination;
        int type = TYPE_DRIVING_DISTANCE;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
