/*
 * Carries a list of booking orders, each a flat record of identifiers, parking and fee values,
 * timestamps and status codes. Getters return the stored field itself and setters store the given
 * value with no checks, conversion or copying, so values read back are exactly those last set.
 * Fields typed as Object accept any value and give the compiler no type information.
 */
package com.lansanix.parkingmanage.bean;

import java.util.List;

/**
 * 车辆预约列表
 */
public class CarSubscriptionListBean extends BaseResponse {

    /**
     * Null until set. getBookParkingOrders hands out this same list, so changes made through it
     * are seen by every holder of the bean.
     */
    private List<BookParkingOrdersBean> bookParkingOrders;

    public List<BookParkingOrdersBean> getBookParkingOrders() {
        return bookParkingOrders;
    }

    public void setBookParkingOrders(List<BookParkingOrdersBean> bookParkingOrders) {
        this.bookParkingOrders = bookParkingOrders;
    }

    /**
     * Unlike the entries in CarBean, this class does not implement Serializable. Java
     * serialization of a non-empty list of these would therefore throw NotSerializableException.
     */
    public static class BookParkingOrdersBean {

        /**
         * The numeric id is an int while bookOrderNo is text; they are separate identifiers, and
         * neither is derived from the other here.
         */
        private int id;
        private String bookOrderNo;
        /**
         * Times here are primitive longs, so an unset value reads as 0 and cannot be told apart
         * from a real zero. This class fixes no unit for them.
         */
        private long createTime;
        private String parkId;
        private String parkName;
        private long bookTime;
        /**
         * Declared as Object, so any value may be stored and a reader must check its runtime type
         * before casting. The same holds for inTime, the cancel fields, refundAmt, parkOrderId and
         * payTime.
         */
        private Object userName;
        private String userPhone;
        private String userCarNum;
        /**
         * Amounts are doubles, and nothing here ties totalPrice to serviceFee plus parkFee. Adding
         * doubles can drift: 0.1 + 0.2 gives 0.30000000000000004, so compare totals with a
         * tolerance or through BigDecimal.
         */
        private double totalPrice;
        private double serviceFee;
        private double parkFee;
        /**
         * Status codes are kept as raw Strings and are not checked against any set of allowed
         * values here.
         */
        private String bookStatus;
        private String inStatus;
        private Object inTime;
        private Object cancelNo;
        private Object cancelTime;
        private Object refundAmt;
        private Object cancelStatus;
        private Object parkOrderId;
        /**
         * Like the other times, validTime defaults to 0 when it is never set.
         */
        private long validTime;
        private String estateId;
        private Object payTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBookOrderNo() {
            return bookOrderNo;
        }

        public void setBookOrderNo(String bookOrderNo) {
            this.bookOrderNo = bookOrderNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public long getBookTime() {
            return bookTime;
        }

        public void setBookTime(long bookTime) {
            this.bookTime = bookTime;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserCarNum() {
            return userCarNum;
        }

        public void setUserCarNum(String userCarNum) {
            this.userCarNum = userCarNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public double getParkFee() {
            return parkFee;
        }

        public void setParkFee(double parkFee) {
            this.parkFee = parkFee;
        }

        public String getBookStatus() {
            return bookStatus;
        }

        public void setBookStatus(String bookStatus) {
            this.bookStatus = bookStatus;
        }

        public String getInStatus() {
            return inStatus;
        }

        public void setInStatus(String inStatus) {
            this.inStatus = inStatus;
        }

        public Object getInTime() {
            return inTime;
        }

        public void setInTime(Object inTime) {
            this.inTime = inTime;
        }

        public Object getCancelNo() {
            return cancelNo;
        }

        public void setCancelNo(Object cancelNo) {
            this.cancelNo = cancelNo;
        }

        public Object getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(Object cancelTime) {
            this.cancelTime = cancelTime;
        }

        public Object getRefundAmt() {
            return refundAmt;
        }

        public void setRefundAmt(Object refundAmt) {
            this.refundAmt = refundAmt;
        }

        public Object getCancelStatus() {
            return cancelStatus;
        }

        public void setCancelStatus(Object cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

        public Object getParkOrderId() {
            return parkOrderId;
        }

        public void setParkOrderId(Object parkOrderId) {
            this.parkOrderId = parkOrderId;
        }

        public long getValidTime() {
            return validTime;
        }

        public void setValidTime(long validTime) {
            this.validTime = validTime;
        }

        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }
    }
}
