/*
 * Builds requests for the fruit-tree endpoints and hands each one, with the caller's okhttp
 * Callback, to the inherited get or post helpers, which leaves handling of the reply to that
 * callback. Some calls collect query parameters in a HashMap that getUrl combines with the
 * endpoint url, while others put form fields into a FormBody.Builder for post. Parameters become
 * text through string concatenation. Several calls read the current user id from AuthManager at
 * the moment they run rather than taking it as an argument.
 */
package com.cq.hifrult.api;

import com.cq.hifrult.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

public class TreeFrultAPI extends API{

    //获取个人果树列表
    public static void getMyTreeListByAreaId(long userId, int areaId, Callback callback){
        Map<String,String> map = new HashMap<>();
        // userId comes from the argument here rather than from AuthManager, so the caller chooses
        // whose id is sent; the long is written in decimal, so 42L becomes "42".
        map.put("userId",""+userId);
        map.put("areaId",""+areaId);
        get(callback,getUrl("http://203.0.113.10/treeFruit/getMyTreeListByAreaId",map));
    }
    public static void getFriendList(int current,int areaId,int type,Callback callback){
        Map<String,String> map = new HashMap<>();
        // The id is read from AuthManager on every call, not kept in this class, so it reflects
        // AuthManager's value at call time.
        map.put("userId",""+AuthManager.getId());
        map.put("current",""+current);
        // Page size is fixed at 15 and only current varies between calls, so fetching more entries
        // means calling again with another current value.
        map.put("size","15");
        map.put("areaId",""+areaId);
        map.put("type",""+type);
        get(callback,getUrl("http://203.0.113.10/treeFruit/getMyFriendsList",map));
    }
    public static void getDynamicMore(int userId,int treeId,Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("userId",""+userId);
        map.put("treeId",""+treeId);
        get(callback,getUrl("http://203.0.113.10/treeFruit/getTreeTakeMore",map));
    }
    public static void searchUser(String searchString,Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("searchString",searchString);
        get(callback,getUrl("http://203.0.113.10/treeFruit/searchUserInfo",map));
    }
    public static void addFriend(int userTwoId,Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("userOneId",""+AuthManager.getId());
        map.put("userTwoId",""+userTwoId);
        get(callback,getUrl("http://203.0.113.10/treeFruit/addFriends",map));
    }
    //摘果子
    public static void takeFruit(int userTreeId,int version,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userTreeId",""+userTreeId);
        builder.add("version",""+version);
        builder.add("userId",""+AuthManager.getId());
        post(callback,"http://203.0.113.10/treeFruit/takeFruit",builder);
    }
    //出售果子
    public static void saleFrult(int userFruitAccountId,int goodsId,int sizeId,double fruitNum,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userFruitAccountId",""+userFruitAccountId);
        builder.add("goodsId",""+goodsId);
        builder.add("sizeId",""+sizeId);
        // fruitNum is a double, so concatenation uses Double.toString: 2 becomes "2.0" and 1.5
        // stays "1.5"; the same applies in zengFrendsFruit and sendFrendsFruit.
        builder.add("fruitNum",""+fruitNum);
        post(callback,"http://203.0.113.10/treeFruit/saleFruit",builder);
    }
    public static void getTreeCanTake(String userTreeIds ,int userId,Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("userId",""+userId);
        // Concatenating with an empty string turns a null userTreeIds into the text "null" rather
        // than leaving the parameter out.
        map.put("userTreeIds",""+userTreeIds);
        get(callback,getUrl("http://203.0.113.10/treeFruit/getTreeCanTake",map));
    }
    public static void getMyFruitPrint(int current,Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("userId",""+AuthManager.getId());
        map.put("current",""+current);
        map.put("size","15");
        get(callback,getUrl("http://203.0.113.10/treeFruit/getMyFruitPrint",map));
    }
    //赠送好友果子
    public static void zengFrendsFruit(int userFruitAccountId,int userId,double fruitNum,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userFruitAccountId",""+userFruitAccountId);
        builder.add("userId",""+userId);
        builder.add("fruitNum",""+fruitNum);
        post(callback,"http://203.0.113.10/treeFruit/zengFrendsFruit",builder);
    }
    //快递果子
    public static void sendFrendsFruit(int userFruitAccountId,int userId,double fruitNum,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userFruitAccountId",""+userFruitAccountId);
        builder.add("userId",""+userId);
        builder.add("fruitNum",""+fruitNum);
        post(callback,"http://203.0.113.10/treeFruit/expressFruit",builder);
    }
    //提货
    public static void createSaleFruit(int addressId, int couponId, String goodsList, int saleFruitId,String orderDesc, Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("addressId",""+addressId);
        // A couponId of 0 is treated as no coupon, and the field is then left out of the form
        // entirely rather than sent as "0".
        if(couponId!=0)
            builder.add("couponId",""+couponId);
        builder.add("goodsList",""+goodsList);
        builder.add("userId",""+AuthManager.getId());
        builder.add("saleFruitId",""+saleFruitId);
        // orderType is always 5 for this request, and no parameter lets a caller change it.
        builder.add("orderType",""+5);
        // orderDesc is added as given, without the empty-string concatenation used for the other
        // fields.
        builder.add("orderDesc",orderDesc);
        post(callback,"http://203.0.113.10/treeFruit/createSaleFruit",builder);
    }
    //查询水果信息
    public static void getFruitInfo(int accountId,Callback callback){
        get(callback,String.format("http://203.0.113.10/treeFruit/getFruitInfo?accountId=%s",accountId));
    }
    //确认或取消快递果子
    public static void fruitCheck(int expressFruitId,int status,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("expressFruitId",""+expressFruitId);
        builder.add("status",""+status);
        post(callback,"http://203.0.113.10/treeFruit/expressFruitCheckOrCancel",builder);
    }
    //按提货码查询交易
    public static void trade(String takeNum,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("takeNum",""+takeNum);
        // Unlike every other call in this class, this one posts under the order path instead of
        // treeFruit.
        post(callback,"http://203.0.113.10/order/io/getTradeByTakeNum",builder);
    }
}
