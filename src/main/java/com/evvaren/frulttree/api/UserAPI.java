/*
 * Static request builders for login, registration, SMS codes, passwords, profile, dictionary
 * lookups, money logs, footprints, evaluations and messages. Form data goes through a FormBody to
 * post, and query data goes either through a map and getUrl or through String.format to get.
 * Footprint removal alone uses delete. Login, registration, password and profile-edit calls, plus
 * two of the SMS requests, pass an extra false argument to the helpers, while the rest use the
 * shorter overloads. User-scoped requests read AuthManager when the method runs, so they act for
 * whichever account it holds at that moment.
 */
package com.evvaren.frulttree.api;

import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

public class UserAPI extends API{

    /**
     * Password login: phone and password go in the form body, and like the other account calls it
     * passes false as the extra post argument.
     */
    public static void login(String phone,String password,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("password",password);
        post(callback,BaseUrl.BASE_URL + "user/login",builder,false);
    }

    public static void loginPhone(String phone,String code,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("code",code);
        post(callback,BaseUrl.BASE_URL + "user/loginByCode",builder,false);
    }

    /**
     * Logs in with an external token; the int type is sent as text under tokenType, the same
     * encoding bind uses.
     */
    public static void loginByToken(String token,int type,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",token);
        builder.add("tokenType",""+type);
        post(callback,BaseUrl.BASE_URL + "user/loginByToken",builder,false);
    }

    /**
     * Links an external token to a phone account in a single post carrying token, tokenType, phone
     * and password together.
     */
    public static void bind(String token,int type,String phone,String password,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",token);
        builder.add("tokenType",""+type);
        builder.add("phone",phone);
        builder.add("password",password);
        post(callback,BaseUrl.BASE_URL + "user/bindAccount",builder,false);
    }

    /**
     * SMS code requests format the phone straight into the query; registerCode and loginCode pass
     * false to get, while findPasswordCode does not.
     */
    public static void registerCode(String phone,okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "sms/sendByRegister?phone=%s",phone),false);
    }

    public static void loginCode(String phone,okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "sms/sendByCodeLogin?phone=%s",phone),false);
    }

    public static void register(String phone,String code,String password,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("code",code);
        builder.add("password",password);
        post(callback,BaseUrl.BASE_URL + "user/register",builder,false);
    }

    /**
     * Registration that also carries an external token. Type 0 sends it as qqToken and type 1 as
     * wxToken. Any other type sends no token field, so the request matches the three-argument
     * register.
     */
    public static void register(String token,int type,String phone,String code,String password,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("code",code);
        builder.add("password",password);
        if(type==0){
            builder.add("qqToken",token);
        }else if(type==1){
            builder.add("wxToken",token);
        }
        post(callback,BaseUrl.BASE_URL + "user/register",builder,false);
    }

    public static void findPasswordCode(String phone,okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "sms/sendByFind?phone=%s",phone));
    }

    /**
     * Resets a password using an SMS code; updatePassword instead takes the old password and posts
     * to a different endpoint.
     */
    public static void findPassword(String phone,String code,String password,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("code",code);
        builder.add("password",password);
        post(callback,BaseUrl.BASE_URL + "user/editPassword",builder,false);
    }

    public static void updatePassword(String phone,String password,String newPassword,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("password",password);
        builder.add("newPassword",newPassword);
        post(callback,BaseUrl.BASE_URL + "user/editPasswordByOld",builder,false);
    }

    /**
     * This call reads the id from geteAuth().getAccess_id() rather than getId like the other
     * user-scoped calls, so the auth object must exist when it runs.
     */
    public static void getUserInfo(okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "user/getInfo?userId=%s", AuthManager.geteAuth().getAccess_id()));
    }

    /**
     * All three profile fields are added on every call together with the current userId.
     */
    public static void editUser(String headImg,String nickName,String gender,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("headImg",headImg);
        builder.add("nickName",nickName);
        builder.add("gender",gender);
        post(callback,BaseUrl.BASE_URL + "user/edit",builder,false);
    }

    public static void getAnswer(okhttp3.Callback callback){
        get(callback,BaseUrl.BASE_URL + "user/getAnswerTypeList");
    }

    public static void getCreateTCode(okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "user/createTCode?userId=%s",AuthManager.getId()));
    }

    /**
     * The three dictionary lookups hit the same endpoint and differ only in the code key formatted
     * into the query.
     */
    public static void getServivePhone(okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "dictionary/getByCode?code=%s", "service_phone"));
    }

    public static void getFreight(okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "dictionary/getByCode?code=%s", "freight"));
    }

    public static void getPackage(okhttp3.Callback callback){
        get(callback,String.format(BaseUrl.BASE_URL + "dictionary/getByCode?code=%s", "free_shipping"));
    }

    public static void feedBack(String content,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("content",content);
        post(callback,BaseUrl.BASE_URL + "dictionary/feedbackAdd",builder);
    }

    /**
     * Version check with fixed osType and appType values; no user id is sent.
     */
    public static void update(okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("osType",""+ 0);
        map.put("appType","3");
        get(callback,getUrl(BaseUrl.BASE_URL + "version/show",map));
    }

    /**
     * Paged money log with the usual size of 15; getUserInviteMoneyLog and getUserInMoneyLog below
     * build the same three parameters for other endpoints.
     */
    public static void getRecord(int current, okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl(BaseUrl.BASE_URL + "user/getUserMoneyLog",map));
    }

    public static void addFoot(int goodsId, okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("goodsId",""+goodsId);
        post(callback,BaseUrl.BASE_URL + "user/addMyFootPrint",builder);
    }

    public static void getFoot(int current, okhttp3.Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl(BaseUrl.BASE_URL + "user/getMyFootPrint",map));
    }

    /**
     * Every value is concatenated with an empty string, so a null orderId, goodsId, content or img
     * is sent as the text null. The three int scores go out as decimal text, and type is sent
     * under the key status.
     */
    public static void evalute(String orderId, String goodsId, int startNum, int descNum, int serverNum, String content, String img, int type,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("orderId",""+orderId);
        builder.add("goodsId",""+goodsId);
        builder.add("goodsStartNum",""+startNum);
        builder.add("goodsDescNum",""+descNum);
        builder.add("goodsServerNum",""+serverNum);
        builder.add("content",""+content);
        builder.add("img",""+img);
        builder.add("status",""+type);
        post(callback,BaseUrl.BASE_URL + "evaluate/add",builder);
    }

    /**
     * money is a boxed Double turned into text by concatenation, so 10 is sent as 10.0 and null as
     * null.
     */
    public static void getExcharge(Double money,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("money",""+money);
        post(callback,BaseUrl.BASE_URL + "user/createTopAccountLog",builder);
    }

    /**
     * Here money is a String sent unchanged, while the int bank goes out as bankId.
     */
    public static void applyWithdraw(int bank,String money, okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("bankId",""+bank);
        builder.add("money",money);
        post(callback,BaseUrl.BASE_URL + "userApply/add",builder);
    }

    /**
     * The ids travel in the query string; the empty form builder is only passed along to delete.
     */
    public static void delFoot(String ids,okhttp3.Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        delete(callback,String.format(BaseUrl.BASE_URL + "user/delFootPrint?ids=%s",ids),builder);
    }

    public static void getUserInviteMoneyLog(int current, okhttp3.Callback callback){
        Map<String,String> map =new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl(BaseUrl.BASE_URL + "user/getUserInviteMoneyLog",map));
    }

    public static void getUserInMoneyLog(int current, okhttp3.Callback callback){
        Map<String,String> map =new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl(BaseUrl.BASE_URL + "user/getUserInMoneyLog",map));
    }
    /**
     * Unlike the other paged lists, no userId is added here; only current and a size of 15 are
     * sent.
     */
    public static void getMessage(int current, Callback callback){
        Map<String,String> map =new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        get(callback,getUrl(BaseUrl.BASE_URL + "message/list",map));
    }
}
