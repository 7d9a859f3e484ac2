package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation: a device fix with the city code of the nearest listed place,
 * or an error code (non-zero) and text when there is no fix.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String cityCode;

    AMapLocation(Location fix, String cityCode) {
        super(fix);
        this.cityCode = cityCode;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCityCode() {
        return cityCode;
    }
}
