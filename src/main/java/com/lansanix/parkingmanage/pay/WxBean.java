/*
 * Holds the payment parameters needed by the WeChat SDK, with field names matching the JSON keys
 * that Gson reads. toPayReq copies them into the SDK's PayReq request object.
 */
package com.lansanix.parkingmanage.pay;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WxBean {

    String appid;
    String noncestr;
    String partnerid;
    String prepayid;
    String timestamp;
    String sign;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageValue instead.
     */
    @SerializedName("package")
    String packageValue;


    public WxBean(String appid, String noncestr, String partnerid, String prepayid, String timestamp, String sign, String packageValue) {
        this.appid = appid;
        this.noncestr = noncestr;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.timestamp = timestamp;
        this.sign = sign;
        this.packageValue = packageValue;
    }


    /**
     * No-argument constructor, leaving every field null until Gson or the caller fills them.
     */
    public WxBean() {

    }

    /**
     * Each lowercase field is copied unchanged into its camelCase PayReq counterpart, and null
     * values stay null.
     */
    public PayReq toPayReq() {
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packageValue;
        req.sign = sign;
        return req;
    }

    @Override
    public String toString() {
        return "WxBean{" +
                "appid='" + appid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", packageValue='" + packageValue + '\'' +
                '}';
    }
}
