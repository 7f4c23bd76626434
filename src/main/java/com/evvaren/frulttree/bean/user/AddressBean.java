/*
 * Delivery address moved between screens and over the bus as a Parcelable. writeToParcel flattens
 * all eleven fields in declaration order, and the protected constructor reached through CREATOR
 * reads them back in exactly that order. The region appears twice, as display names and as numeric
 * ids. Setting a name does not change the matching id, so callers must set both.
 */
package com.evvaren.frulttree.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address; isDefault is 1 for the user's default address. Passed as a Parcelable and
 * posted on RxBus when one is picked.
 */
public class AddressBean implements Parcelable {

    private int id;
    private String name;
    private String phone;
    private String address;
    /**
     * An int flag rather than a boolean, so it is written and read with writeInt and readInt like
     * the ids.
     */
    private int isDefault;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Numeric region ids; they default to 0 while unset, since they are primitives.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public AddressBean() {
    }

    @Override
    public int describeContents() {
        // 0: no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: int, three strings, int, three strings, three ints. Any
        // change here must be made at the same position in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeInt(this.isDefault);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.areaName);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeInt(this.areaId);
    }

    protected AddressBean(Parcel in) {
        // Reads mirror writeToParcel one for one. Since a Parcel has no field names, a read out of
        // place silently shifts every later value rather than failing.
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.isDefault = in.readInt();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.areaName = in.readString();
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.areaId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the bean from a Parcel or to
     * size an array of them.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
