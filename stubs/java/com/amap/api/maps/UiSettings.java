package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings: keeps the settings the app makes (nothing is drawn or touched).
 */
public class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean scrollGesturesEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
