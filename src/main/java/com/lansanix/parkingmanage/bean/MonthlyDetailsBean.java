/*
 * Wraps one monthly order in orderInfo next to the shared result code and message, with typed
 * price and time fields rather than display text; with no setters, fields are filled only by
 * direct field writes.
 */
package com.lansanix.parkingmanage.bean;

public class MonthlyDetailsBean extends BaseResponse {

    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * price is in cents; applyTime is epoch milliseconds.
     */
    public static class OrderInfoBean {

        private String orderId;
        private String accountId;
        private String parkId;
        private String parkName;
        private String carNum;
        /**
         * Whole cents in an int: 12000 means 120.00, and dividing by 100 in integer arithmetic
         * would drop any cents.
         */
        private int price;
        /**
         * A long, since epoch milliseconds exceed the int range.
         */
        private long applyTime;
        private String phone;
        private String name;

        public String getOrderId() {
            return orderId;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getParkId() {
            return parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public String getCarNum() {
            return carNum;
        }

        public int getPrice() {
            return price;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }
}
