/*
 * Sends address book requests for the signed-in user through the inherited get and post helpers,
 * appending endpoint paths to BaseUrl.BASE_URL. Writes go as form bodies, and reads go as GET
 * requests with the user id in the query string. The user id is read from AuthManager on each
 * call.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import okhttp3.Callback;
import okhttp3.FormBody;

public class AddressAPI extends API {
    /**
     * Adding and editing share this form. isAdd alone picks the endpoint, and the same field set
     * is sent either way.
     */
    public static void addAddress(int id, String name, String phone, String address, String longitude,
                                  String latitude, String provinceName, String cityName, String areaName,
                                  int isDefault, int provinceId, int cityId, int areaId ,boolean isAdd, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // An id of 0 leaves the id field out, as suits a new address.
        if(id!=0){
            builder.add("id",id+"");
        }
        builder.add("userId",AuthManager.getId()+"");
        builder.add("name",name);
        builder.add("phone",phone);
        builder.add("address",address);
        builder.add("longitude",longitude);
        builder.add("latitude",latitude);
        builder.add("isDefault",isDefault+"");
        builder.add("provinceName",provinceName);
        builder.add("cityName",cityName);
        builder.add("areaName",areaName);
        builder.add("provinceId",provinceId+"");
        builder.add("cityId",cityId+"");
        builder.add("areaId",areaId+"");
        if(isAdd) {
            post(callback, BaseUrl.BASE_URL + "address/add", builder);
        }else{
            post(callback, BaseUrl.BASE_URL + "address/edit", builder);
        }
    }

    public static void delAddress(int addressId, Callback callback){
        get(callback, String.format(BaseUrl.BASE_URL + "address/del?addressId=%s", addressId));
    }

    /**
     * Unlike addAddress, this edit sends homeNum and leaves out the user id, the coordinates and
     * the region fields; id is always sent, even 0.
     */
    public static void editAddress(int id, String name, String phone, String address, String homeNum, int isDefault, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id",id+"");
        builder.add("name",name);
        builder.add("phone",phone);
        builder.add("address",address);
        builder.add("homeNum",homeNum);
        builder.add("isDefault",isDefault+"");
        post(callback, BaseUrl.BASE_URL + "address/edit", builder);
    }

    public static void defaultAddress(Callback callback) {
        get(callback, String.format(BaseUrl.BASE_URL + "address/getDefault?userId=%s",AuthManager.getId()));
    }

    public static void address(Callback callback) {
        get(callback, String.format(BaseUrl.BASE_URL + "address/list?userId=%s",AuthManager.getId()));
    }

    /**
     * Only the address id and the user id are sent.
     */
    public static void setDefaultAddress(int addressId, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("addressId",addressId+"");
        builder.add("userId",AuthManager.getId()+"");
        post(callback, BaseUrl.BASE_URL + "address/setDefault", builder);

    }
}
