/*
 * Holds a list of points, each a pair of double coordinates with plain accessors.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class LocationMsg {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * These are primitive doubles, so an unset point reads as 0.0, not null, and looks the
         * same as a real zero coordinate.
         */
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
