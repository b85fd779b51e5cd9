/*
 * Plain holder of one position fix and its city; the coordinates stay 0 and the city stays null
 * until their setters run.
 */
package com.telnelor.wtowner.bean;

/**
 * 定位结果：经纬度与所在城市
 */
public class LocationBean {

    private double latitude;
    private double longitude;
    private String city;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
