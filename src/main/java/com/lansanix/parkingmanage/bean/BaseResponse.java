package com.lansanix.parkingmanage.bean;

/**
 * Fields every answer carries: resultCode "000000" is success, otherwise message says why.
 */
public class BaseResponse {

    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
