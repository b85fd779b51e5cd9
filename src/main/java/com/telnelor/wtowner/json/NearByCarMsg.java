/*
 * Holds a list of entries, each with seven text values such as an id, an image, an address, and
 * length, type and load descriptions. They are read and written only through accessors.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class NearByCarMsg {

    /**
     * Null until set. setList keeps the given list, so later edits to it are visible through
     * getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * These fields use short or camelCase names instead of underscores. Under JavaBeans rules,
         * getVehicleLength maps to the property vehicleLength.
         */
        private String vid;
        private String vno;
        private String img;
        private String adr;
        /**
         * Length and load are text, so numeric filters or sorting must parse them first.
         */
        private String vehicleLength;
        private String vehicleTypeDesc;
        private String loadTon;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAdr() {
            return adr;
        }

        public void setAdr(String adr) {
            this.adr = adr;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public String getVehicleTypeDesc() {
            return vehicleTypeDesc;
        }

        public void setVehicleTypeDesc(String vehicleTypeDesc) {
            this.vehicleTypeDesc = vehicleTypeDesc;
        }

        public String getLoadTon() {
            return loadTon;
        }

        public void setLoadTon(String loadTon) {
            this.loadTon = loadTon;
        }
    }
}
