/*
 * Wraps the Baidu LocationClient and a two-level cache of the last good fix. start configures the
 * client, registers MyLocationListener and requests a fix. Each GPS, network or offline fix
 * becomes a Location, gets a timestamp, and is written as JSON to SharedPreferences through
 * SPManager and kept in a static field. getLocation prefers this cache, memory first and then the
 * stored JSON, and falls back to the client's last known location. getmLocationDetails joins the
 * address parts into one string.
 */
package com.evvaren.frulttree.manage;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvaren.frulttree.App;
import com.evvaren.frulttree.bean.location.Location;

public class LocationManager {

    /**
     * Built once at class load from App.getInstance() and shared by every static method here.
     */
    static LocationClient mLocClient = new LocationClient(App.getInstance());
    static MyLocationListener myLocationListener = new MyLocationListener();

    public static void start() {
        // Options are applied before start so the first fix already uses them.
        initLocationClientOption(mLocClient);
        mLocClient.registerLocationListener(myLocationListener);
        mLocClient.start();
        // Requests a fix right after starting; later fixes follow the 30-second scan span set in
        // initLocationClientOption.
        mLocClient.requestLocation();
    }

    public static void stop() {
        if (null != mLocClient) {
            mLocClient.stop();
        }
    }

    /**
     * Concatenates province, city, district, street and street number with no separator, treating
     * null parts as empty. For example, parts A, null and C give "AC". getLocation runs again for
     * each part.
     */
    public static String getmLocationDetails(Context mContext) {
        StringBuffer stringBuffer = new StringBuffer();
        if (getLocation(mContext) != null) {
            String province = getLocation(mContext).getProvince();
            String city = getLocation(mContext).getCity();
            String district = getLocation(mContext).getDistrict();
            String street = getLocation(mContext).getStreet();
            String streetNumber = getLocation(mContext).getStreetNumber();
            if(province == null){
                province = "";
            }
            if(city == null){
                city = "";
            }
            if(district == null){
                district = "";
            }
            if(street == null){
                street = "";
            }
            if(streetNumber == null){
                streetNumber = "";
            }
            return province + city + district + street + streetNumber;
        } else {
            stringBuffer.append("未获取地址信息");
        }
        return stringBuffer.toString();
    }

    public static Location getLocation(Context mContext) {
        // getCacheLocation runs twice when it finds a value, and the client's last known location
        // is used only when both cache levels are empty.
        return getCacheLocation(mContext) == null ? Location.getInstance(mLocClient.getLastKnownLocation()) : getCacheLocation(mContext);
    }

    /**
     * 静态location对象，优先读取内存中的静态变量，如果没有则读缓存(缓存在sp中的json键值对)
     */
    protected static Location getCacheLocation(Context mContext) {
        // The memory copy wins and is never rechecked against the stored JSON.
        if (mLocation != null) {
            return mLocation;
        }

        // With a null default, an absent key skips parsing.
        String locationCache = null;
        try {
            locationCache = SPManager.getString(mContext, Keys.locationCache, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The parse step sits in finally, so it also runs after a read exception, with
            // locationCache still null in that case.
            if (!TextUtils.isEmpty(locationCache)) {
                Location cacheLocation = JSONObject.parseObject(locationCache, Location.class);
                // A stored fix without a city is not adopted, and mLocation stays null.
                if (cacheLocation != null && !TextUtils.isEmpty(cacheLocation.getCity())) {
                    mLocation = cacheLocation;
                }
            }
        }

        return mLocation;

    }


    /**
     * meemory cache
     */
    private static Location mLocation = null;

    /**
     * Writes the persistent copy before the memory copy.
     */
    private static void setLocationMemory(BDLocation bdLocation) {
        Location l = Location.getInstance(bdLocation);
        setLocationCache(l);//缓存json
        mLocation = l;//内存缓存
    }

    /**
     * location持久化 <br/>
     * shared cache
     *
     */
    private static synchronized void setLocationCache(Location l) {
        long now = System.currentTimeMillis();
        getCacheLocation(App.getInstance());

        // The timestamp is set on the same instance that setLocationMemory then keeps in memory,
        // so both copies carry it.
        l.setMillTime(now);
        String s = JSONObject.toJSONString(l);
        SPManager.putString(App.getInstance(), Keys.locationCache, s);

    }

    /**
     * 设置定位参数
     *
     * @param client
     */
    public static void initLocationClientOption(LocationClient client) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 设置坐标类型
        // 1000 × 30 ms, that is one fix every 30 seconds.
        option.setScanSpan(1000 * 30);// 设置扫描间隔
        option.setIsNeedAddress(true);// 设置是否需要地址信息
        option.setAddrType("all");
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setEnableSimulateGps(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        client.setLocOption(option);
    }

    public static class Keys {
        /**
         * Key under which the fix JSON is stored in SPManager's "location" preferences file.
         */
        public static String locationCache = "locationCache";
    }

    /**
     * 实现定位回调监听
     */
    public static class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS, network and offline results are cached. Any other type leaves the previous
            // fix in place.
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation) {

                LocationManager.setLocationMemory(location);
            }
        }
    }

}
