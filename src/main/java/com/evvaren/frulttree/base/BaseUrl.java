/*
 * Holds the server endpoint addresses the client calls, as string constants built when the class
 * initializes by appending a relative path to BASE_URL. Callers use constants without a
 * placeholder directly. Constants containing %s go through String.format, with arguments supplied
 * in the order the placeholders appear. Every value is fixed when the class first loads, so a
 * system property that overrides the base must be set before any constant here is read.
 */
package com.evvaren.frulttree.base;

public class BaseUrl {
    /**
     * Read once through System.getProperty, falling back to the built-in default when the property
     * is absent. The trailing slash is required because each endpoint path below starts without
     * one. An override lacking it would join host and path directly, giving something like
     * "hostversion/show".
     */
    public static final String BASE_URL = System.getProperty("frulttree.base_url", "http://203.0.113.10:8083/");

    /**
     * Read the same way under its own property key, but no other constant in this class is derived
     * from it.
     */
    public static final String BASE_SOCKET = System.getProperty("frulttree.base_socket", "");

//   ------------------------ apk版本号接口   --------------------
    public static final String GET_VERSION_SHOW = BASE_URL + "version/show";
//    ------------------------首页功能接口-----------------------------
    public static final String GET_BANNER = BASE_URL + "banner/list";
    public static final String GET_ADVERTISEMENT = BASE_URL + "banner/advertisementList";
    public static final String GET_UI_MSGLIST = BASE_URL + "message/list";
//    ------------------------ 分类相关接口 --------------------------
    public static final String FINDALLGOODSTYPE = BASE_URL + "goods/findAllGoodsType";
    public static final String GET_GOODS_FINDSHOPBYTYPEID = BASE_URL + "goods/findShopByTypeId";
    public static final String GET_GOODS_SHOWBYGOODSID = BASE_URL + "goods/showByGoodsId";
    public static final String GET_GOODS_GETSPECIALGOODSINFO = BASE_URL + "goods/getSpecialGoodsInfo";
    public static final String GET_GOODS_FINDGOODSINFOBYID = BASE_URL + "goods/findGoodsInfoById";
//    ------------------------树市接口---------------------------------
    public static final String GET_UI_TREEHALL = BASE_URL + "ui/treeHall";
    public static final String GETTREEAREALIST_GETTREELISTBYAREA = BASE_URL + "getTreeAreaList/getTreeListByArea";
    public static final String GET_GOODS_SALEFRUITINFO = BASE_URL + "treeFruit/saleFruitInfo";
//    ------------------------ 我的树(我能领取指定树的果实)相关接口 -------------------
    public static final String GET_TREEFRUIT_GETTREEAREALIST = BASE_URL + "treeFruit/getTreeAreaList";
    /**
     * Holds exactly the same URL as GET_TREEFRUIT_GETTREEAREALIST, so both names reach one
     * endpoint. Editing the path in one does not change the other.
     */
    public static final String GET_TREEFRUIT_TREEAREALIST = BASE_URL + "treeFruit/getTreeAreaList";

    public static final String GET_MYTREE_LISTBYAREAID = BASE_URL + "treeFruit/getMyTreeListByAreaId";
    public static final String GET_INDEXTREEACTION = BASE_URL + "treeFruit/indexTreeAction";
//  ------------------------- 好友排行榜相关接口------------------------
    public static final String GET_TREEFRUIT_GETMYFRIENDSLIST = BASE_URL + "treeFruit/getMyFriendsList";
//    ------------------------好友接口-------------------------------
    public static final String GET_ADD_FRIEND = BASE_URL + "treeFruit/addFriends";
    /**
     * Takes the account id as its single %s: String.format(GET_TREEFRUIT_GETFRUITINFO, "42")
     * yields the base followed by treeFruit/getFruitInfo?accountId=42. String.format does no URL
     * encoding, so values containing reserved characters are inserted unchanged.
     */
    public static final String GET_TREEFRUIT_GETFRUITINFO = BASE_URL + "treeFruit/getFruitInfo?accountId=%s";
    public static final String GET_TREEFRUIT_SEARCHUSERINF = BASE_URL + "treeFruit/searchUserInfo";
//    ------------------------ 注册接口 -------------------------------------
    public static final String GET_REGISTER_CODE = BASE_URL + "sms/sendByRegister?phone=%s";
    public static final String GET_LOGIN_CODE = BASE_URL + "sms/sendByCodeLogin?phone=%s";
    public static final String GET_FIND_CODE = BASE_URL + "sms/sendByFind?phone=%s";

    public static final String GET_REGISTER = BASE_URL + "user/register";
    /**
     * The login and password endpoints carry no placeholder, so anything the server needs must be
     * sent separately from this string.
     */
    public static final String POST_LOGIN = BASE_URL + "user/login";
    public static final String POST_FIND_PASSWORD = BASE_URL + "user/editPassword";
    public static final String POST_LOGON_TOKEN = BASE_URL + "user/loginByToken";
    public static final String POST_LOGIN_PHONE = BASE_URL + "user/loginByCode";

//    ------------------------ 树嘉园接口 -----------------------------
    public static final String GET_TREEFRUIT_GETMYTREEPRINT = BASE_URL + "treeFruit/getMyTreePrint";
    public static final String GET_TREEFRUIT_GETMYFRUITPRINT = BASE_URL + "treeFruit/getMyFruitPrint";
    public static final String GET_TREEFRUIT_GETTREECANTAKE = BASE_URL + "treeFruit/getTreeCanTake";
    public static final String GET_TREEFRUIT_GETTREETAKEMORE = BASE_URL + "treeFruit/getTreeTakeMore";
    /**
     * Here the area id is a query value filled by String.format, whereas GET_MYTREE_LISTBYAREAID
     * has no placeholder at all.
     */
    public static final String GET_TREEFRUIT_GETTREEBYAREAID = BASE_URL + "treeFruit/getTreeByAreaId?areaId=%s";
    public static final String POST_TREEFRUIT_SENDGFRENDSFRUIT = BASE_URL + "treeFruit/expressFruit";
    public static final String POST_TREEFRUIT_TAKEFRUIT = BASE_URL + "treeFruit/takeFruit";
//    ------------------申购/参股树接口----------------------------------
    public static final String POST_TREEFRUIT_SALEFRUIT = BASE_URL + "treeFruit/saleFruit";
//   ------------------赠送好友果实接口--------------------------------------
    public static final String POST_TREEFRUIT_ZENGFRENDSFRUIT= BASE_URL + "treeFruit/zengFrendsFruit";
    public static final String POST_TREEFRUIT_EXPRESSFRUITCHECKORCANCEL = BASE_URL + "treeFruit/expressFruitCheckOrCancel";

    //------------------ 商品收藏接口 --------------------------------
    public static final String GET_COLLECT_LIST = BASE_URL + "collect/getCollectListForGoods?userId=%s";
    public static final String GET_ADD_COLLECT =  BASE_URL + "collect/add";

    public static final String GET_USER_GETINFO = BASE_URL + "user/getInfo?userId=%s";
    public static final String GET_CREATETCODE = BASE_URL + "user/createTCode?userId=%s";
    public static final String POST_EDIT = BASE_URL + "user/edit";
    public static final String POST_UPDATE_PASSWORD = BASE_URL + "user/editPasswordByOld";
    public static final String POST_CREATE_EXCHARGE = BASE_URL + "user/createTopAccountLog";
    public static final String GET_SERVICE_PHONE = BASE_URL + "dictionary/getByCode?code=%s";
    public static final String POST_FEED_BACK = BASE_URL + "dictionary/feedbackAdd";
    public static final String GET_COUPON_LIST = BASE_URL + "coupon/list";

//    ---------------- 认购默认地址接口-------------------------------------
    public static final String GET_DEFAULT_ADDRESS =  BASE_URL + "address/getDefault?userId=%s";
//    ---------------- 购买果实------------------
    public static final String POST_ORDER_CREATESPECIAL = BASE_URL + "order/createForSpecial";
    /**
     * POST_PAY_WXPAY and POST_USER_WXPAY, and likewise the two alipay constants, end in the same
     * method name but sit under pay/ and user/ respectively. They are therefore different
     * endpoints.
     */
    public static final String POST_PAY_WXPAY = BASE_URL + "pay/wxPay";
    public static final String POST_PAY_ALIPAY = BASE_URL + "pay/alipay";
//    ----------------- 钱包接口
    public static final String POST_USER_ADDMYFOOTPRINT = BASE_URL + "user/addMyFootPrint";
    public static final String POST_USER_WXPAY = BASE_URL + "user/wxPay";
    public static final String POST_USER_ALIPAY = BASE_URL + "user/alipay";

    public static final String GET_COUPON = BASE_URL + "coupon/get";
    public static final String GET_COUPON_LISTBYUSERID = BASE_URL + "coupon/listByUserId?userId=%s";
    public static final String GET_COUPON_LISTBYORDER = BASE_URL + "coupon/listByOrder";


    public static final String POST_PAY_PAYFORACCOUNT = BASE_URL + "pay/payForAccount";

    public static final String GET_ORDER_TRADEBYTAKENUM = BASE_URL + "order/io/getTradeByTakeNum";
    public static final String POST_ORDER_TRADEINFO = BASE_URL + "order/io/getTradeInfo";
    /**
     * Takes the order id as its argument, whereas GET_ORDER_DEL and GET_ORDER_USERCANCLE below
     * have no placeholder even though they act on one order.
     */
    public static final String GET_ORDER_INFO = BASE_URL + "order/getOrderInfo?orderId=%s";

    public static final String POST_ORDER_CREATE = BASE_URL + "order/create";
//--------------------钱包地址接口-------------------------------
    public static final String GET_LIST_ADDRESS = BASE_URL + "address/list?userId=%s";
    public static final String GET_DEL_ADDRESS = BASE_URL + "address/del?addressId=%s";
    public static final String POST_ADD_ADDRESS = BASE_URL + "address/add";
    public static final String POST_SET_ADDRESS = BASE_URL + "address/setDefault";
    public static final String POST_EDIT_ADDRESS = BASE_URL + "address/edit";
//------------------------ 购物车-----------------
    public static final String GET_SHOPPINGCART_LIST =  BASE_URL + "shoppingCart/list?userId=%s";
    public static final String POST_SHOPPINGCART_ADD = BASE_URL + "shoppingCart/add";
    public static final String POST_SHOPPINGCART_DELMORE = BASE_URL + "shoppingCart/delMore";
    public static final String POST_SHOPPINGCART_EDIT = BASE_URL + "shoppingCart/edit";
    public static final String POST_ORDER_USERCHECKORDER = BASE_URL + "order/userCheckOrder";
    public static final String GET_ALL_ORDER = BASE_URL + "order/user/allOrder";
    public static final String GET_COMPLETE_ORDER = BASE_URL + "order/user/completed";
    public static final String GET_EVALUTE_ORDER = BASE_URL + "order/user/pendingEvaluation";
    public static final String GET_PAY_ORDER = BASE_URL + "order/user/pendingPayment";
    public static final String GET_SEND_ORDER = BASE_URL + "order/user/pendingTack";
    public static final String GET_TAKE_ORDER = BASE_URL + "order/user/tradeing";
    public static final String POST_ADD_BANK = BASE_URL + "bank/add";
    public static final String GET_LIST_BANK = BASE_URL + "bank/list";
    /**
     * Although named POST_, this constant carries the id as a query placeholder, so it must be
     * formatted before use. For id 7 the path ends in bank/del?id=7.
     */
    public static final String POST_DEL_BANK = BASE_URL + "bank/del?id=%s";
    public static final String GET_EDIT_BANK = BASE_URL + "bank/edit";

    public static final String GET_SALE_ORDER = BASE_URL + "order/user/returnGoodsList";
    public static final String GET_ORDER_DEL = BASE_URL + "order/del";
    public static final String GET_ORDER_USERCANCLE = BASE_URL + "order/userCancle";
    public static final String POST_ADD_EVALUTE = BASE_URL + "evaluate/add";
//---------- 果树领取记录接口 -------------------
    public static final String POST_USER_GETMYFOOTPRINT = BASE_URL + "user/getMyFootPrint";
//    --------- 示爱墙 -------------------
    public static final String GET_WISH_LIST = BASE_URL + "wish/list";
    /**
     * The two placeholders are filled by position: String.format(GET_FABULOUS_WISH, "5", "9")
     * gives wish/fabulous?wishId=5&userId=9. Swapping the arguments silently swaps the two ids.
     */
    public static final String GET_FABULOUS_WISH = BASE_URL + "wish/fabulous?wishId=%s&userId=%s";
    public static final String GET_REPLY_WISH =  BASE_URL + "wish/replyList";
    public static final String POST_ADD_WISH = BASE_URL + "wish/add";
    public static final String GET_DEL_WISH = BASE_URL + "wish/del?wishId=%s";
    public static final String GET_USER_WISH = BASE_URL + "wish/listByUserId";
    public static final String GET_ADDREADNUM_WISH = BASE_URL + "wish/addReadNum?wishId=%s";
    public static final String POST_TREEFRUIT_CREATESALEFRUIT = BASE_URL + "treeFruit/createSaleFruit";
    public static final String GET_RECOMMED_TREE = BASE_URL + "goods/findForRecommed";

    //---------- 购买树木 ----------
    public static final String POST_ORDER_CREATETREE = BASE_URL + "order/createTree";
    public static final String POST_GOODS_USERGETSPECIALGOODSLIST = BASE_URL + "goods/userGetSpecialGoodsList";

    public static final String GET_USER_USERINVITEMONEYLOG = BASE_URL + "user/getUserInviteMoneyLog";

    /**
     * Not built from BASE_URL, so overriding frulttree.base_url leaves this value unchanged. It
     * ends in a slash so a relative name can be appended directly.
     */
    public static final String IMAGE_URL = "http://fruit-images.example/fruit/";
    public static final String GET_USER_GETUSERMONEYLOG = BASE_URL + "user/getUserMoneyLog";
    /**
     * Takes the inviter's id as its only argument, and its path sits under ui/ rather than user/.
     */
    public static final String INVITE_REGISTER = BASE_URL + "ui/register?inviteById=%s";

    public static final String POST_USER_BINDACCOUNT = BASE_URL + "user/bindAccount";

    /**
     * Whatever the caller passes is inserted verbatim by String.format, including any separator
     * between several ids.
     */
    public static final String DELETE_DEL_FOOT = BASE_URL + "user/delFootPrint?ids=%s";
    public static final String POST_TREEFRUIT_SALEFRUITLIST = BASE_URL + "treeFruit/saleFruitList";
    public static final String GET_USER_ANSWER = BASE_URL + "user/getAnswerTypeList";
    public static final String POST_USERAPPLY_ADD = BASE_URL + "userApply/add";

    public static final String GET_USER_GETUSERINMONEYLOG = BASE_URL + "user/getUserInMoneyLog";

    /**
     * Has no placeholder and, like every constant here, stays fixed once the class has loaded.
     */
    public static final String USER_AGREEMENT = BASE_URL + "dictionary/agreement";

}
