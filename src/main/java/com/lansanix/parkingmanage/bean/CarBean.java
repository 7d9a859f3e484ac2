/*
 * Holds a list of vehicle entries on top of what BaseResponse carries, with each entry kept as a
 * nested Serializable record of text fields. The outer getter and setter pass the same List
 * reference in and out, so a caller that edits the returned list changes the bean's own state.
 */
package com.lansanix.parkingmanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and its entries implement Serializable without declaring a serialVersionUID, so
 * Java derives one from the class shape. Adding or removing a field then stops older serialized
 * instances from being read back.
 */
public class CarBean extends BaseResponse implements Serializable {

    /**
     * Stays null until setCarList is called, so callers must check for null before iterating.
     */
    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    /**
     * Every field in an entry is a String, and none is checked or converted when it is set or
     * read.
     */
    public static class CarListBean implements Serializable {

        private String carNumId;
        private String carNum;
        private String carNumColor;
        private String carIcon;
        private String monthlyOrderNo;
        /**
         * This and the other flag-like fields (isLock, isStay, verifyStatus) are Strings rather
         * than booleans, so tests on them must compare text with equals, not ==.
         */
        private String isVerify;
        private String isLock;
        private String isStay;
        private String verifyStatus;

        public String getCarNumId() {
            return carNumId;
        }

        public void setCarNumId(String carNumId) {
            this.carNumId = carNumId;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCarNumColor() {
            return carNumColor;
        }

        public void setCarNumColor(String carNumColor) {
            this.carNumColor = carNumColor;
        }

        public String getCarIcon() {
            return carIcon;
        }

        public void setCarIcon(String carIcon) {
            this.carIcon = carIcon;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public String getIsLock() {
            return isLock;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public String getIsStay() {
            return isStay;
        }

        public void setIsStay(String isStay) {
            this.isStay = isStay;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public String getMonthlyOrderNo() {
            return monthlyOrderNo;
        }

        public void setMonthlyOrderNo(String monthlyOrderNo) {
            this.monthlyOrderNo = monthlyOrderNo;
        }
    }
}
