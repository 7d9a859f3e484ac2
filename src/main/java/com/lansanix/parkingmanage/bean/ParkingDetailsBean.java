/*
 * Wraps one parking order's details in parkInfo next to the shared result code and message. All
 * nine fields are display text with no setters, so they are filled only by direct field writes,
 * and none of them is parsed or checked here.
 */
package com.lansanix.parkingmanage.bean;

public class ParkingDetailsBean extends BaseResponse {

    private ParkInfoBean parkInfo;

    public ParkInfoBean getParkInfo() {
        return parkInfo;
    }

    /**
     * Every field is text shown as it comes; extraStartTime and extraTime are set only when the
     * order ran over time.
     */
    public static class ParkInfoBean {

        private String parkName;
        private String totalPrice;
        private String carNum;
        private String inTime;
        /**
         * parkTime is a text duration and inTime a text time, so any end time worked out from them
         * needs both parsed first.
         */
        private String parkTime;
        private String extraStartTime;
        private String extraTime;
        private String createTime;
        private String finishTime;

        public String getParkName() {
            return parkName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getInTime() {
            return inTime;
        }

        public String getParkTime() {
            return parkTime;
        }

        public String getExtraStartTime() {
            return extraStartTime;
        }

        public String getExtraTime() {
            return extraTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFinishTime() {
            return finishTime;
        }
    }
}
