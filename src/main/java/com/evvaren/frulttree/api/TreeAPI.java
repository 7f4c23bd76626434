/*
 * Static request builders for goods, tree, fruit-sale and collection endpoints. Each method builds
 * a path under BaseUrl.BASE_URL plus its parameters and passes the caller's okhttp3 Callback,
 * unchanged, to the get or post helpers inherited from API; nothing is returned. Parameters reach
 * the URL in one of two ways: a HashMap handed to getUrl, or String.format into the query string.
 * Paged posts send them as a FormBody instead. User-scoped calls read AuthManager.getId() when the
 * method runs.
 */
package com.evvaren.frulttree.api;

import android.text.TextUtils;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

public class TreeAPI extends API{

    public static void getRecommendTree(okhttp3.Callback callback){
        get(callback,BaseUrl.BASE_URL + "goods/findForRecommed");
    }

    public static void getTreeListByArea(okhttp3.Callback callback){
        get(callback,BaseUrl.BASE_URL + "getTreeAreaList/getTreeListByArea");
    }

    /**
     * Paged goods query in which goodsName and rank are optional filters. For example, goodsName
     * null, type 2, rank 0, current 1 and size 10 put only userId, type, current and size into the
     * map, because both optional keys are skipped.
     */
    public static void findShopByTypeId(String goodsName,int type,int rank,int current,int size,okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        if(!TextUtils.isEmpty(goodsName))
            map.put("goodsName",goodsName);
        map.put("userId",""+ AuthManager.getId());
        map.put("type",""+type);
        // A rank of 0 means no ranking and leaves the key out; any other value, negatives
        // included, is sent.
        if(rank!=0){
            map.put("rank",""+rank);
        }
        map.put("current",""+current);
        map.put("size",""+size);
        get(callback,getUrl(BaseUrl.BASE_URL + "goods/findShopByTypeId",map));
    }

    public static void findGoodsInfoById(int goodsId,okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",""+goodsId);
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl(BaseUrl.BASE_URL + "goods/findGoodsInfoById",map));
    }

    public static void collect(int goodsId,okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",""+goodsId);
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl(BaseUrl.BASE_URL + "collect/add",map));
    }

    /**
     * Page size is fixed at 15 in the query string, and userId and current are formatted in
     * directly instead of going through getUrl.
     */
    public static void collectList(int current,okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "collect/getCollectListForGoods?userId=%s&current=%s&size=15",AuthManager.getId(),current));
    }

    public static void showByGoodsId(int goodsId,int type,okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",""+goodsId);
        // -1 is the sentinel for no status filter; every other value, including 0, is sent as
        // status.
        if(type!=-1){
            map.put("status",""+type);
        }

        get(callback,getUrl(BaseUrl.BASE_URL + "goods/showByGoodsId",map));
    }

    public static void getSpecialGoodsList(okhttp3.Callback callback){
        post(callback,BaseUrl.BASE_URL + "goods/userGetSpecialGoodsList");
    }

    /**
     * The parameter names differ from the keys sent: typeId goes out as sizeId and row as
     * specialId.
     */
    public static void getSpecialGoodsInfo(int goodsId,int typeId,int row,okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",""+goodsId);
        map.put("sizeId",""+typeId);
        map.put("specialId",""+row);
        get(callback,getUrl(BaseUrl.BASE_URL + "goods/getSpecialGoodsInfo",map));
    }

    public static void getFruitInfo(int goodsId,int sizeId,int saleFruitId,okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",""+goodsId);
        map.put("sizeId",""+sizeId);
        map.put("saleFruitId",""+saleFruitId);
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/saleFruitInfo",map));
    }

    /**
     * This list sends its paging as POST form fields rather than query parameters, still with a
     * fixed size of 15.
     */
    public static void getSaleFrultList(int current,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("current",""+current);
        builder.add("size","15");
        post(callback,BaseUrl.BASE_URL + "treeFruit/saleFruitList",builder);
    }

    public static void getMyTreePrint(int current,okhttp3.Callback callback){
        HashMap<String,String> map =new HashMap<>();
        map.put("userId",""+AuthManager.getId());
        map.put("current",""+current);
        map.put("size","15");
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/getMyTreePrint",map));
    }

    public static void getTreeAreaList(okhttp3.Callback callback){
        get(callback,BaseUrl.BASE_URL + "treeFruit/getTreeAreaList");
    }

    /**
     * areaId is placed into the query verbatim by String.format, so it must already be in the form
     * the endpoint reads.
     */
    public static void getTreeByAreaId(String areaId, okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "treeFruit/getTreeByAreaId?areaId=%s",areaId));
    }
}
