// Stand-in source of the device position for AMap's location service and the map's location
// layer (no GPS or AMap location servers here). The position comes from the system property
// "amap.location" = "lat,lng,city,province,district,address"; by default 武林广场, 杭州 (a place in
// the search stand-ins' list, so nearby searches find something).
package com.amap.api.location;

public final class StandInLocation {
    public static final String PROPERTY = "amap.location";
    public static final String DEFAULT = "30.2722,120.1636,杭州市,浙江省,拱墅区,浙江省杭州市拱墅区体育场路与延安路交叉口武林广场";

    private StandInLocation() {
    }

    /** A new fix read from the setting now. */
    public static AMapLocation current() {
        String[] f = System.getProperty(PROPERTY, DEFAULT).split(",", 6);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(f[0].trim()));
        location.setLongitude(Double.parseDouble(f[1].trim()));
        location.setTime(System.currentTimeMillis());
        location.setArea(field(f, 2), field(f, 3), field(f, 4), field(f, 5));
        return location;
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i].trim() : "";
    }
}
