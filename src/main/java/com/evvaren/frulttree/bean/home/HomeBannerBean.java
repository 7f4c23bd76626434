/*
 * Plain holder for one banner or ad entry, filled through its setters; id, type and rank are ints
 * that read 0 until set, and img and url are null until then.
 */
package com.evvaren.frulttree.bean.home;

/**
 * A home banner or ad slot: img is shown; type says what a tap opens (1 seckill, 3 goods id,
 * 5 sale-fruit list, other: the url page); rank places the ad slots 1-3.
 */
public class HomeBannerBean {

    private int id;
    private int type;
    private String url;
    private String img;
    private int rank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
