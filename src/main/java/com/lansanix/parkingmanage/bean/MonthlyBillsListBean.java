/*
 * Wraps a list of monthly bills in summary form, each entry holding order id, park, plate, apply
 * time and price, next to the shared result code and message.
 */
package com.lansanix.parkingmanage.bean;

import java.util.List;

public class MonthlyBillsListBean extends BaseResponse {

    private List<MonthlyBillsBean> monthlyBills;

    public List<MonthlyBillsBean> getMonthlyBills() {
        return monthlyBills;
    }

    /**
     * One bill; applyTime and monthlyPrice are shown as the text they come in.
     */
    public static class MonthlyBillsBean {

        /**
         * orderId is the only identifier in an entry, so it is what tells two bills for the same
         * car and park apart.
         */
        private String orderId;
        private String parkName;
        private String carNum;
        private String applyTime;
        private String monthlyPrice;

        public String getOrderId() {
            return orderId;
        }

        public String getParkName() {
            return parkName;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getMonthlyPrice() {
            return monthlyPrice;
        }
    }
}
