/*
 * Evaluation record passed between screens as a Parcelable. writeToParcel writes the writer, three
 * strings and three ratings in one fixed order, and the protected constructor behind CREATOR reads
 * them back in that order. The nested User is unparceled with User's own class loader.
 */
package com.evvaren.frulttree.bean.tree;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvaren.frulttree.bean.user.User;

/**
 * A goods evaluation: who wrote it, text, images (comma separated keys), time and the three star
 * ratings (goods, description, service).
 */
public class EvaluteBean implements Parcelable {

    private User user;
    private String content;
    /**
     * Kept as a single string here; nothing in this class splits the keys.
     */
    private String img;
    private String publishTime;
    /**
     * The three ratings are plain ints with no range check; whatever arrives is stored and
     * parceled unchanged.
     */
    private int goodsStarNum;
    private int goodsDescNum;
    private int goodsServerNum;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getGoodsStarNum() {
        return goodsStarNum;
    }

    public void setGoodsStarNum(int goodsStarNum) {
        this.goodsStarNum = goodsStarNum;
    }

    public int getGoodsDescNum() {
        return goodsDescNum;
    }

    public void setGoodsDescNum(int goodsDescNum) {
        this.goodsDescNum = goodsDescNum;
    }

    public int getGoodsServerNum() {
        return goodsServerNum;
    }

    public void setGoodsServerNum(int goodsServerNum) {
        this.goodsServerNum = goodsServerNum;
    }

    public EvaluteBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The User goes first, so the reader must unparcel it first. A null user is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeString(this.publishTime);
        dest.writeInt(this.goodsStarNum);
        dest.writeInt(this.goodsDescNum);
        dest.writeInt(this.goodsServerNum);
    }

    protected EvaluteBean(Parcel in) {
        // User.class.getClassLoader() lets readParcelable find User's CREATOR. Reading in any
        // order other than the writes would misplace every later field.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.content = in.readString();
        this.img = in.readString();
        this.publishTime = in.readString();
        this.goodsStarNum = in.readInt();
        this.goodsDescNum = in.readInt();
        this.goodsServerNum = in.readInt();
    }

    public static final Creator<EvaluteBean> CREATOR = new Creator<EvaluteBean>() {
        @Override
        public EvaluteBean createFromParcel(Parcel source) {
            return new EvaluteBean(source);
        }

        @Override
        public EvaluteBean[] newArray(int size) {
            return new EvaluteBean[size];
        }
    };
}
