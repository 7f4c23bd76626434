package com.cq.hifrult.api;

import android.text.TextUtils;

import com.cq.hifrult.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

public class BankAPI extends API {
    public static void addBank(int type, String accountNumber, String bankName, String name, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("accountNumber",accountNumber);
        builder.add("bankName",bankName);
        if(!TextUtils.isEmpty(name)){
            builder.add("name",name);
        }
        builder.add("userId",AuthManager.getId()+"");
        builder.add("type",type+"");
        post(callback, "http://203.0.113.10/bank/add", builder);
    }

    public static void updateBank(String accountNumber, String bankName, String name, int id, Callback callback) {
        Map map = new HashMap();
        map.put("accountNumber",accountNumber);
        map.put("bankName",bankName);
        map.put("name",name);
        map.put("id",id+"");
        get(callback, getUrl("http://203.0.113.10/bank/edit",map));
    }

    public static void delBank(int id, Callback callback){
        get(callback, String.format("http://203.0.113.10/bank/del?id=%s", id));
    }

    public static void bank(int type, int current, int size, Callback callback) {
        Map map = new HashMap();
        map.put("userId",AuthManager.getId()+"");
        map.put("current",current+"");
        map.put("size",size+"");
        map.put("type",type+"");
        get(callback, getUrl("http://203.0.113.10/bank/list",map));
    }
}
