// Stand-in for AMap's AMap (the map controller; the real one draws with a native renderer): it
// keeps the markers, polylines and camera it is given. Camera moves tell the camera listener on the
// main thread (onCameraChange, then onCameraChangeFinish); an animated move ends after the current
// main-thread work, so a listener set right after animateCamera still hears of it. Enabling the
// location layer delivers one fix from StandInLocation to the location listener on the main thread.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.location.StandInLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.9087, 116.3975), 10);
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle;

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in accessor: the polylines on the map, in the order added. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** An immediate move: the listener set now hears of it. */
    public void moveCamera(CameraUpdate update) {
        changeCamera(update, false);
    }

    /** An animated move: the listener set when it ends (on the main thread) hears of it. */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update, true);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    private void changeCamera(CameraUpdate update, final boolean animated) {
        final CameraPosition position = update.apply(cameraPosition);
        final OnCameraChangeListener listenerNow = cameraChangeListener;
        cameraPosition = position;
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = animated ? cameraChangeListener : listenerNow;
                if (listener != null) {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(StandInLocation.current());
                }
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
