/*
 * Covers the fruit-tree features: listing trees and friends, picking fruit, and selling, gifting,
 * shipping and checking fruit. Reads put their arguments in a map for getUrl and issue a GET,
 * while state-changing calls build a FormBody and POST it. Most calls take the user id from
 * AuthManager. getMyTreeListByAreaId, getDynamicMore and getTreeCanTake take it as an argument
 * instead, so the caller decides whose data is requested. Results reach the caller only through
 * the callback.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Follows the same static-helper pattern as the other API subclasses.
 */
public class TreeFrultAPI extends API{


    /**
     * userId is a long here, while getDynamicMore and getTreeCanTake take an int.
     */
    public static void getMyTreeListByAreaId(long userId,int areaId,okhttp3.Callback callback){
        Map<String,String> map =new HashMap<>();
        map.put("userId",""+userId);
        map.put("areaId",""+areaId);
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/getMyTreeListByAreaId",map));
    }

    public static void getFriendList(int current, int areaId, int tabType, okhttp3.Callback callback){
        Map<String,String> map =new HashMap<>();
        map.put("userId",""+AuthManager.getId());
        map.put("current",""+current);
        map.put("size","15");
        map.put("areaId",""+areaId);
        // tabType is forwarded unchanged as type, and the page size is fixed at 15.
        map.put("type",""+tabType);
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/getMyFriendsList",map));
    }

    public static void getDynamicMore(int userId,int treeId,okhttp3.Callback callback){
        Map<String,String> map =new HashMap<>();
        map.put("userId",""+userId);
        map.put("treeId",""+treeId);
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/getTreeTakeMore",map));
    }

    public static void searchUser(String phone, okhttp3.Callback callback){
        Map<String,String> map =new HashMap<>();
        // The search text is sent as searchString, whatever it holds.
        map.put("searchString",phone);
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/searchUserInfo",map));
    }

    public static void addFriend(int id, okhttp3.Callback callback){
        Map<String,String> map =new HashMap<>();
        // The signed-in user is always userOneId, and the argument becomes userTwoId.
        map.put("userOneId",""+ AuthManager.getId());
        map.put("userTwoId",""+id);
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/addFriends",map));
    }

    public static void takeFruit(int userTreeId,int version,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userTreeId",""+userTreeId);
        builder.add("version",""+version);
        builder.add("userId",""+AuthManager.getId());
        post(callback,BaseUrl.BASE_URL + "treeFruit/takeFruit",builder);
    }

    public static void saleFrult(int userFruitAccountId,int goodsId,int sizeId,double fruitNum,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userFruitAccountId",""+userFruitAccountId);
        builder.add("goodsId",""+goodsId);
        builder.add("sizeId",""+sizeId);
        // A double is written with Double.toString, so 2 becomes "2.0" and 0.0001 becomes
        // "1.0E-4".
        builder.add("fruitNum",""+fruitNum);
        post(callback,BaseUrl.BASE_URL + "treeFruit/saleFruit",builder);
    }

    public static void getTreeCanTake(String userTreeId, int userId, okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("userId",""+userId);
        // The caller passes the id list as one string, which is sent under the plural key
        // userTreeIds.
        map.put("userTreeIds",""+userTreeId);
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/getTreeCanTake",map));
    }

    public static void getMyFruitPrint(int current, okhttp3.Callback callback){
        Map<String,String> map =new HashMap<>();
        // Paging works as in getFriendList: the page size is 15 and the page index comes from the
        // caller.
        map.put("userId",""+AuthManager.getId());
        map.put("current",""+current);
        map.put("size","15");
        get(callback,getUrl(BaseUrl.BASE_URL + "treeFruit/getMyFruitPrint",map));
    }

    public static void zengFrendsFruit(int userFruitAccountId,int otherUserId,double fruitNum,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userFruitAccountId",""+userFruitAccountId);
        // The field named userId carries the recipient's id (otherUserId), not the signed-in
        // user's id.
        builder.add("userId",""+otherUserId);
        builder.add("fruitNum",""+fruitNum);
        post(callback,BaseUrl.BASE_URL + "treeFruit/zengFrendsFruit",builder);
    }

    public static void sendFrendsFruit(int userFruitAccountId,int addressId,double fruitNum,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userFruitAccountId",""+userFruitAccountId);
        builder.add("userId",""+addressId);
        builder.add("fruitNum",""+fruitNum);
        post(callback,BaseUrl.BASE_URL + "treeFruit/expressFruit",builder);
    }

    public static void createSaleFruit(int addressId,int couponId,String goodsList, int saleFruitId,String orderDesc, okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("addressId",""+addressId);
        // A couponId of 0 means no coupon and leaves the field out; any other value, such as 7,
        // sends couponId=7.
        if(couponId!=0)
            builder.add("couponId",""+couponId);
        // String concatenation turns a null goodsList into the text "null".
        builder.add("goodsList",""+goodsList);
        builder.add("userId",""+ AuthManager.getId());
        builder.add("saleFruitId",""+saleFruitId);
        // orderType is always 5 for this call.
        builder.add("orderType","5");
        builder.add("orderDesc",orderDesc);
        post(callback,BaseUrl.BASE_URL + "treeFruit/createSaleFruit",builder);
    }

    /**
     * Takes only the account id, which is formatted into the query.
     */
    public static void getFruitInfo(int accountId,okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "treeFruit/getFruitInfo?accountId=%s",accountId));
    }

    public static void fruitCheck(int expressFruitId,int status,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("expressFruitId",""+expressFruitId);
        builder.add("status",""+status);
        post(callback,BaseUrl.BASE_URL + "treeFruit/expressFruitCheckOrCancel",builder);
    }

    public static void trade(String takeNum,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        // Concatenating with "" leaves a String unchanged, except that null becomes "null".
        builder.add("takeNum",""+takeNum);
        post(callback,BaseUrl.BASE_URL + "order/io/getTradeByTakeNum",builder);
    }
}
