package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MarkerOptions: keeps what the app sets on a marker.
 */
public class MarkerOptions {
    private LatLng position;
    private String title;
    /**
     * Unlike AMap's MarkerOptions, this stub has no getters for icon, draggable or flat.
     */
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
