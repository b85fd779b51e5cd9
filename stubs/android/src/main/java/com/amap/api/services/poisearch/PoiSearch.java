// Stand-in for AMap's PoiSearch: AMap's servers can't be reached, so the search runs over
// StandInPlaces (keyword in name/address/type, type, city, and the bound's radius, nearest first)
// and the answer reaches the listener later on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : StandInPlaces.all()) {
            // The city here always filters the places; in AMap's PoiSearch.Query a city narrows
            // results strictly only after setCityLimit(true).
            if (StandInPlaces.matches(p, q.keyword) && StandInPlaces.matches(p, q.type)
                    && StandInPlaces.inCity(p, q.city)
                    && (b == null || StandInPlaces.distance(b.center, p.getLatLonPoint()) <= b.radius)) {
                found.add(p);
            }
        }
        if (b != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem x, PoiItem y) {
                    return Double.compare(StandInPlaces.distance(b.center, x.getLatLonPoint()),
                            StandInPlaces.distance(b.center, y.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(found.size(), (q.pageNum - 1) * q.pageSize);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + q.pageSize))));
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, StandInPlaces.CODE_OK);
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult poiResult, int resultCode);

        void onPoiItemSearched(PoiItem poiItem, int resultCode);
    }

    /** keyword, type and city; an empty value does not filter. Pages are numbered from 1. */
    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle: centre and radius in metres. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
