// Stand-in for AMap's GeocodeQuery (AMap's servers can't be reached): address text and an
// optional city for the stand-in GeocodeSearch.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
