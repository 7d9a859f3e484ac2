package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's GeocodeResult (forward geocoding; the app never asks for it).
 */
public class GeocodeResult {
}
