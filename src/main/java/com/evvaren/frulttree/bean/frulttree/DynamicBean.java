/*
 * Plain data holder with eleven fields and a getter and setter for each, which Android can flatten
 * into a Parcel and rebuild. writeToParcel emits the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two nested User
 * values are written as self-describing Parcelables, so either may be null.
 */
package com.evvaren.frulttree.bean.frulttree;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.user.User;

public class DynamicBean implements Parcelable {

    private int id;
    private int parentId;
    private int userId;
    private int treeId;
    private int sizeId;
    private int fruitId;
    private int takeNum;
    private String publishTime;
    private int type;
    /**
     * Nested User objects; unlike the int fields they default to null and stay null across a
     * Parcel round trip if never set.
     */
    private User parentUser;
    private User user;

    public User getParentUser() {
        return parentUser;
    }

    public void setParentUser(User parentUser) {
        this.parentUser = parentUser;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTreeId() {
        return treeId;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public int getFruitId() {
        return fruitId;
    }

    public void setFruitId(int fruitId) {
        this.fruitId = fruitId;
    }

    public int getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(int takeNum) {
        this.takeNum = takeNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Zero means no flag bits are set, so the flattened form is not reported as holding file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is a wire contract: nine int or String slots, then parentUser, then user.
     * Adding, removing or reordering a write here without the same change in the Parcel
     * constructor shifts every later read onto the wrong bytes. For example, swapping the first
     * two writes would load parentId into id. writeParcelable records the concrete class name
     * before the contents, and a null value is written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.parentId);
        dest.writeInt(this.userId);
        dest.writeInt(this.treeId);
        dest.writeInt(this.sizeId);
        dest.writeInt(this.fruitId);
        dest.writeInt(this.takeNum);
        dest.writeString(this.publishTime);
        dest.writeInt(this.type);
        dest.writeParcelable(this.parentUser, flags);
        dest.writeParcelable(this.user, flags);
    }

    public DynamicBean() {
    }

    /**
     * Reads in the exact sequence writeToParcel wrote. User's class loader is passed so
     * readParcelable can resolve the recorded class name for both nested values.
     */
    protected DynamicBean(Parcel in) {
        this.id = in.readInt();
        this.parentId = in.readInt();
        this.userId = in.readInt();
        this.treeId = in.readInt();
        this.sizeId = in.readInt();
        this.fruitId = in.readInt();
        this.takeNum = in.readInt();
        this.publishTime = in.readString();
        this.type = in.readInt();
        this.parentUser = in.readParcelable(User.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Android finds this public static field by its name CREATOR through reflection when
     * unmarshalling, so the name and type must stay; newArray returns a null-filled array of the
     * requested length.
     */
    public static final Parcelable.Creator<DynamicBean> CREATOR = new Parcelable.Creator<DynamicBean>() {
        @Override
        public DynamicBean createFromParcel(Parcel source) {
            return new DynamicBean(source);
        }

        @Override
        public DynamicBean[] newArray(int size) {
            return new DynamicBean[size];
        }
    };
}
