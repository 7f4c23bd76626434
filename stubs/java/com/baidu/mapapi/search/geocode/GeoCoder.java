// Stand-in for Baidu map's GeoCoder: a local map server. geocode answers on the listener, on the
// main thread: a non-empty address in a non-empty city gets a location made from the text (the
// same text always gives the same point, inside 21-42N, 98-122E); anything else gets
// SearchResult.ERRORNO.RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        if (TextUtils.isEmpty(option.city) || TextUtils.isEmpty(option.address)
                || option.address.trim().isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int hash = (option.city + "|" + option.address).hashCode();
            // Baidu's server looks the address up, but this stub derives the point from the text's
            // hash. For example, low 16 bits of 0x8000 give latitude 21 + 32768 × 21 / 65536 =
            // 31.5.
            double latitude = 21 + (hash & 0xFFFF) * 21.0 / 0x10000;
            double longitude = 98 + ((hash >>> 16) & 0xFFFF) * 24.0 / 0x10000;
            result.setLocation(new LatLng(Math.round(latitude * 1e6) / 1e6, Math.round(longitude * 1e6) / 1e6));
        }
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
