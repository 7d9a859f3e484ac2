/*
 * Wraps the details of one monthly bill in a billInfo object next to the shared result code and
 * message; with no setters, its fields are filled only by direct field writes such as
 * reflection-based parsing.
 */
package com.lansanix.parkingmanage.bean;

public class MonthlyBillDetailsBean extends BaseResponse {

    private BillInfoBean billInfo;

    public BillInfoBean getBillInfo() {
        return billInfo;
    }

    /**
     * Every field is text shown as it comes, times included.
     */
    public static class BillInfoBean {

        private String parkName;
        /**
         * Text here, whereas MonthlyDetailsBean carries its price as an int of cents, so the two
         * cannot be compared without parsing this one first.
         */
        private String monthlyPrice;
        private String carNum;
        private String applyTime;
        private String applier;
        private String phone;
        private String createTime;
        private String payTime;

        public String getParkName() {
            return parkName;
        }

        public String getMonthlyPrice() {
            return monthlyPrice;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getApplier() {
            return applier;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
