/*
 * Holds one picked place: its coordinates, a title, snippet, street address and city name, all
 * fixed at construction and read back through getters; being Serializable lets it travel as a
 * single Intent or Bundle extra.
 */
package com.lansanix.parkingmanage.bean;

import java.io.Serializable;

/**
 * One place picked in the search, passed to the map as a Serializable extra.
 */
public class AddressBean implements Serializable {

    private double longitude;
    private double latitude;
    private String title;
    private String snippet;
    private String address;
    private String cityname;

    /**
     * Takes longitude before latitude, the reverse of the (latitude, longitude) order that LatLng
     * uses, so callers must not swap the first two arguments.
     */
    public AddressBean(double longitude, double latitude, String title, String snippet, String address, String cityname) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.snippet = snippet;
        this.address = address;
        this.cityname = cityname;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCityname() {
        return cityname;
    }
}
