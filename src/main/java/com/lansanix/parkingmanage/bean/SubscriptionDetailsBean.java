/*
 * Holds the response for one booking: a single BookInfoBean nested under bookInfo, alongside the
 * fields of BaseResponse. Gson maps JSON keys onto the fields by name, so names must keep matching
 * the server's keys. Fields typed Object accept whatever JSON value arrives: Gson gives a String,
 * a Double for any number, a map for an object, or null, so readers must check the runtime type
 * before casting. Primitive fields fall back to 0 or 0.0 when their key is absent.
 */
package com.lansanix.parkingmanage.bean;

public class SubscriptionDetailsBean extends BaseResponse {

    /**
     * Null when the response has no bookInfo key; read it through a null check.
     */
    private BookInfoBean bookInfo;

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * Unlike ParkNearbyBean.ParkingListBean, this class does not implement Serializable, so it
     * cannot be passed where a Serializable is required.
     */
    public static class BookInfoBean {

        /**
         * Parsed as an int; a value above Integer.MAX_VALUE in the JSON makes Gson fail the whole
         * parse rather than wrap around.
         */
        private int id;
        private String bookOrderNo;
        /**
         * Times are plain long numbers as sent by the server; this class does no conversion, and a
         * missing key reads as 0.
         */
        private long createTime;
        private String parkId;
        private String parkName;
        private long bookTime;
        /**
         * Typed Object, so a numeric value here comes back as a Double, e.g. 12 becomes 12.0, not
         * an Integer.
         */
        private Object userName;
        private String userPhone;
        private String userCarNum;
        /**
         * Amounts are doubles exactly as sent; this bean does not relate totalPrice to serviceFee
         * or parkFee, so each must be read on its own.
         */
        private double totalPrice;
        private double serviceFee;
        private double parkFee;
        /**
         * Status fields are kept as raw strings; their allowed values are set by the server and
         * are not checked here.
         */
        private String bookStatus;
        private String inStatus;
        private Object inTime;
        private Object cancelNo;
        private Object cancelTime;
        /**
         * Like the other Object fields, this may be null, a String or a Double depending on the
         * JSON, so check instanceof before using it as a number.
         */
        private Object refundAmt;
        private String cancelStatus;
        private Object parkOrderId;
        private long validTime;
        private String estateId;
        private long payTime;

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

        public String getCancelStatus() {
            return cancelStatus;
        }

        public void setCancelStatus(String cancelStatus) {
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

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }
    }
}
