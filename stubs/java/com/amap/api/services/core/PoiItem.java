package com.amap.api.services.core;

/**
 * Stand-in for AMap's PoiItem: one place of the stand-in's place list.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String cityCode;
    private final String adName;
    private final LatLonPoint latLonPoint;

    /**
     * Package-private and taking all six text fields plus the point, unlike AMap's public
     * PoiItem(id, point, title, snippet) constructor.
     */
    PoiItem(String title, String snippet, String provinceName, String cityName, String cityCode,
            String adName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
