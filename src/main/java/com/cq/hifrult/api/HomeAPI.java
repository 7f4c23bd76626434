package com.cq.hifrult.api;

import okhttp3.Callback;

public class HomeAPI extends API {
    public static void getBanner(Callback callback){
        API.getShow(callback,"http://203.0.113.10/banner/list",false,false);
    }
    public static void getAdvertisement(Callback callback){
        API.getShow(callback,"http://203.0.113.10/banner/advertisementList",false,false);
    }

    public static void findAllGoodsType(Callback callback){
        get(callback,"http://203.0.113.10/goods/findAllGoodsType");
    }

}
