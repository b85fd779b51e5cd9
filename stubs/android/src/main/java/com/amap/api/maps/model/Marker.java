// Stand-in for AMap's Marker (the real map is a native renderer): keeps its options (place and
// name) and the screen pixel it is pinned to, if any.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private int pixelX = -1;
    private int pixelY = -1;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    /** Pins the marker to a screen pixel of the map view. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
