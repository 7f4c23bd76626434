/*
 * Turns a Baidu location fix into a plain address record of five strings plus a stored time, which
 * is read and written back through getters and setters.
 */
package com.evvaren.frulttree.bean.location;

import com.baidu.location.BDLocation;

/**
 * The user's located address, taken from a Baidu fix and kept as JSON in SharedPreferences
 * (millTime = when it was stored).
 */
public class Location {

    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    /**
     * A milliseconds value that getInstance never sets; it reads 0 until setMillTime is called.
     */
    private long millTime;

    /**
     * Null when there is no fix.
     */
    public static Location getInstance(BDLocation bdLocation) {
        // A null fix gives null rather than an empty Location, so callers must check the result.
        if (bdLocation == null) {
            return null;
        }
        Location location = new Location();
        // Copies the five address parts from the fix one by one; latitude, longitude and other fix
        // data are not kept.
        location.setProvince(bdLocation.getProvince());
        location.setCity(bdLocation.getCity());
        location.setDistrict(bdLocation.getDistrict());
        location.setStreet(bdLocation.getStreet());
        location.setStreetNumber(bdLocation.getStreetNumber());
        return location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public long getMillTime() {
        return millTime;
    }

    public void setMillTime(long millTime) {
        this.millTime = millTime;
    }
}
