/*
 * Message body passed to other screens as a Parcelable. writeToParcel writes four strings as
 * title, content, source and publishTime, and the protected constructor reads them back in that
 * order through CREATOR.
 */
package com.evvaren.frulttree.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The message itself inside a SysMessage: title, source, time and content (the content is opened
 * as a page by HtmlActivity).
 */
public class SysMessageBean implements Parcelable {

    private String title;
    /**
     * Held whole as one string; for a long page the Parcel carries all of it, and Android limits
     * how much a single transaction can hold.
     */
    private String content;
    private String source;
    private String publishTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public SysMessageBean() {
    }

    @Override
    public int describeContents() {
        // 0, because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.source);
        dest.writeString(this.publishTime);
    }

    protected SysMessageBean(Parcel in) {
        // All four fields are strings, so a swapped read would not fail but would put text in the
        // wrong field; keep this order equal to writeToParcel.
        this.title = in.readString();
        this.content = in.readString();
        this.source = in.readString();
        this.publishTime = in.readString();
    }

    public static final Creator<SysMessageBean> CREATOR = new Creator<SysMessageBean>() {
        @Override
        public SysMessageBean createFromParcel(Parcel source) {
            return new SysMessageBean(source);
        }

        @Override
        public SysMessageBean[] newArray(int size) {
            return new SysMessageBean[size];
        }
    };
}
