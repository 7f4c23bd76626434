/*
 * Sends shopping cart requests for the signed-in user. Adding, editing and deleting post form
 * bodies that carry the user id, and listing is a GET with the id in the query.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import okhttp3.Callback;
import okhttp3.FormBody;

public class CartAPI extends API {
    //加入购物车
    public static void addCart(int goodsId, int goodsSizeId, int num, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("goodsId", goodsId + "");
        // The goods size id is sent under the key sizeId, not goodsSizeId.
        builder.add("sizeId", goodsSizeId + "");
        builder.add("num", num + "");
        builder.add("userId", AuthManager.getId() + "");
        post(callback, BaseUrl.BASE_URL + "shoppingCart/add", builder);
    }

    //购物车列表
    public static void getCartList(Callback callback) {
        get(callback, String.format(BaseUrl.BASE_URL + "shoppingCart/list?userId=%s",AuthManager.getId()));
    }

    //编辑购物车
    public static void getCartEdit(int id, int num, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id + "");
        // num is sent as given, with no check for zero or negative values.
        builder.add("num", num + "");
        builder.add("userId", AuthManager.getId() + "");
        post(callback, BaseUrl.BASE_URL + "shoppingCart/edit", builder);
    }

    //删除购物车
    public static void delMore(String ids, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // ids is a single string, so the caller must already join several cart ids into it; no
        // format is applied here.
        builder.add("ids",ids+"");
        builder.add("userId",AuthManager.getId()+"");
        post(callback, BaseUrl.BASE_URL + "shoppingCart/delMore", builder);
    }
}
