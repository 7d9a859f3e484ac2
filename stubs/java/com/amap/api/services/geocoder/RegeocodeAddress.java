package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

/**
 * Stand-in for AMap's RegeocodeAddress: the address of the nearest listed place.
 */
public class RegeocodeAddress {
    private final PoiItem place;

    RegeocodeAddress(PoiItem place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.getProvinceName() + place.getCityName() + place.getAdName() + place.getSnippet() + place.getTitle();
    }

    public String getCity() {
        return place.getCityName();
    }
}
