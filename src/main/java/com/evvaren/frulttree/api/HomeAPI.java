/*
 * Fetches home page data: banners and adverts go through getShow with both flags false, and goods
 * types go through the plain get helper.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.base.BaseUrl;

import okhttp3.Callback;

public class HomeAPI extends API {
    public static void getBanner(Callback callback){
        API.getShow(callback,BaseUrl.BASE_URL + "banner/list",false,false);
    }
    public static void getAdvertisement(Callback callback){
        API.getShow(callback,BaseUrl.BASE_URL + "banner/advertisementList",false,false);
    }

    public static void findAllGoodsType(Callback callback){
        get(callback,BaseUrl.BASE_URL + "goods/findAllGoodsType");
    }

}
