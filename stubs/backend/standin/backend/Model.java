// Stand-in for the app's REST backend: the in-memory model (plain classes with public fields,
// filled from seed.json by fastjson and changed by the request handlers). Tests may read and set
// these objects through Backend's accessors.
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Model {
    private Model() {
    }

    public static class User {
        public int id;
        public String phone;
        public String password;
        public String nickName;
        public String headImg;
        public int gender;
        /** balance (余额) */
        public double account;
        /** points (积分) */
        public int integralAccount;
        public String qqToken;
        public String wxToken;
        public int inviteById;
        public String publishTime;
    }

    public static class GoodsType {
        public int id;
        public String typeName;
        public int rank;
        public String img;
    }

    public static class TreeMonth {
        public int id;
        public String mouthName;
        public int mouthNum;
        public double treeNum;
        public String overdueTime;
        public double treeTakeMax;
        public double treeDayCreate;
        public double treeTake;
        public int status;
    }

    public static class Size {
        public int id;
        public String sizeName;
        public int stock;
        public double price;
        public double specialPrice;
        public int giveIntegral;
        public int treeTotalNum;
        public int sizeZhong;
        public String goodsImg;
        /** for tree sizes: the ripe fruit (斤) a newly claimed tree starts with */
        public int ripeNum;
        public List<TreeMonth> treeMouth = new ArrayList<>();
    }

    public static class Goods {
        public int id;
        public String goodsName;
        public String goodsTitle;
        public double goodsPrice;
        /** comma separated image keys (the banner of the goods page) */
        public String goodsImg;
        /** the list image */
        public String goodsLog;
        public String goodsDesc;
        /** detail page: a url or an HTML text */
        public String goodsInfoImg;
        public int status = 1;
        public int isDel;
        public int saleAmount;
        public String netContent;
        public String season;
        public String packingMethod;
        public int isOrganic;
        public int isRecommend;
        public String placeOfOrigin;
        public String province;
        /** kind: 1 goods, 2 tree, 4 poultry claim */
        public int goodsType = 1;
        /** category: the GoodsType rank it belongs to */
        public int rank;
        public String treeVarieties;
        /** tree area id (trees) */
        public int treeArea;
        /** the fruit goods a tree bears (trees) */
        public int treeBindGoods;
        public String publishTime;
        public List<Size> sizes = new ArrayList<>();
    }

    public static class Banner {
        public int id;
        /** 1 seckill, 3 goods (id = goods id), 4 url, 5 sale-fruit list */
        public int type;
        public String img;
        public String url;
        public int rank;
        public String title;
    }

    public static class TreeArea {
        public int id;
        public String areaName;
        public String img;
    }

    public static class SeckillGoods {
        public int id;
        public int goodsId;
        public int sizeId;
        public double oldPrice;
        public double newPrice;
        public int specialStock;
    }

    public static class SeckillSlot {
        public int id;
        public String startTime;
        public String endTime;
        public List<SeckillGoods> goods = new ArrayList<>();
    }

    public static class SaleFruit {
        public int id;
        public int fruitAccountId;
        public int userId;
        public int goodsId;
        public int sizeId;
        /** 0 selling, 1 sold out */
        public int status;
        public double fruitNum;
        public int stock;
        public String publishTime;
    }

    public static class Coupon {
        public int id;
        public String couponName;
        public double discount;
        public double fullPrice;
        public int integral;
        public String endTime;
    }

    public static class UserCoupon {
        public int id;
        public int couponId;
        public int userId;
        public int used;
        public String publishTime;
    }

    public static class Answer {
        public int id;
        public String question;
        public String answer;
    }

    public static class AnswerType {
        public int id;
        public String typeName;
        public List<Answer> answers = new ArrayList<>();
    }

    public static class Message {
        public int id;
        public int userId;
        public int msgType;
        public String title;
        public String content;
        public String source;
        public String publishTime;
    }

    public static class Version {
        public int id;
        public int code;
        public int status;
        public String versionName;
        public String url;
        public String content;
    }

    public static class Address {
        public int id;
        public int userId;
        public String name;
        public String phone;
        public String address;
        public String longitude;
        public String latitude;
        public int isDefault;
        public String provinceName;
        public String cityName;
        public String areaName;
        public int provinceId;
        public int cityId;
        public int areaId;
    }

    public static class CartItem {
        public int id;
        public int userId;
        public int goodsId;
        public int sizeId;
        public int num;
        public String publishTime;
    }

    public static class Collect {
        public int id;
        public int userId;
        public int goodsId;
        public String publishTime;
    }

    public static class Foot {
        public int id;
        public int userId;
        public int goodsId;
        public String publishTime;
    }

    public static class Evaluation {
        public int id;
        public int userId;
        public int orderId;
        public int goodsId;
        public int goodsStarNum;
        public int goodsDescNum;
        public int goodsServerNum;
        public String content;
        public String img;
        /** the grade EvaluteAcivity sends, which EvaluteFragment filters by: 1 good, 2 middle, 3 bad */
        public int status;
        public String publishTime;
    }

    public static class OrderItem {
        public int goodsId;
        public int sizeId;
        public int num;
        public double price;
        public int evaluated;
    }

    public static class Order {
        public int id;
        public String orderNum;
        public int userId;
        /** 1 normal, 2 seckill, 4 tree claim, 5 sale fruit */
        public int orderType = 1;
        /** 0 unpaid, 1 paid, 2 shipped, 3 confirmed, 4 received (to evaluate), 5 evaluated,
         * 6 after-sale, 7 cancelled, 8 refunded, 9 after-sale done, 10 after-sale refused */
        public int status;
        public double orderPrice;
        public double distributionFee;
        public double couponDiscount;
        public double realPay;
        public int couponId;
        public int userCouponId;
        public int addressId;
        public String orderDesc;
        public String createTime;
        public String payTime;
        /** 0 Alipay, 1 WeChat, 2 balance */
        public String payType;
        public String sendTime;
        public String completeTime;
        public String cancelTime;
        public String takeNum;
        public int specialId;
        public int saleFruitId;
        public String claimName;
        public String claimPhone;
        public int isDel;
        public String returnDesc;
        public String returnDescMore;
        public String returnImg;
        public List<OrderItem> items = new ArrayList<>();
    }

    public static class TradeStep {
        public String time;
        public String context;
    }

    public static class Trade {
        public String takeNum;
        public String com;
        public List<TradeStep> steps = new ArrayList<>();
    }

    public static class Bank {
        public int id;
        public int userId;
        /** 0 bank card, 1 Alipay, 2 WeChat */
        public int type;
        public String bankName;
        public String accountNumber;
        public String name;
    }

    public static class MoneyLog {
        public int id;
        public int userId;
        /** 1 money (balance) log, 2 points log */
        public int kind = 1;
        public String log;
        public double money;
        public int integral;
        public int isAdd;
        public String publishTime;
    }

    public static class TopUp {
        public int id;
        public String orderNum;
        public int userId;
        public double money;
        public int paid;
        public String publishTime;
    }

    public static class Withdrawal {
        public int id;
        public int userId;
        public int bankId;
        public double money;
        public int status;
        public String publishTime;
    }

    public static class UserTree {
        public int id;
        public int userId;
        /** the tree goods id */
        public int treeId;
        public int sizeId;
        public int areaId;
        public int orderId;
        public int surplusNum;
        public int version = 1;
        public String publishTime;
    }

    public static class FruitAccount {
        public int id;
        public int userId;
        /** the fruit goods id */
        public int fruitId;
        public int treeId;
        public double fruitNum;
        public String publishTime;
    }

    public static class TakeLog {
        public int id;
        /** owner of the tree */
        public int parentId;
        /** who took the fruit */
        public int userId;
        public int userTreeId;
        public int treeId;
        public int sizeId;
        public int fruitId;
        public int takeNum;
        /** 0 owner picked, 1 a friend took */
        public int type;
        public String publishTime;
    }

    public static class ExpressFruit {
        public int id;
        public int userId;
        public int addressId;
        public int fruitAccountId;
        public int fruitId;
        public String takeNum;
        /** 0 waiting to ship, 1 shipped, 2 received, 3 cancelled */
        public int status;
        public double fruitNum;
        public String publishTime;
    }

    public static class Wish {
        public int id;
        public int userId;
        /** 0 for a post; the post id for a reply */
        public int wishId;
        /** 0 for a first-level reply; the replied comment id otherwise */
        public int replyWishId;
        public String title;
        public String thumbnail;
        public String content;
        public String photo;
        public int readNum;
        public int isDel;
        public String publishTime;
        public Set<Integer> likes = new LinkedHashSet<>();
    }

    public static class Feedback {
        public int id;
        public int userId;
        public String content;
        public String publishTime;
    }

    public static class Upload {
        public String path;
        public String contentType;
        public byte[] bytes;
    }

    public static class Friend {
        public int userOneId;
        public int userTwoId;
    }
}
