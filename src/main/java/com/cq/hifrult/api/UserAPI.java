/*
 * Wraps user-account, SMS-code, dictionary, footprint, money-log, evaluation and feedback HTTP
 * endpoints as static methods. Each method builds a request and hands it, with the caller's
 * Callback, to the inherited get, post or delete helper, so nothing here waits for or reads a
 * response. Form requests fill an OkHttp FormBody.Builder field by field. Query requests either
 * format one parameter into the URL or collect several into a map passed to getUrl. Signed-in
 * calls read the user id from AuthManager when they run, and no state is kept between calls.
 */
package com.cq.hifrult.api;

import com.cq.hifrult.manage.AuthManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;

//用户模块接口
public class UserAPI extends API{
    //登陆 密码登陆
    public static void login(String phone, String password, Callback callback){
        // Passes false as post's last argument, as the other login, registration and password
        // calls and editUser do. feedBack, evalute and the money calls use the shorter overload
        // without it.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("password",password);
        post(callback,"http://203.0.113.10/user/login",builder,false);
    }

    //登陆 验证码登陆
    public static void loginPhone(String phone, String code, Callback callback){
        // Differs from login only in sending the code obtained through loginCode under "code" and
        // using the loginByCode path.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("code",code);
        post(callback,"http://203.0.113.10/user/loginByCode",builder,false);
    }

    //第三方token登陆
    public static void loginByToken(String token,int tokenType, Callback callback){
        // tokenType is an int turned into text by concatenation, so 1 is sent as "1".
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",token);
        builder.add("tokenType",""+tokenType);
        post(callback,"http://203.0.113.10/user/loginByToken",builder,false);
    }

    //第三方token绑定账号
    public static void bind(String token, int tokenType,String phone, String password,Callback callback){
        // Sends the third-party token together with the phone and password of the account it is to
        // be linked to.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",token);
        builder.add("tokenType",""+tokenType);
        builder.add("phone",phone);
        builder.add("password",password);
        post(callback,"http://203.0.113.10/user/bindAccount",builder,false);
    }

    //注册获取验证码
    public static void registerCode(String phone, Callback callback){
        get(callback,String.format("http://203.0.113.10/sms/sendByRegister?phone=%s",phone),false);
    }

    //登陆获取验证码
    public static void loginCode(String phone, Callback callback){
        get(callback,String.format("http://203.0.113.10/sms/sendByCodeLogin?phone=%s",phone),false);
    }

    //注册
    public static void register(String phone, String code, String password, Callback callback){
        // The code is the one requested through registerCode.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("code",code);
        builder.add("password",password);
        post(callback,"http://203.0.113.10/user/register",builder,false);
    }

    //第三方注册
    public static void register(String token,int loginType,String phone, String code, String password, Callback callback){
        // Uses the same path as the three-field register, adding the token under a field chosen by
        // loginType.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("code",code);
        builder.add("password",password);
        // A loginType of 0 adds qqToken and 1 adds wxToken. Any other value adds neither, so the
        // request equals the plain register and the token is not sent.
        if(loginType==0)
            builder.add("qqToken",token);
        else if(loginType==1)
            builder.add("wxToken",token);
        post(callback,"http://203.0.113.10/user/register",builder,false);
    }

    //找回密码获取验证码
    public static void findPasswordCode(String phone, Callback callback){
        get(callback,String.format("http://203.0.113.10/sms/sendByFind?phone=%s",phone));
    }

    //找回密码
    public static void findPassword(String phone, String code,String password, Callback callback){
        // Resets the password with the SMS code from findPasswordCode instead of the old password,
        // even though the path is editPassword.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("code",code);
        builder.add("password",password);
        post(callback,"http://203.0.113.10/user/editPassword",builder,false);
    }

    //修改密码
    public static void updatePassword(String phone, String password,String newPassword, Callback callback){
        // The current password goes beside newPassword, so a change needs both.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone",phone);
        builder.add("password",password);
        builder.add("newPassword",newPassword);
        post(callback,"http://203.0.113.10/user/editPasswordByOld",builder,false);
    }

    //获取用户信息
    public static void getUserInfo(Callback callback){
        get(callback,String.format("http://203.0.113.10/user/getInfo?userId=%s",AuthManager.geteAuth().getAccess_id()));
    }

    //修改用户信息
    public static void editUser(String headImg,String nickName, String gender, Callback callback){

        // headImg, nickName and gender are sent on every call, so the form carries the whole
        // editable profile rather than only changed fields.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("headImg",headImg);
        builder.add("nickName",nickName);
        builder.add("gender",gender);
        post(callback,"http://203.0.113.10/user/edit",builder,false);
    }
    //获取回答类型列表
    public static void getAnswer(Callback callback){
        get(callback,"http://203.0.113.10/user/getAnswerTypeList");
    }
    //生成用户TCode
    public static void getCreateTCode(final Callback callback){
        get(callback,String.format("http://203.0.113.10/user/createTCode?userId=%s",AuthManager.getId()));
    }
    /**
     * Looks up one dictionary entry by code. getFreight and getPackage call the same endpoint and
     * differ only in the code they send.
     */
    public static void getServivePhone(Callback callback){
        get(callback,String.format("http://203.0.113.10/dictionary/getByCode?code=%s","service_phone"));
    }
    public static void getFreight(Callback callback){
        get(callback, String.format("http://203.0.113.10/dictionary/getByCode?code=%s", "freight"));
    }
    public static void getPackage(Callback callback) {
        get(callback, String.format("http://203.0.113.10/dictionary/getByCode?code=%s", "free_shipping"));

    }
    /**
     * Sends the signed-in user's id with the free text of the feedback.
     */
    public static void feedBack(String content,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("content",content);
        post(callback,"http://203.0.113.10/dictionary/feedbackAdd",builder);
    }
    /**
     * osType and appType are fixed values. getUrl receives the base URL and this map to build the
     * query.
     */
    public static void update(Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("osType","0");
        map.put("appType","3");
        get(callback,getUrl("http://203.0.113.10/version/show",map));
    }
    //获取用户资金流水
    public static void getRecord(int current,Callback callback){
        // Paged request where current is the page the caller asks for and size is fixed at 15.
        // getFoot, getUserInviteMoneyLog and getUserInMoneyLog page the same way.
        Map<String,String> map = new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl("http://203.0.113.10/user/getUserMoneyLog",map));
    }
    /**
     * Records that the signed-in user viewed goodsId.
     */
    public static void addFoot(int goodsId,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("goodsId",""+goodsId);
        post(callback,"http://203.0.113.10/user/addMyFootPrint",builder);
    }
    public static void getFoot(int current,Callback callback){
        Map<String,String> map = new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl("http://203.0.113.10/user/getMyFootPrint",map));
    }
    /**
     * The three int scores and status go out as decimal text. orderId and goodsId are already
     * strings but pass through the same concatenation.
     */
    public static void evalute(String orderId, String goodsId, int goodsStartNum, int goodsDescNum, int goodsServerNum,String content,String img,int status, Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("orderId",""+orderId);
        builder.add("goodsId",""+goodsId);
        builder.add("goodsStartNum",""+goodsStartNum);
        builder.add("goodsDescNum",""+goodsDescNum);
        builder.add("goodsServerNum",""+goodsServerNum);
        builder.add("content",""+content);
        builder.add("img",""+img);
        builder.add("status",""+status);
        post(callback,"http://203.0.113.10/evaluate/add",builder);
    }
    /**
     * money is a Double, so concatenation uses Double's text form: 10 becomes "10.0" and
     * 12345678.0 becomes "1.2345678E7".
     */
    public static void getExcharge(Double money,Callback callback){
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("money",""+money);
        post(callback,"http://203.0.113.10/user/createTopAccountLog",builder);
    }
    //用户申请提现
    public static void applyWithdraw(int bankId,String money,Callback callback){
        // money is sent exactly as the caller formatted it, unlike getExcharge, which converts a
        // Double.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId",""+AuthManager.getId());
        builder.add("bankId",""+bankId);
        builder.add("money",money);
        post(callback,"http://203.0.113.10/userApply/add",builder);
    }
    //用户删除我的足迹
    public static void delFoot(String ids,Callback callback){
        // The ids go into the query string and the builder stays empty, so delete receives a body
        // with no fields.
        FormBody.Builder builder = new FormBody.Builder();
        delete(callback,String.format("http://203.0.113.10/user/delFootPrint?ids=%s", ids),builder);
    }
    //用户邀请流水
    public static void getUserInviteMoneyLog(int current,Callback callback){
        // Same paging and user id as getRecord, on the invite log path.
        Map<String,String> map = new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl("http://203.0.113.10/user/getUserInviteMoneyLog",map));
    }
    //用户收入流水
    public static void getUserInMoneyLog(int current,Callback callback){
        // Same paging and user id as getRecord, on the income log path.
        Map<String,String> map = new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        map.put("userId",""+AuthManager.getId());
        get(callback,getUrl("http://203.0.113.10/user/getUserInMoneyLog",map));
    }
    //通知消息列表
    public static void getMessage(int current, Callback callback) {
        // Unlike the other paged lists, this sends no userId, only the page and size.
        Map<String,String> map = new HashMap<>();
        map.put("current",""+current);
        map.put("size","15");
        get(callback,getUrl("http://203.0.113.10/message/list",map));
    }
}
