/*
 * Sends bank account requests through the inherited helpers. Adding posts a form body, while
 * editing, deleting and listing go as GET requests.
 */
package com.evvaren.frulttree.api;

import android.text.TextUtils;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

public class BankAPI extends API {
    public static void addBank(int type, String accountNumber, String bankName, String name, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("accountNumber",accountNumber);
        builder.add("bankName",bankName);
        // A null or empty holder name is left out of the add request, whereas updateBank always
        // puts the name in its map.
        if(!TextUtils.isEmpty(name)){
            builder.add("name",name);
        }
        builder.add("userId",AuthManager.getId()+"");
        builder.add("type",type+"");
        post(callback, BaseUrl.BASE_URL + "bank/add", builder);
    }

    /**
     * No user id is sent here, so the record is picked by id alone.
     */
    public static void updateBank(String accountNumber, String bankName, String name, int id, Callback callback) {
        Map map = new HashMap();
        map.put("accountNumber",accountNumber);
        map.put("bankName",bankName);
        map.put("name",name);
        map.put("id",id+"");
        get(callback, getUrl(BaseUrl.BASE_URL + "bank/edit",map));
    }

    public static void delBank(int id, Callback callback){
        get(callback, String.format(BaseUrl.BASE_URL + "bank/del?id=%s", id));
    }

    /**
     * type, current and size pass straight through, so paging starts from whatever index the
     * caller uses.
     */
    public static void bank(int type, int current, int size, Callback callback) {
        Map map = new HashMap();
        map.put("userId",AuthManager.getId()+"");
        map.put("current",current+"");
        map.put("size",size+"");
        map.put("type",type+"");
        get(callback, getUrl(BaseUrl.BASE_URL + "bank/list",map));
    }
}
