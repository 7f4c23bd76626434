/*
 * Holds a system message record that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, with the
 * nested SysMessageBean written as a Parcelable. CREATOR is what the platform uses to rebuild
 * instances.
 */
package com.evvaren.frulttree.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class SysMessage implements Parcelable {
    private int id;
    private int userId;
    private int msgType;
    private String relationId;
    private String publishTime;
    private SysMessageBean sysMessage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public SysMessageBean getSysMessage() {
        return sysMessage;
    }

    public void setSysMessage(SysMessageBean sysMessage) {
        this.sysMessage = sysMessage;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.msgType);
        dest.writeString(this.relationId);
        dest.writeString(this.publishTime);
        // The nested message is written last, and the constructor reads it last.
        dest.writeParcelable(this.sysMessage, flags);
    }

    public SysMessage() {
    }

    /**
     * Reads the fields back in the exact order they were written: three ints, two strings, then
     * the nested bean. Reordering either side corrupts every field read after the change.
     */
    protected SysMessage(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.msgType = in.readInt();
        this.relationId = in.readString();
        this.publishTime = in.readString();
        // The class loader lets the platform locate SysMessageBean's creator while unmarshalling.
        this.sysMessage = in.readParcelable(SysMessageBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SysMessage> CREATOR = new Parcelable.Creator<SysMessage>() {
        @Override
        public SysMessage createFromParcel(Parcel source) {
            return new SysMessage(source);
        }

        @Override
        public SysMessage[] newArray(int size) {
            return new SysMessage[size];
        }
    };
}
