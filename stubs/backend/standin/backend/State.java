// Stand-in for the app's REST backend: all state, seeded from seed.json, with the lookups and
// rules (pricing, stock, payment) that more than one area uses.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import standin.backend.Model.*;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public final List<User> users = new ArrayList<>();
    public final List<GoodsType> goodsTypes = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Banner> ads = new ArrayList<>();
    public final List<Integer> recommendTrees = new ArrayList<>();
    public final List<Integer> recommendGoods = new ArrayList<>();
    public int claimTree;
    public final List<TreeArea> treeAreas = new ArrayList<>();
    public final List<SeckillSlot> seckill = new ArrayList<>();
    public final List<SaleFruit> saleFruits = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<UserCoupon> userCoupons = new ArrayList<>();
    public final List<AnswerType> faq = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public Version version = new Version();
    public final Map<String, String> dictionary = new LinkedHashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<CartItem> carts = new ArrayList<>();
    public final List<Collect> collects = new ArrayList<>();
    public final List<Foot> feet = new ArrayList<>();
    public final List<Evaluation> evaluations = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Trade> trades = new ArrayList<>();
    public final List<Bank> banks = new ArrayList<>();
    public final List<MoneyLog> moneyLogs = new ArrayList<>();
    public final List<TopUp> topUps = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<UserTree> userTrees = new ArrayList<>();
    public final List<FruitAccount> fruitAccounts = new ArrayList<>();
    public final List<TakeLog> takeLogs = new ArrayList<>();
    public final List<ExpressFruit> expressFruits = new ArrayList<>();
    public final List<Friend> friends = new ArrayList<>();
    public final List<Wish> wishes = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** phone -> the last SMS code sent to it */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** token -> user id */
    public final Map<String, Integer> tokens = new LinkedHashMap<>();

    /** the stand-in's own address, for urls in answers ("{base}" in seed urls) */
    public String baseUrl = "";

    private int nextId = 10000;
    private final Random random = new Random();
    private final LocalDateTime base = LocalDateTime.now();

    State(JSONObject seed) {
        users.addAll(list(seed, "users", User.class));
        goodsTypes.addAll(list(seed, "goodsTypes", GoodsType.class));
        goods.addAll(list(seed, "goods", Goods.class));
        banners.addAll(list(seed, "banners", Banner.class));
        ads.addAll(list(seed, "ads", Banner.class));
        JSONObject rec = seed.getJSONObject("recommend");
        if (rec != null) {
            recommendTrees.addAll(rec.getJSONArray("trees").toJavaList(Integer.class));
            recommendGoods.addAll(rec.getJSONArray("goods").toJavaList(Integer.class));
        }
        claimTree = seed.getIntValue("claimTree");
        treeAreas.addAll(list(seed, "treeAreas", TreeArea.class));
        seckill.addAll(list(seed, "seckill", SeckillSlot.class));
        saleFruits.addAll(list(seed, "saleFruits", SaleFruit.class));
        coupons.addAll(list(seed, "coupons", Coupon.class));
        userCoupons.addAll(list(seed, "userCoupons", UserCoupon.class));
        faq.addAll(list(seed, "faq", AnswerType.class));
        messages.addAll(list(seed, "messages", Message.class));
        if (seed.containsKey("version")) {
            version = seed.getObject("version", Version.class);
        }
        JSONObject dict = seed.getJSONObject("dictionary");
        if (dict != null) {
            for (String k : dict.keySet()) {
                dictionary.put(k, dict.getString(k));
            }
        }
        addresses.addAll(list(seed, "addresses", Address.class));
        carts.addAll(list(seed, "carts", CartItem.class));
        collects.addAll(list(seed, "collects", Collect.class));
        feet.addAll(list(seed, "footprints", Foot.class));
        evaluations.addAll(list(seed, "evaluations", Evaluation.class));
        trades.addAll(list(seed, "trades", Trade.class));
        banks.addAll(list(seed, "banks", Bank.class));
        moneyLogs.addAll(list(seed, "moneyLogs", MoneyLog.class));
        userTrees.addAll(list(seed, "userTrees", UserTree.class));
        fruitAccounts.addAll(list(seed, "fruitAccounts", FruitAccount.class));
        takeLogs.addAll(list(seed, "takeLogs", TakeLog.class));
        expressFruits.addAll(list(seed, "expressFruits", ExpressFruit.class));
        friends.addAll(list(seed, "friends", Friend.class));
        wishes.addAll(list(seed, "wishes", Wish.class));
        // seeded orders name their sizes and are priced like new ones
        for (Order o : list(seed, "orders", Order.class)) {
            for (OrderItem it : o.items) {
                Size s = size(it.sizeId);
                it.goodsId = goodsOfSize(it.sizeId).id;
                if (it.price == 0) {
                    it.price = s.price;
                }
            }
            if (o.orderNum == null) {
                o.orderNum = orderNum(o.id);
            }
            if (o.status >= 1 && o.status != 7 && o.payType == null) {
                o.payType = "2";
            }
            price(o, couponOf(o.userCouponId));
            orders.add(o);
        }
        resolveTimes();
    }

    private static <T> List<T> list(JSONObject seed, String key, Class<T> type) {
        JSONArray a = seed.getJSONArray(key);
        return a == null ? new ArrayList<>() : JSON.parseArray(a.toJSONString(), type);
    }

    /** Seed times may be written relative to the reset: "@-1d", "@+2h", "@-30m"; null is now. */
    private void resolveTimes() {
        for (User u : users) u.publishTime = t(u.publishTime);
        for (Goods g : goods) g.publishTime = t(g.publishTime);
        for (SeckillSlot s : seckill) {
            s.startTime = t(s.startTime);
            s.endTime = t(s.endTime);
        }
        for (SaleFruit s : saleFruits) s.publishTime = t(s.publishTime);
        for (Coupon c : coupons) c.endTime = t(c.endTime);
        for (UserCoupon c : userCoupons) c.publishTime = t(c.publishTime);
        for (Message m : messages) m.publishTime = t(m.publishTime);
        for (CartItem c : carts) c.publishTime = t(c.publishTime);
        for (Collect c : collects) c.publishTime = t(c.publishTime);
        for (Foot f : feet) f.publishTime = t(f.publishTime);
        for (Evaluation e : evaluations) e.publishTime = t(e.publishTime);
        for (Trade tr : trades) for (TradeStep st : tr.steps) st.time = t(st.time);
        for (MoneyLog m : moneyLogs) m.publishTime = t(m.publishTime);
        for (UserTree u : userTrees) u.publishTime = t(u.publishTime);
        for (FruitAccount f : fruitAccounts) f.publishTime = t(f.publishTime);
        for (TakeLog l : takeLogs) l.publishTime = t(l.publishTime);
        for (ExpressFruit e : expressFruits) e.publishTime = t(e.publishTime);
        for (Wish w : wishes) w.publishTime = t(w.publishTime);
        for (Order o : orders) {
            o.createTime = t(o.createTime);
            if (o.status >= 1 && o.status != 7) o.payTime = t(o.payTime == null ? o.createTime : o.payTime);
            if (o.status >= 2 && o.status <= 6) o.sendTime = t(o.sendTime == null ? o.createTime : o.sendTime);
        }
    }

    private String t(String v) {
        if (v == null || v.isEmpty()) {
            return now();
        }
        if (!v.startsWith("@")) {
            return v;
        }
        long n = Long.parseLong(v.substring(1, v.length() - 1).replace("+", ""));
        char unit = v.charAt(v.length() - 1);
        LocalDateTime d = unit == 'd' ? base.plusDays(n) : unit == 'h' ? base.plusHours(n) : base.plusMinutes(n);
        return d.format(TIME);
    }

    // ---------------------------------------------------------------- basics

    int id() {
        return ++nextId;
    }

    String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime parse(String time) {
        return LocalDateTime.parse(time, TIME);
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    String orderNum(int id) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- lookups

    public User user(int id) {
        return find(users, u -> u.id == id);
    }

    public User userByPhone(String phone) {
        return find(users, u -> u.phone != null && u.phone.equals(phone));
    }

    public Goods goods(int id) {
        return find(goods, g -> g.id == id);
    }

    public Size size(int id) {
        for (Goods g : goods) {
            for (Size s : g.sizes) {
                if (s.id == id) {
                    return s;
                }
            }
        }
        return null;
    }

    public Goods goodsOfSize(int sizeId) {
        for (Goods g : goods) {
            for (Size s : g.sizes) {
                if (s.id == sizeId) {
                    return g;
                }
            }
        }
        return null;
    }

    public TreeArea area(int id) {
        return find(treeAreas, a -> a.id == id);
    }

    public Address address(int id) {
        return find(addresses, a -> a.id == id);
    }

    public Order order(String idOrNum) {
        if (idOrNum == null) {
            return null;
        }
        return find(orders, o -> String.valueOf(o.id).equals(idOrNum) || idOrNum.equals(o.orderNum));
    }

    public Coupon coupon(int id) {
        return find(coupons, c -> c.id == id);
    }

    Coupon couponOf(int userCouponId) {
        UserCoupon uc = find(userCoupons, c -> c.id == userCouponId);
        return uc == null ? null : coupon(uc.couponId);
    }

    public SeckillGoods seckillGoods(int id) {
        for (SeckillSlot s : seckill) {
            for (SeckillGoods g : s.goods) {
                if (g.id == id) {
                    return g;
                }
            }
        }
        return null;
    }

    SeckillSlot slotOf(int seckillGoodsId) {
        for (SeckillSlot s : seckill) {
            for (SeckillGoods g : s.goods) {
                if (g.id == seckillGoodsId) {
                    return s;
                }
            }
        }
        return null;
    }

    public SaleFruit saleFruit(int id) {
        return find(saleFruits, s -> s.id == id);
    }

    public FruitAccount fruitAccount(int id) {
        return find(fruitAccounts, a -> a.id == id);
    }

    public FruitAccount fruitAccount(int userId, int fruitId, boolean create) {
        FruitAccount a = find(fruitAccounts, f -> f.userId == userId && f.fruitId == fruitId);
        if (a == null && create) {
            a = new FruitAccount();
            a.id = id();
            a.userId = userId;
            a.fruitId = fruitId;
            Goods tree = find(goods, g -> g.goodsType == 2 && g.treeBindGoods == fruitId);
            a.treeId = tree == null ? 0 : tree.id;
            a.publishTime = now();
            fruitAccounts.add(a);
        }
        return a;
    }

    /** The fruit that the trees of an area bear. */
    int fruitOfArea(int areaId) {
        Goods tree = find(goods, g -> g.goodsType == 2 && g.treeArea == areaId);
        return tree == null ? 0 : tree.treeBindGoods;
    }

    public UserTree userTree(int id) {
        return find(userTrees, t -> t.id == id);
    }

    boolean areFriends(int a, int b) {
        return find(friends, f -> (f.userOneId == a && f.userTwoId == b) || (f.userOneId == b && f.userTwoId == a)) != null;
    }

    Set<Integer> friendIds(int userId) {
        Set<Integer> ids = new HashSet<>();
        for (Friend f : friends) {
            if (f.userOneId == userId) ids.add(f.userTwoId);
            if (f.userTwoId == userId) ids.add(f.userOneId);
        }
        return ids;
    }

    double dict(String code, double def) {
        String v = dictionary.get(code);
        try {
            return v == null ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- rules

    /** Prices an order from its items, the freight rule and its coupon. */
    void price(Order o, Coupon c) {
        double sum = 0;
        for (OrderItem it : o.items) {
            sum += it.price * it.num;
        }
        o.orderPrice = round(sum);
        if (o.orderType == 4) {
            o.distributionFee = 0;
        } else {
            double free = dictionary.containsKey("free_shipping") ? dict("free_shipping", 0) : dict("package", 0);
            o.distributionFee = o.orderPrice >= free ? 0 : dict("freight", 0);
        }
        o.couponDiscount = c == null ? 0 : c.discount;
        o.realPay = round(Math.max(0, o.orderPrice + o.distributionFee - o.couponDiscount));
    }

    MoneyLog log(int userId, int kind, String text, double money, int integral, boolean add) {
        MoneyLog m = new MoneyLog();
        m.id = id();
        m.userId = userId;
        m.kind = kind;
        m.log = text;
        m.money = round(money);
        m.integral = integral;
        m.isAdd = add ? 1 : 0;
        m.publishTime = now();
        moneyLogs.add(m);
        return m;
    }

    /** What a paid order brings: sales, points, claimed trees, the sale-fruit seller's money. */
    void markPaid(Order o, String payType) {
        o.status = 1;
        o.payTime = now();
        o.payType = payType;
        User u = user(o.userId);
        int points = 0;
        for (OrderItem it : o.items) {
            Goods g = goods(it.goodsId);
            Size s = size(it.sizeId);
            if (g != null) g.saleAmount += it.num;
            if (s != null) points += s.giveIntegral * it.num;
            if (o.orderType == 4 && g != null && s != null) {
                for (int i = 0; i < it.num; i++) {
                    UserTree t = new UserTree();
                    t.id = id();
                    t.userId = o.userId;
                    t.treeId = g.id;
                    t.sizeId = s.id;
                    t.areaId = g.treeArea;
                    t.orderId = o.id;
                    t.surplusNum = s.ripeNum;
                    t.publishTime = now();
                    userTrees.add(t);
                }
                fruitAccount(o.userId, g.treeBindGoods, true);
            }
        }
        if (points > 0 && u != null) {
            u.integralAccount += points;
            log(u.id, 2, "购物赠送积分", 0, points, true);
        }
        if (o.orderType == 5) {
            SaleFruit sf = saleFruit(o.saleFruitId);
            User seller = sf == null ? null : user(sf.userId);
            if (seller != null) {
                double income = round(o.orderPrice);
                seller.account = round(seller.account + income);
                log(seller.id, 1, "代卖果实收入", income, 0, true);
            }
        }
    }

    /** Gives back what an unpaid order held: stock, seckill stock, sale-fruit stock, coupon. */
    void release(Order o) {
        for (OrderItem it : o.items) {
            if (o.orderType == 2) {
                SeckillGoods sg = seckillGoods(o.specialId);
                if (sg != null) sg.specialStock += it.num;
            } else if (o.orderType == 5) {
                SaleFruit sf = saleFruit(o.saleFruitId);
                if (sf != null) {
                    sf.stock += it.num;
                    sf.status = 0;
                }
            } else {
                Size s = size(it.sizeId);
                if (s != null) s.stock += it.num;
            }
        }
        UserCoupon uc = find(userCoupons, c -> c.id == o.userCouponId);
        if (uc != null) uc.used = 0;
    }

    /** Ships a paid order: a take number and a trade record the logistics paths show. */
    Trade ship(Order o) {
        o.status = 2;
        o.sendTime = now();
        if (o.takeNum == null) {
            o.takeNum = "SF" + code(10);
        }
        return trade(o.takeNum, "顺丰速运");
    }

    Trade trade(String takeNum, String com) {
        Trade tr = find(trades, x -> takeNum.equals(x.takeNum));
        if (tr == null) {
            tr = new Trade();
            tr.takeNum = takeNum;
            tr.com = com;
            String[] steps = {"商家已发货，等待快递揽收", "快递员已揽收", "快件已发出，正在运往目的地"};
            for (String s : steps) {
                TradeStep st = new TradeStep();
                st.time = now();
                st.context = s;
                tr.steps.add(0, st);
            }
            trades.add(tr);
        }
        return tr;
    }
}
