package com.cq.hifrult.api;

import com.cq.hifrult.manage.AuthManager;

import okhttp3.Callback;
import okhttp3.FormBody;

public class CartAPI extends API {
    //加入购物车
    public static void addCart(int goodsId, int goodsSizeId, int num, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("goodsId", goodsId + "");
        builder.add("sizeId", goodsSizeId + "");
        builder.add("num", num + "");
        builder.add("userId", AuthManager.getId() + "");
        post(callback, "http://203.0.113.10/shoppingCart/add", builder);
    }

    //购物车列表
    public static void getCartList(Callback callback) {
        get(callback, String.format("http://203.0.113.10/shoppingCart/list?userId=%s",AuthManager.getId()));
    }

    //编辑购物车
    public static void getCartEdit(int id, int num, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id + "");
        builder.add("num", num + "");
        builder.add("userId", AuthManager.getId() + "");
        post(callback, "http://203.0.113.10/shoppingCart/edit", builder);
    }

    //删除购物车
    public static void delMore(String ids, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("ids",ids+"");
        builder.add("userId",AuthManager.getId()+"");
        post(callback, "http://203.0.113.10/shoppingCart/delMore", builder);
    }
}
