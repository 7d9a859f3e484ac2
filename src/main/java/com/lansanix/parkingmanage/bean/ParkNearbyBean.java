/*
 * Holds the nearby-parking response: a list of ParkingListBean entries on top of whatever
 * BaseResponse carries. Gson fills both classes by field name when BaseCallBack is given this
 * class, so each field name must match the JSON key as sent, for example surplusParkingPalce;
 * renaming a field leaves it at its default. Both classes are Serializable, so an instance can go
 * through Java serialization together with its list.
 */
package com.lansanix.parkingmanage.bean;

import java.io.Serializable;
import java.util.List;

public class ParkNearbyBean extends BaseResponse implements Serializable{

    /**
     * Stays null when the response has no parkingList key, so callers need a null check before
     * iterating.
     */
    private List<ParkingListBean> parkingList;

    public List<ParkingListBean> getParkingList() {
        return parkingList;
    }

    public void setParkingList(List<ParkingListBean> parkingList) {
        this.parkingList = parkingList;
    }



    /**
     * Must stay Serializable: serializing the outer bean walks this list, and a non-serializable
     * element would make it throw NotSerializableException.
     */
    public static class ParkingListBean implements Serializable {

        /**
         * Coordinates arrive and are kept as strings; callers must parse them to use them as
         * numbers.
         */
        private String longitude;
        private String latitude;
        private String parkingName;
        private String alias;
        private String parkingCode;
        /**
         * Int counts and flags default to 0 when the key is missing, which cannot be told apart
         * from a real zero.
         */
        private int parkingPlaceCount;
        private int surplusParkingPalce;
        private String parkingDetailAddress;
        private int indoorOrOutdoorSign;
        private int ruleType;
        private String fee;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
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

        public int getIndoorOrOutdoorSign() {
            return indoorOrOutdoorSign;
        }

        public void setIndoorOrOutdoorSign(int indoorOrOutdoorSign) {
            this.indoorOrOutdoorSign = indoorOrOutdoorSign;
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
    }
}
