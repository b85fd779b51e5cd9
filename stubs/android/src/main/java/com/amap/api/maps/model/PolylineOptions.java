// Stand-in for AMap's PolylineOptions (the real map is a native renderer): points, width, colour
// and textures of a line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Width, colour and textures are stored but, unlike AMap's class, have no getters; getPoints
 * returns the live list.
 */
public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10;
    private int color;
    private List<BitmapDescriptor> customTextureList;
    private List<Integer> customTextureIndex;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> list) {
        customTextureList = list;
        return this;
    }

    public PolylineOptions setCustomTextureIndex(List<Integer> list) {
        customTextureIndex = list;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
