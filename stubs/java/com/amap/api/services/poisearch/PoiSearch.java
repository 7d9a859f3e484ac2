package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for AMap's PoiSearch: finds the places of the stand-in's place list whose name or address
 * holds the keyword (in the query's city when limited to it), nearest first when asked and a centre
 * is set, and reports the asked page (pages count from 0) on the main looper with code 1000.
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Filtering, sorting and paging run at once on the caller's thread and only the listener call
     * is posted, whereas AMap sends the search to its server off the calling thread.
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : PlaceList.all()) {
            boolean inCity = !query.cityLimit || query.city.isEmpty()
                    || query.city.equals(place.getCityName()) || query.city.equals(place.getCityCode());
            // Matching is a plain substring test on title or address, not AMap's server-side
            // search.
            if (inCity && (place.getTitle().contains(query.keyword) || place.getSnippet().contains(query.keyword))) {
                found.add(place);
            }
        }
        final LatLonPoint centre = query.location;
        if (query.distanceSort && centre != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(PlaceList.distance(a, centre), PlaceList.distance(b, centre));
                }
            });
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private boolean distanceSort;
        private LatLonPoint location;
        private int pageSize = 20;
        private int pageNum;

        /**
         * The type argument is dropped here; AMap's Query uses it to filter by POI category.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
