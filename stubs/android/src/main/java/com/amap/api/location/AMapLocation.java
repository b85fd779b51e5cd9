// Stand-in for AMap's AMapLocation (no AMap location service here): a Location with the place
// names the app reads. The stand-in always gives a fix, so the error code is 0.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city = "";
    private String province = "";
    private String district = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    void setArea(String city, String province, String district, String address) {
        this.city = city;
        this.province = province;
        this.district = district;
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }
}
