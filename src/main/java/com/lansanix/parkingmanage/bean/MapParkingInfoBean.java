/*
 * Groups a car park's fee rule, a free-time string and a list of temporary parking rules. The fee
 * rule nests its own list of per-car-type packages, so pricing data sits at three levels: the top
 * bean, ParkFeeRuleBean and carPackageList entries. Getters return stored references directly and
 * setters keep what they are given, with no defaults, checks or copies. Many pricing fields are
 * declared as Object, so readers must test their runtime type before casting.
 */
package com.lansanix.parkingmanage.bean;

import java.util.List;

public class MapParkingInfoBean extends BaseResponse {

    /**
     * Null until set. Code that reads nested values such as getParkFeeRule().getCarPackageList()
     * must null-check each level.
     */
    private ParkFeeRuleBean parkFeeRule;
    /**
     * Kept as text, so it must be parsed before any time arithmetic.
     */
    private String freeTimes;
    private List<TempParkRuleBean> tempParkRule;

    public ParkFeeRuleBean getParkFeeRule() {
        return parkFeeRule;
    }

    public void setParkFeeRule(ParkFeeRuleBean parkFeeRule) {
        this.parkFeeRule = parkFeeRule;
    }

    public String getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(String freeTimes) {
        this.freeTimes = freeTimes;
    }

    public List<TempParkRuleBean> getTempParkRule() {
        return tempParkRule;
    }

    public void setTempParkRule(List<TempParkRuleBean> tempParkRule) {
        this.tempParkRule = tempParkRule;
    }

    /**
     * Repeats the location and capacity fields of LocationParkBean.ParkingListBean but is a
     * separate type, so values must be copied field by field between the two.
     */
    public static class ParkFeeRuleBean {

        private double longitude;
        private double latitude;
        private String parkingName;
        private String alias;
        private int parkingPlaceCount;
        private int surplusParkingPalce;
        private String parkingDetailAddress;
        /**
         * Day price and fee time are Strings, while the weekday and weekend rates below are
         * untyped Objects. A calculation that mixes them needs conversion from both forms.
         */
        private String parkingDayPrice;
        private String parkingFeeTime;
        /**
         * Any value fits in these Object fields, so a number may arrive as text or as a numeric
         * type. Check with instanceof before casting to avoid ClassCastException.
         */
        private Object workingFirstPrice;
        private Object workingFirstTime;
        private Object workingOtherTime;
        private Object workingTime;
        private Object workingOtherPrice;
        private Object workingUnitPrice;
        private Object dayMaxMoney;
        private Object weekendFirstPrice;
        private Object weekendFirstTime;
        private Object weekendTime;
        private Object weekendUnitPrice;
        /**
         * Primitive int, so an unset status reads 0 and cannot be told apart from an explicit 0.
         */
        private int packageStatus;
        private Object price;
        private Object billingDate;
        private String feeType;
        /**
         * The field's element type is the nested class carPackageList, which the getter and setter
         * spell out in full. Both names refer to the same nested type.
         */
        private List<carPackageList> carPackageList;
        private String type;

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public int getSurplusParkingPalce() {
            return surplusParkingPalce;
        }

        public void setSurplusParkingPalce(int surplusParkingPalce) {
            this.surplusParkingPalce = surplusParkingPalce;
        }

        public int getParkingPlaceCount() {
            return parkingPlaceCount;
        }

        public void setParkingPlaceCount(int parkingPlaceCount) {
            this.parkingPlaceCount = parkingPlaceCount;
        }

        public String getParkingDetailAddress() {
            return parkingDetailAddress;
        }

        public void setParkingDetailAddress(String parkingDetailAddress) {
            this.parkingDetailAddress = parkingDetailAddress;
        }

        public String getParkingDayPrice() {
            return parkingDayPrice;
        }

        public void setParkingDayPrice(String parkingDayPrice) {
            this.parkingDayPrice = parkingDayPrice;
        }

        public String getParkingFeeTime() {
            return parkingFeeTime;
        }

        public void setParkingFeeTime(String parkingFeeTime) {
            this.parkingFeeTime = parkingFeeTime;
        }

        public Object getWorkingFirstPrice() {
            return workingFirstPrice;
        }

        public void setWorkingFirstPrice(Object workingFirstPrice) {
            this.workingFirstPrice = workingFirstPrice;
        }

        public Object getWorkingFirstTime() {
            return workingFirstTime;
        }

        public void setWorkingFirstTime(Object workingFirstTime) {
            this.workingFirstTime = workingFirstTime;
        }

        public Object getWorkingTime() {
            return workingTime;
        }

        public void setWorkingTime(Object workingTime) {
            this.workingTime = workingTime;
        }

        public Object getWorkingOtherTime() {
            return workingOtherTime;
        }

        public void setWorkingOtherTime(Object workingOtherTime) {
            this.workingOtherTime = workingOtherTime;
        }

        public Object getWorkingUnitPrice() {
            return workingUnitPrice;
        }

        public void setWorkingUnitPrice(Object workingUnitPrice) {
            this.workingUnitPrice = workingUnitPrice;
        }

        public Object getWorkingOtherPrice() {
            return workingOtherPrice;
        }

        public void setWorkingOtherPrice(Object workingOtherPrice) {
            this.workingOtherPrice = workingOtherPrice;
        }

        public Object getWeekendFirstPrice() {
            return weekendFirstPrice;
        }

        public void setWeekendFirstPrice(Object weekendFirstPrice) {
            this.weekendFirstPrice = weekendFirstPrice;
        }

        public Object getWeekendFirstTime() {
            return weekendFirstTime;
        }

        public void setWeekendFirstTime(Object weekendFirstTime) {
            this.weekendFirstTime = weekendFirstTime;
        }

        public Object getWeekendTime() {
            return weekendTime;
        }

        public void setWeekendTime(Object weekendTime) {
            this.weekendTime = weekendTime;
        }

        public Object getWeekendUnitPrice() {
            return weekendUnitPrice;
        }

        public void setWeekendUnitPrice(Object weekendUnitPrice) {
            this.weekendUnitPrice = weekendUnitPrice;
        }

        public Object getDayMaxMoney() {
            return dayMaxMoney;
        }

        public void setDayMaxMoney(Object dayMaxMoney) {
            this.dayMaxMoney = dayMaxMoney;
        }

        public int getPackageStatus() {
            return packageStatus;
        }

        public void setPackageStatus(int packageStatus) {
            this.packageStatus = packageStatus;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public Object getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(Object billingDate) {
            this.billingDate = billingDate;
        }

        public List<MapParkingInfoBean.ParkFeeRuleBean.carPackageList> getCarPackageList() {
            return carPackageList;
        }

        public void setCarPackageList(List<MapParkingInfoBean.ParkFeeRuleBean.carPackageList> carPackageList) {
            this.carPackageList = carPackageList;
        }

        /**
         * Nested class with a lower-case name, used as the element type of the carPackageList
         * field above.
         */
        public static class carPackageList {
            /**
             * These two fields have package access rather than private, so code in this package
             * can read or change them without going through the accessors.
             */
            String carType;
            /**
             * The package price is text, unlike the double price in TempParkRuleBean, so comparing
             * the two needs parsing first.
             */
            String carPackagePrice;

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getCarPackagePrice() {
                return carPackagePrice;
            }

            public void setCarPackagePrice(String carPackagePrice) {
                this.carPackagePrice = carPackagePrice;
            }
        }
    }

    /**
     * Holds one temporary-parking rate per car type. Nothing here stops two entries from sharing a
     * carType, so a lookup must decide which entry wins.
     */
    public static class TempParkRuleBean {

        private String carType;
        /**
         * Primitive double, defaulting to 0.0 when never set, which cannot be told apart from a
         * zero rate.
         */
        private double price;

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
