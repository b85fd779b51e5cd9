// Stand-in for AMap's GeocodeSearch: AMap's servers can't be reached, so both lookups answer from
// StandInPlaces, later on the main thread (the listener may be set after the call).
// Address → point: the finest level the text names (a place's name, else its city + district,
// else its city) gives the centre of the matching places. Point → address: the area of the nearest
// place, however far. No match answers StandInPlaces.CODE_NO_RESULT.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's own system. */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String text = query.locationName == null ? "" : query.locationName;
        int bestLevel = 0;
        List<PoiItem> best = new ArrayList<>();
        for (PoiItem p : StandInPlaces.all()) {
            if (!StandInPlaces.inCity(p, query.city)) {
                continue;
            }
            String city = p.getCityName().replace("市", "");
            int level = text.contains(p.getTitle()) ? 3
                    : !text.contains(city) ? 0 : text.contains(p.getAdName()) ? 2 : 1;
            if (level > bestLevel) {
                bestLevel = level;
                best.clear();
            }
            if (level == bestLevel && level > 0) {
                best.add(p);
            }
        }
        final List<GeocodeAddress> addresses = new ArrayList<>();
        if (!best.isEmpty()) {
            double lat = 0, lng = 0;
            for (PoiItem p : best) {
                lat += p.getLatLonPoint().getLatitude() / best.size();
                lng += p.getLatLonPoint().getLongitude() / best.size();
            }
            addresses.add(new GeocodeAddress(new LatLonPoint(lat, lng)));
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, addresses.isEmpty() ? StandInPlaces.CODE_NO_RESULT : StandInPlaces.CODE_OK);
                }
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (PoiItem p : StandInPlaces.all()) {
            double d = StandInPlaces.distance(query.point, p.getLatLonPoint());
            if (d <= nearestDistance) {
                nearest = p;
                nearestDistance = d;
            }
        }
        final RegeocodeResult result = new RegeocodeResult(nearest == null ? null
                : new RegeocodeAddress(nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName()));
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, result.getRegeocodeAddress() == null
                            ? StandInPlaces.CODE_NO_RESULT : StandInPlaces.CODE_OK);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode);

        void onGeocodeSearched(GeocodeResult geocodeResult, int rCode);
    }
}
