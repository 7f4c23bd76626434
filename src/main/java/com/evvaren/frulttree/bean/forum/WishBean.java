/*
 * Parcelable data holder with ids, text, counts, a publish time and two UserInfoBean references,
 * exposed through plain getters and setters. writeToParcel and the protected Parcel constructor
 * move all 17 fields in one fixed sequence that differs from the declaration order, and CREATOR
 * rebuilds instances through that constructor. Any new field must be added to both methods at the
 * same position, because Parcel values carry no names and a mismatch shifts every later read.
 */
package com.evvaren.frulttree.bean.forum;

import android.os.Parcel;
import android.os.Parcelable;

public class WishBean implements Parcelable{

    private int id;

    private String content;

    private String photo;

    private int userId;

    private int wishId;

    private int replyWishId;

    private int isDel;

    private String publishTime;

    private int readNum;
    private int myUserId;

    private UserInfoBean userInfo;
    private UserInfoBean beRestoredUserInfo;

    private int isLick;

    private int countLick;

    private int countReply;

    private String title;

    private String thumbnail;

    public UserInfoBean getBeRestoredUserInfo() {
        return beRestoredUserInfo;
    }

    public void setBeRestoredUserInfo(UserInfoBean beRestoredUserInfo) {
        this.beRestoredUserInfo = beRestoredUserInfo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWishId() {
        return wishId;
    }

    public void setWishId(int wishId) {
        this.wishId = wishId;
    }

    public int getReplyWishId() {
        return replyWishId;
    }

    public void setReplyWishId(int replyWishId) {
        this.replyWishId = replyWishId;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(int myUserId) {
        this.myUserId = myUserId;
    }

    public int getIsLick() {
        return isLick;
    }

    public void setIsLick(int isLick) {
        this.isLick = isLick;
    }

    public int getCountLick() {
        return countLick;
    }

    public void setCountLick(int countLick) {
        this.countLick = countLick;
    }

    public int getCountReply() {
        return countReply;
    }

    public void setCountReply(int countReply) {
        this.countReply = countReply;
    }

    /**
     * Leaves int fields at 0 and object fields null until setters run.
     */
    public WishBean() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which keeps null; ints are written as raw values, so their
     * position is the only key for reading them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeString(this.photo);
        dest.writeInt(this.userId);
        dest.writeInt(this.wishId);
        dest.writeInt(this.replyWishId);
        dest.writeInt(this.isDel);
        dest.writeString(this.publishTime);
        dest.writeInt(this.readNum);
        // userInfo is written here, between readNum and myUserId, not in declaration order;
        // writeParcelable records the class name and accepts null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.myUserId);
        dest.writeInt(this.isLick);
        dest.writeInt(this.countLick);
        dest.writeInt(this.countReply);
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        // beRestoredUserInfo comes last although it is declared next to userInfo.
        dest.writeParcelable(this.beRestoredUserInfo, flags);
    }

    /**
     * Reads in exactly the sequence writeToParcel writes; reordering either method alone makes
     * fields receive each other's values.
     */
    protected WishBean(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.photo = in.readString();
        this.userId = in.readInt();
        this.wishId = in.readInt();
        this.replyWishId = in.readInt();
        this.isDel = in.readInt();
        this.publishTime = in.readString();
        this.readNum = in.readInt();
        // UserInfoBean's class loader is needed to resolve the class name written by
        // writeParcelable.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.myUserId = in.readInt();
        this.isLick = in.readInt();
        this.countLick = in.readInt();
        this.countReply = in.readInt();
        this.title = in.readString();
        this.thumbnail = in.readString();
        this.beRestoredUserInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field named CREATOR to rebuild WishBean objects, and
     * ForumEvalute passes it directly to createTypedArrayList.
     */
    public static final Creator<WishBean> CREATOR = new Creator<WishBean>() {
        @Override
        public WishBean createFromParcel(Parcel source) {
            return new WishBean(source);
        }

        @Override
        public WishBean[] newArray(int size) {
            return new WishBean[size];
        }
    };

}
