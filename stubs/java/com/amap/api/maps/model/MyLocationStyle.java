package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle: the my-location update interval and type
 * (0 shows the dot only; the other types also move the camera to it).
 */
public class MyLocationStyle {
    private long interval = 1000;
    private int myLocationType = 4;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
