/*
 * Holds a list of car parks, each entry recording a position, names, a code, space counts, an
 * address and fee text. The accessors store and return values unchanged, so the list returned by
 * getParkingList is the bean's own list and edits through it change the bean.
 */
package com.lansanix.parkingmanage.bean;

import java.util.List;

public class LocationParkBean extends BaseResponse {

    /**
     * Null until setParkingList is called, so iterate only after a null check.
     */
    private List<ParkingListBean> parkingList;

    public List<ParkingListBean> getParkingList() {
        return parkingList;
    }

    public void setParkingList(List<ParkingListBean> parkingList) {
        this.parkingList = parkingList;
    }

    public static class ParkingListBean {

        /**
         * Coordinates are primitive doubles, so an entry whose position was never set reads as
         * 0.0, 0.0 rather than null. Check for that before treating it as a real position.
         */
        private double longitude;
        private double latitude;
        private String parkingName;
        private String alias;
        private String parkingCode;
        /**
         * Both counts are plain ints. Nothing here keeps surplusParkingPalce at or below
         * parkingPlaceCount, or at or above zero.
         */
        private int parkingPlaceCount;
        private int surplusParkingPalce;
        private String parkingDetailAddress;
        private int ruleType;
        /**
         * fee and freeParking are free text rather than numbers, so any arithmetic needs parsing
         * first, with handling for text that does not parse.
         */
        private String fee;
        private String freeParking;

        /**
         * An int code whose values this class does not define; it reads 0 when never set.
         */
        private int indoorOrOutdoorSign;

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getParkingCode() {
            return parkingCode;
        }

        public void setParkingCode(String parkingCode) {
            this.parkingCode = parkingCode;
        }

        public int getParkingPlaceCount() {
            return parkingPlaceCount;
        }

        public void setParkingPlaceCount(int parkingPlaceCount) {
            this.parkingPlaceCount = parkingPlaceCount;
        }

        public int getSurplusParkingPalce() {
            return surplusParkingPalce;
        }

        public void setSurplusParkingPalce(int surplusParkingPalce) {
            this.surplusParkingPalce = surplusParkingPalce;
        }

        public String getParkingDetailAddress() {
            return parkingDetailAddress;
        }

        public void setParkingDetailAddress(String parkingDetailAddress) {
            this.parkingDetailAddress = parkingDetailAddress;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFreeParking() {
            return freeParking;
        }

        public void setFreeParking(String freeParking) {
            this.freeParking = freeParking;
        }

        public int getIndoorOrOutdoorSign() {
            return indoorOrOutdoorSign;
        }

        public void setIndoorOrOutdoorSign(int indoorOrOutdoorSign) {
            this.indoorOrOutdoorSign = indoorOrOutdoorSign;
        }
    }
}
