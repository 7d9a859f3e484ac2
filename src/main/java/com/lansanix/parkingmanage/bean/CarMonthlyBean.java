/*
 * Carries a list of a user's monthly parking passes on top of the shared result code and message.
 * The nested fields have no setters and no constructor sets them, so only code that writes fields
 * directly, such as reflection-based JSON parsing, can fill them.
 */
package com.lansanix.parkingmanage.bean;

import java.util.List;

public class CarMonthlyBean extends BaseResponse {

    private List<MonthlysBean> monthlys;

    public List<MonthlysBean> getMonthlys() {
        return monthlys;
    }

    /**
     * One monthly pass. isNormal is text: "1" unpaid, "2" normal, "3" overdue. Dates are epoch
     * milliseconds.
     */
    public static class MonthlysBean {

        private String orderId;
        private String carNum;
        private String parkName;
        private String isNormal;
        /**
         * Epoch milliseconds need a long: a current time is about 1.7e12, far past the int maximum
         * of about 2.1e9.
         */
        private long startDate;
        private long endDate;
        private double monthlyPrice;

        public String getOrderId() {
            return orderId;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getParkName() {
            return parkName;
        }

        public String getIsNormal() {
            return isNormal;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public double getMonthlyPrice() {
            return monthlyPrice;
        }
    }
}
