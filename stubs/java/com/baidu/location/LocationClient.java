// Stand-in for Baidu location's LocationClient: a device that stands still. start() (and
// requestLocation() while started) delivers one fix to the registered listeners on the main
// thread; stop() stops, dropping a fix not yet delivered. The fix is a network fix read from the
// System properties "frulttree.location.province", ".city", ".district", ".street",
// ".street_number", ".latitude", ".longitude" (defaults: 重庆市 重庆市 渝中区 民族路 188号,
// 29.5630, 106.5770).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;
    private BDLocation lastKnownLocation;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        // The option is stored but never read. In Baidu's client a scanSpan of 1000 ms or more
        // makes it report repeatedly, while this stub gives one fix per start() or
        // requestLocation().
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        post();
    }

    public void requestLocation() {
        if (started) {
            post();
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliverFix);
    }

    public BDLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    /** One fix at a time: a fix asked for while one waits to be delivered is that same fix. */
    private void post() {
        mainHandler.removeCallbacks(deliverFix);
        mainHandler.post(deliverFix);
    }

    private final Runnable deliverFix = () -> {
        BDLocation location = new BDLocation(BDLocation.TypeNetWorkLocation,
                Double.parseDouble(System.getProperty("frulttree.location.latitude", "29.5630")),
                Double.parseDouble(System.getProperty("frulttree.location.longitude", "106.5770")),
                System.getProperty("frulttree.location.province", "重庆市"),
                System.getProperty("frulttree.location.city", "重庆市"),
                System.getProperty("frulttree.location.district", "渝中区"),
                System.getProperty("frulttree.location.street", "民族路"),
                System.getProperty("frulttree.location.street_number", "188号"));
        lastKnownLocation = location;
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    };
}
