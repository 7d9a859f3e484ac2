/*
 * Holds a list of parking orders, each a flat record of a car's entry and exit, the devices and
 * images involved, discount data, prices and booking links. Getters return fields unchanged and
 * setters overwrite them, so getParkOrders exposes the bean's own list. Values come in mixed forms
 * (ints, longs, Strings and untyped Objects), so readers must convert them consistently before
 * comparing or summing.
 */
package com.lansanix.parkingmanage.bean;

import java.util.List;

public class ParkIngBillBean extends BaseResponse {

    /**
     * Null until set, so iterate only after a null check.
     */
    private List<ParkOrdersBean> parkOrders;

    public List<ParkOrdersBean> getParkOrders() {
        return parkOrders;
    }

    public void setParkOrders(List<ParkOrdersBean> parkOrders) {
        this.parkOrders = parkOrders;
    }

    public static class ParkOrdersBean {

        /**
         * The order id is a String while parkingId is an int. They are unrelated keys and need
         * different handling when matching records.
         */
        private String id;
        private int parkingId;
        private String accountId;
        private String carNum;
        /**
         * Entry and exit times are primitive longs, and an unset outTime reads 0. A duration
         * computed as outTime - inTime is therefore negative for a car with no recorded exit:
         * inTime 1000 and outTime 0 give -1000.
         */
        private long inTime;
        private long outTime;
        /**
         * Entry and exit markers are ints, not booleans, and this class does not limit them to any
         * set of values.
         */
        private int isInto;
        private int isOuted;
        private String carType;
        /**
         * Equipment ids, codes, colour, type and image names are all Objects, so any value is
         * accepted and a reader must check the runtime type before casting.
         */
        private Object inEquipmentId;
        private Object outEquipmentId;
        private Object inEquipmentCode;
        private Object outEquipmentCode;
        private Object carColor;
        private Object equipmentType;
        private String feeId;
        private Object confidence;
        private Object imageNameFromInto;
        private Object imageNameFromOut;
        private Object orderIdOut;
        private Object recordIdOut;
        /**
         * An int code that reads 0 when unset; this class does not define what its values mean.
         */
        private int status;
        private long createTime;
        private Object createBy;
        /**
         * discountPrice and discountTime are ints, so they cannot hold fractions. A value such as
         * 2.5 has to be truncated or rounded by whoever sets it.
         */
        private int discountPrice;
        private int discountTime;
        private Object discountId;
        /**
         * Kept as a String even though it reads as a yes/no flag, so compare it with equals.
         */
        private String discountIsOk;
        private Object exceptionReason;
        private Object dataType;
        private Object exceptionType;
        private Object discountFlag;
        private String isCentralCharge;
        /**
         * price is an int but totalPrice is a String, so summing them needs totalPrice parsed
         * first. Nothing here keeps totalPrice consistent with price, discountPrice or any other
         * field.
         */
        private int price;
        /**
         * The entry-type and booking fields are Objects. Their presence can only be tested against
         * null, and their type only with instanceof.
         */
        private Object inType;
        private Object bookDate;
        private Object bookOrderNo;
        private Object bookPhone;
        private String parkName;
        private String totalPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getParkingId() {
            return parkingId;
        }

        public void setParkingId(int parkingId) {
            this.parkingId = parkingId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public long getInTime() {
            return inTime;
        }

        public void setInTime(long inTime) {
            this.inTime = inTime;
        }

        public long getOutTime() {
            return outTime;
        }

        public void setOutTime(long outTime) {
            this.outTime = outTime;
        }

        public int getIsInto() {
            return isInto;
        }

        public void setIsInto(int isInto) {
            this.isInto = isInto;
        }

        public int getIsOuted() {
            return isOuted;
        }

        public void setIsOuted(int isOuted) {
            this.isOuted = isOuted;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public Object getInEquipmentId() {
            return inEquipmentId;
        }

        public void setInEquipmentId(Object inEquipmentId) {
            this.inEquipmentId = inEquipmentId;
        }

        public Object getOutEquipmentId() {
            return outEquipmentId;
        }

        public void setOutEquipmentId(Object outEquipmentId) {
            this.outEquipmentId = outEquipmentId;
        }

        public Object getInEquipmentCode() {
            return inEquipmentCode;
        }

        public void setInEquipmentCode(Object inEquipmentCode) {
            this.inEquipmentCode = inEquipmentCode;
        }

        public Object getOutEquipmentCode() {
            return outEquipmentCode;
        }

        public void setOutEquipmentCode(Object outEquipmentCode) {
            this.outEquipmentCode = outEquipmentCode;
        }

        public Object getCarColor() {
            return carColor;
        }

        public void setCarColor(Object carColor) {
            this.carColor = carColor;
        }

        public Object getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(Object equipmentType) {
            this.equipmentType = equipmentType;
        }

        public String getFeeId() {
            return feeId;
        }

        public void setFeeId(String feeId) {
            this.feeId = feeId;
        }

        public Object getConfidence() {
            return confidence;
        }

        public void setConfidence(Object confidence) {
            this.confidence = confidence;
        }

        public Object getImageNameFromInto() {
            return imageNameFromInto;
        }

        public void setImageNameFromInto(Object imageNameFromInto) {
            this.imageNameFromInto = imageNameFromInto;
        }

        public Object getImageNameFromOut() {
            return imageNameFromOut;
        }

        public void setImageNameFromOut(Object imageNameFromOut) {
            this.imageNameFromOut = imageNameFromOut;
        }

        public Object getOrderIdOut() {
            return orderIdOut;
        }

        public void setOrderIdOut(Object orderIdOut) {
            this.orderIdOut = orderIdOut;
        }

        public Object getRecordIdOut() {
            return recordIdOut;
        }

        public void setRecordIdOut(Object recordIdOut) {
            this.recordIdOut = recordIdOut;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getDiscountTime() {
            return discountTime;
        }

        public void setDiscountTime(int discountTime) {
            this.discountTime = discountTime;
        }

        public Object getDiscountId() {
            return discountId;
        }

        public void setDiscountId(Object discountId) {
            this.discountId = discountId;
        }

        public String getDiscountIsOk() {
            return discountIsOk;
        }

        public void setDiscountIsOk(String discountIsOk) {
            this.discountIsOk = discountIsOk;
        }

        public Object getExceptionReason() {
            return exceptionReason;
        }

        public void setExceptionReason(Object exceptionReason) {
            this.exceptionReason = exceptionReason;
        }

        public Object getDataType() {
            return dataType;
        }

        public void setDataType(Object dataType) {
            this.dataType = dataType;
        }

        public Object getExceptionType() {
            return exceptionType;
        }

        public void setExceptionType(Object exceptionType) {
            this.exceptionType = exceptionType;
        }

        public Object getDiscountFlag() {
            return discountFlag;
        }

        public void setDiscountFlag(Object discountFlag) {
            this.discountFlag = discountFlag;
        }

        public String getIsCentralCharge() {
            return isCentralCharge;
        }

        public void setIsCentralCharge(String isCentralCharge) {
            this.isCentralCharge = isCentralCharge;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getInType() {
            return inType;
        }

        public void setInType(Object inType) {
            this.inType = inType;
        }

        public Object getBookDate() {
            return bookDate;
        }

        public void setBookDate(Object bookDate) {
            this.bookDate = bookDate;
        }

        public Object getBookOrderNo() {
            return bookOrderNo;
        }

        public void setBookOrderNo(Object bookOrderNo) {
            this.bookOrderNo = bookOrderNo;
        }

        public Object getBookPhone() {
            return bookPhone;
        }

        public void setBookPhone(Object bookPhone) {
            this.bookPhone = bookPhone;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
