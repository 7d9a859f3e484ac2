package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker: a marker on the map, holding the options it was added with.
 */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
