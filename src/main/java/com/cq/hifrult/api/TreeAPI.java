/*
 * Static helpers that call a remote goods and tree-fruit service through the inherited get and
 * post methods, passing each caller's okhttp Callback straight through. Most build a HashMap of
 * string parameters and turn it into a query URL with getUrl. Several add the current user's id
 * from AuthManager. List requests either take a caller-chosen page size or send a fixed size of
 * 15.
 */
package com.cq.hifrult.api;

import android.text.TextUtils;

import com.cq.hifrult.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * TREE API 接口
 */
public class TreeAPI extends API {
    /**
     * 种树页面
     *
     * @param callback 推荐树+树分类
     */
    public static void getRecommendTree(Callback callback) {
        get(callback, "http://203.0.113.10/goods/findForRecommed");
    }

    /**
     * 获取这个分类下的树
     *
     * @param typeId
     * @param rank
     * @param callback
     */
    public static void findShopByTypeId(String goodsName, int typeId, int rank, int current, int size, Callback callback) {
        // Keys and values are all strings, because every number is turned into text by
        // concatenating it with an empty string.
        Map map = new HashMap();
        // TextUtils.isEmpty treats both null and a zero-length name as absent, so no goodsName key
        // is sent in either case.
        if (!TextUtils.isEmpty(goodsName)) {
            map.put("goodsName", goodsName);
        }
        map.put("userId", AuthManager.getId() + "");
        map.put("type", typeId + "");
        // A rank of 0 acts as "not given", and the rank key is left out. Any other value, negative
        // ones included, is sent.
        if(rank!=0){
            map.put("rank", rank + "");
        }
        map.put("current", current + "");
        map.put("size", size + "");
        get(callback, getUrl("http://203.0.113.10/goods/findShopByTypeId", map));
    }

    /**
     * 树详情
     *
     * @param rankId   商品id
     * @param callback
     */
    public static void findGoodsInfoById(int rankId, Callback callback) {
        Map map = new HashMap();
        // The argument named rankId is sent under the goodsId key.
        map.put("goodsId", rankId + "");
        map.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("http://203.0.113.10/goods/findGoodsInfoById", map));
    }

    /**
     * 收藏树
     *
     * @param goodsId
     * @param callback
     */
    public static void collect(int goodsId, Callback callback) {
        Map map = new HashMap();
        map.put("goodsId", goodsId + "");
        // This add request is a GET, with both ids in the query string.
        map.put("userId", AuthManager.getId() + "");
        get(callback, getUrl("http://203.0.113.10/collect/add", map));
    }

    /**
     * 获取收藏列表
     * @param current
     * @param callback
     */
    public static void collectList(int current, Callback callback) {
        get(callback, String.format("http://203.0.113.10/collect/getCollectListForGoods?userId=%s&current=%s&size=15", AuthManager.getId(), current));
    }

    /**
     * 显示一个商品 树/品质
     * @param goodsId
     * @param status
     * @param callback
     */
    public static void showByGoodsId(int goodsId,int status,Callback callback){
        Map map = new HashMap();
        map.put("goodsId",goodsId+"");
        // The value -1 means "leave status out". Every other value, including 0, is sent. For
        // example, showByGoodsId(5, -1, cb) sends only goodsId=5.
        if(status!=-1) {
            map.put("status", status + "");
        }
        get(callback,getUrl("http://203.0.113.10/goods/showByGoodsId",map));

    }

    /**
     * 获取树的种类
     */
    public static void getTreeAreaList(Callback callback){
        get(callback,"http://203.0.113.10/treeFruit/getTreeAreaList");
    }

    /**
     * 获取树列表
     * @param callback
     */
    public static void getSpecialGoodsList(Callback callback) {
        // This POST carries no parameters and no user id.
        post(callback, "http://203.0.113.10/goods/userGetSpecialGoodsList");
    }

    public static void getSpecialGoodsInfo(int goodsId,int sizeId,int specialId,Callback callback){
        // All three ids are always sent, even when they are zero.
        Map map = new HashMap();
        map.put("goodsId",goodsId+"");
        map.put("sizeId",sizeId+"");
        map.put("specialId",specialId+"");
        get(callback,getUrl("http://203.0.113.10/goods/getSpecialGoodsInfo",map));
    }

    public static void getFruitInfo(int goodsId,int sizeId,int saleFruitId,Callback callback){
        Map map = new HashMap();
        map.put("goodsId",goodsId+"");
        map.put("sizeId",sizeId+"");
        map.put("saleFruitId",saleFruitId+"");
        get(callback,getUrl("http://203.0.113.10/treeFruit/saleFruitInfo",map));
    }

    /**
     * Paging values go in a form-encoded POST body instead of the query string, with the size
     * fixed at 15.
     */
    public static void getSaleFrultList(int current ,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("current",current+"");
        builder.add("size",15+"");
        post(callback,"http://203.0.113.10/treeFruit/saleFruitList",builder);
    }
    public static void getMyTreePrint(int current ,Callback callback){
        // Unlike getSaleFrultList, this request is a GET and is tied to the current user's id.
        HashMap map = new HashMap();
        map.put("userId",AuthManager.getId()+"");
        map.put("current",current+"");
        map.put("size",15+"");
        get(callback,getUrl("http://203.0.113.10/treeFruit/getMyTreePrint",map));
    }
}
