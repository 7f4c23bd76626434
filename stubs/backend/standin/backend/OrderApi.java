// Stand-in for the app's REST backend: addresses, orders (normal, seckill, sale-fruit and tree
// claim), their lists and actions, payment (balance moves money; Alipay/WeChat only sign),
// evaluations and logistics.
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import standin.backend.Model.*;
import standin.backend.Req.Route;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Registers address, order, payment and evaluation handlers; each takes a Req, reads its
 * parameters, changes the shared in-memory State, and answers an id, a view from r.v or null, or
 * throws Req.fail or Req.notFound. Each create path builds an unpaid order with newOrder, adds
 * items, takes stock from the size, seckill or sale-fruit record, then ends in finish, which
 * applies the coupon, prices the order through State and stores it. Only balance pay marks an
 * order paid; the Alipay and WeChat routes only build unsigned payloads. Cancel moves status 0 to
 * 7, check moves 2 or 3 to 4 (or 1–5 to after-sale 6), and evaluating every item moves 4 to 5.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void routes(Map<String, Route> m) {
        m.put("address/list", OrderApi::addresses);
        m.put("address/getDefault", OrderApi::defaultAddress);
        m.put("address/add", r -> saveAddress(r, true));
        m.put("address/edit", r -> saveAddress(r, false));
        m.put("address/del", OrderApi::delAddress);
        m.put("address/setDefault", OrderApi::setDefault);
        m.put("order/create", OrderApi::create);
        m.put("order/createForSpecial", OrderApi::createForSpecial);
        m.put("order/createTree", OrderApi::createTree);
        m.put("treeFruit/createSaleFruit", OrderApi::createSaleFruit);
        m.put("order/getOrderInfo", OrderApi::orderInfo);
        m.put("order/user/allOrder", r -> orders(r, o -> true));
        m.put("order/user/pendingPayment", r -> orders(r, o -> o.status == 0));
        m.put("order/user/pendingTack", r -> orders(r, o -> o.status == 1));
        m.put("order/user/tradeing", r -> orders(r, o -> o.status == 2 || o.status == 3));
        m.put("order/user/pendingEvaluation", r -> orders(r, o -> o.status == 4));
        m.put("order/user/returnGoodsList", r -> orders(r, o -> o.status == 6 || o.status >= 8));
        m.put("order/userCancle", OrderApi::cancel);
        m.put("order/del", OrderApi::delete);
        m.put("order/userCheckOrder", OrderApi::check);
        m.put("order/io/getTradeInfo", OrderApi::tradeOfOrder);
        m.put("order/io/getTradeByTakeNum", OrderApi::tradeByTakeNum);
        m.put("pay/payForAccount", OrderApi::payForAccount);
        m.put("pay/alipay", r -> aliSign(r, payable(r).orderNum, payable(r).realPay));
        m.put("pay/wxPay", r -> wxSign(r, payable(r).orderNum, payable(r).realPay));
        m.put("evaluate/add", OrderApi::evaluate);
    }

    // ---------------------------------------------------------------- addresses

    private static List<Address> addressesOf(Req r, int userId) {
        List<Address> list = State.filter(r.st.addresses, a -> a.userId == userId);
        list.sort(Comparator.comparingInt((Address a) -> -a.isDefault).thenComparing(a -> -a.id));
        return list;
    }

    private static Object addresses(Req r) {
        JSONArray a = new JSONArray();
        for (Address x : addressesOf(r, ShopApi.guestId(r))) {
            a.add(r.v.address(x));
        }
        return a;
    }

    private static Object defaultAddress(Req r) {
        int uid = ShopApi.guestId(r);
        Address a = State.find(r.st.addresses, x -> x.userId == uid && x.isDefault == 1);
        return r.v.address(a);
    }

    private static Object saveAddress(Req r, boolean add) {
        User u = r.caller();
        Address a;
        if (add) {
            a = new Address();
            a.id = r.st.id();
            a.userId = u.id;
        } else {
            int id = r.i("id", 0);
            a = State.find(r.st.addresses, x -> x.id == id && x.userId == u.id);
            if (a == null) {
                throw Req.notFound("地址不存在");
            }
        }
        String name = r.need("name", "收货人不能为空");
        String phone = r.need("phone", "手机号不能为空");
        String address = r.need("address", "详细地址不能为空");
        a.name = name;
        a.phone = phone;
        a.address = address;
        if (r.has("longitude")) a.longitude = r.str("longitude");
        if (r.has("latitude")) a.latitude = r.str("latitude");
        if (r.has("provinceName")) a.provinceName = r.str("provinceName");
        if (r.has("cityName")) a.cityName = r.str("cityName");
        if (r.has("areaName")) a.areaName = r.str("areaName");
        a.provinceId = r.i("provinceId", a.provinceId);
        a.cityId = r.i("cityId", a.cityId);
        a.areaId = r.i("areaId", a.areaId);
        boolean first = State.find(r.st.addresses, x -> x.userId == u.id && x != a) == null;
        a.isDefault = r.i("isDefault", a.isDefault) == 1 || first ? 1 : 0;
        if (a.isDefault == 1) {
            for (Address x : r.st.addresses) {
                if (x.userId == u.id && x != a) x.isDefault = 0;
            }
        }
        if (add) {
            r.st.addresses.add(a);
        }
        return a.id;
    }

    private static Object delAddress(Req r) {
        User u = r.tokenUser();
        int id = r.i("addressId", 0);
        Address a = State.find(r.st.addresses, x -> x.id == id && (u == null || x.userId == u.id));
        if (a == null) {
            throw Req.notFound("地址不存在");
        }
        r.st.addresses.remove(a);
        if (a.isDefault == 1) {
            List<Address> rest = addressesOf(r, a.userId);
            if (!rest.isEmpty()) rest.get(0).isDefault = 1;
        }
        return null;
    }

    private static Object setDefault(Req r) {
        User u = r.caller();
        int id = r.i("addressId", 0);
        Address a = State.find(r.st.addresses, x -> x.id == id && x.userId == u.id);
        if (a == null) {
            throw Req.notFound("地址不存在");
        }
        for (Address x : r.st.addresses) {
            if (x.userId == u.id) x.isDefault = x == a ? 1 : 0;
        }
        return null;
    }

    // ---------------------------------------------------------------- creating orders

    private static Order newOrder(Req r, User u, int type) {
        Order o = new Order();
        o.id = r.st.id();
        o.orderNum = r.st.orderNum(o.id);
        o.userId = u.id;
        o.orderType = type;
        o.status = 0;
        o.orderDesc = r.str("orderDesc");
        o.createTime = r.st.now();
        return o;
    }

    private static Address orderAddress(Req r, User u) {
        int id = r.i("addressId", 0);
        Address a = State.find(r.st.addresses, x -> x.id == id && x.userId == u.id);
        if (a == null) {
            throw Req.fail("请选择收货地址");
        }
        return a;
    }

    /** The goodsList parameter: [{"num":"2","sizeId":"7"}, ...]. */
    private static JSONArray goodsList(Req r) {
        String text = r.need("goodsList", "请选择商品");
        JSONArray a;
        try {
            a = JSON.parseArray(text);
        } catch (RuntimeException e) {
            throw Req.fail("商品参数错误");
        }
        if (a == null || a.isEmpty()) {
            throw Req.fail("请选择商品");
        }
        return a;
    }

    private static OrderItem item(Req r, JSONObject line, int kind) {
        int sizeId = line.getIntValue("sizeId");
        int num = line.getIntValue("num");
        Goods g = r.st.goodsOfSize(sizeId);
        if (g == null || g.isDel != 0 || (kind != 0 && g.goodsType != kind) || (kind == 0 && g.goodsType == 2)) {
            throw Req.notFound("商品不存在");
        }
        if (num <= 0) {
            throw Req.fail("数量错误");
        }
        OrderItem it = new OrderItem();
        it.goodsId = g.id;
        it.sizeId = sizeId;
        it.num = num;
        it.price = r.st.size(sizeId).price;
        return it;
    }

    /** The coupon a couponId names: the user's coupon id (or the coupon's own id), unused. */
    private static UserCoupon coupon(Req r, User u, double subtotal) {
        if (!r.has("couponId") || r.i("couponId", 0) == 0) {
            return null;
        }
        int id = r.i("couponId", 0);
        List<UserCoupon> mine = r.v.myCoupons(u.id);
        UserCoupon uc = State.find(mine, c -> c.id == id);
        if (uc == null) {
            uc = State.find(mine, c -> c.couponId == id);
        }
        if (uc == null) {
            throw Req.fail("优惠券不可用");
        }
        if (r.st.coupon(uc.couponId).fullPrice > subtotal) {
            throw Req.fail("未达到优惠券使用条件");
        }
        return uc;
    }

    private static Object finish(Req r, Order o, User u) {
        double subtotal = 0;
        for (OrderItem it : o.items) {
            subtotal += it.price * it.num;
        }
        UserCoupon uc = o.orderType == 4 ? null : coupon(r, u, subtotal);
        if (uc != null) {
            uc.used = 1;
            o.userCouponId = uc.id;
            o.couponId = uc.couponId;
        }
        r.st.price(o, uc == null ? null : r.st.coupon(uc.couponId));
        r.st.orders.add(o);
        return o.id;
    }

    private static Object create(Req r) {
        User u = r.caller();
        Address a = orderAddress(r, u);
        Order o = newOrder(r, u, 1);
        o.addressId = a.id;
        for (Object x : goodsList(r)) {
            o.items.add(item(r, (JSONObject) x, 0));
        }
        takeStock(r, o);
        return finish(r, o, u);
    }

    private static void takeStock(Req r, Order o) {
        for (OrderItem it : o.items) {
            int need = 0;
            for (OrderItem x : o.items) {
                if (x.sizeId == it.sizeId) need += x.num;
            }
            if (r.st.size(it.sizeId).stock < need) {
                throw Req.fail("库存不足: " + r.st.goods(it.goodsId).goodsName);
            }
        }
        for (OrderItem it : o.items) {
            r.st.size(it.sizeId).stock -= it.num;
        }
    }

    private static Object createForSpecial(Req r) {
        User u = r.caller();
        Address a = orderAddress(r, u);
        SeckillGoods sg = r.st.seckillGoods(r.i("specialId", 0));
        if (sg == null) {
            throw Req.notFound("秒杀商品不存在");
        }
        SeckillSlot slot = r.st.slotOf(sg.id);
        if (!r.v.started(slot)) {
            throw Req.fail("秒杀尚未开始");
        }
        if (r.v.ended(slot)) {
            throw Req.fail("秒杀已结束");
        }
        int num = r.i("goodsNum", 1);
        if (num <= 0) {
            throw Req.fail("数量错误");
        }
        if (sg.specialStock < num) {
            throw Req.fail("库存不足");
        }
        Order o = newOrder(r, u, 2);
        o.addressId = a.id;
        o.specialId = sg.id;
        OrderItem it = new OrderItem();
        it.goodsId = sg.goodsId;
        it.sizeId = sg.sizeId;
        it.num = num;
        it.price = sg.newPrice;
        o.items.add(it);
        sg.specialStock -= num;
        return finish(r, o, u);
    }

    private static Object createTree(Req r) {
        User u = r.caller();
        String name = r.need("claimName", "认领人不能为空");
        String phone = r.need("phone", "手机号不能为空");
        Order o = newOrder(r, u, 4);
        o.claimName = name;
        o.claimPhone = phone;
        for (Object x : goodsList(r)) {
            o.items.add(item(r, (JSONObject) x, 2));
        }
        takeStock(r, o);
        return finish(r, o, u);
    }

    private static Object createSaleFruit(Req r) {
        User u = r.caller();
        Address a = orderAddress(r, u);
        SaleFruit sf = r.st.saleFruit(r.i("saleFruitId", 0));
        if (sf == null) {
            throw Req.notFound("代卖信息不存在");
        }
        Order o = newOrder(r, u, 5);
        o.addressId = a.id;
        o.saleFruitId = sf.id;
        int num = 0;
        for (Object x : goodsList(r)) {
            JSONObject line = (JSONObject) x;
            OrderItem it = new OrderItem();
            it.goodsId = sf.goodsId;
            it.sizeId = sf.sizeId;
            it.num = line.getIntValue("num");
            it.price = r.st.size(sf.sizeId).price;
            if (it.num <= 0) {
                throw Req.fail("数量错误");
            }
            num += it.num;
            o.items.add(it);
        }
        if (sf.stock < num) {
            throw Req.fail("库存不足");
        }
        sf.stock -= num;
        if (sf.stock == 0) {
            sf.status = 1;
        }
        return finish(r, o, u);
    }

    // ---------------------------------------------------------------- lists and actions

    private static Object orderInfo(Req r) {
        Order o = r.st.order(r.need("orderId", "订单号不能为空"));
        if (o == null) {
            throw Req.notFound("订单不存在");
        }
        JSONObject d = Views.obj();
        d.put("order", r.v.order(o));
        d.put("address", r.v.address(r.st.address(o.addressId)));
        return d;
    }

    /** The user's orders of a tab, newest first; type 1 leaves out tree claims (their own list). */
    private static Object orders(Req r, Predicate<Order> tab) {
        int uid = ShopApi.guestId(r);
        int type = r.i("type", 1);
        List<Order> list = State.filter(r.st.orders, o -> o.userId == uid && o.isDel == 0
                && (type != 1 || o.orderType != 4) && (type != 4 || o.orderType == 4) && tab.test(o));
        list.sort(Comparator.comparing((Order o) -> o.createTime).reversed().thenComparing(o -> -o.id));
        return r.list(list, r.v::order);
    }

    private static Order mine(Req r) {
        User u = r.caller();
        Order o = r.st.order(r.need("orderId", "订单号不能为空"));
        if (o == null || o.userId != u.id || o.isDel != 0) {
            throw Req.notFound("订单不存在");
        }
        return o;
    }

    private static Object cancel(Req r) {
        Order o = mine(r);
        if (o.status != 0) {
            throw Req.fail("该订单不能取消");
        }
        r.st.release(o);
        o.status = 7;
        o.cancelTime = r.st.now();
        return null;
    }

    private static Object delete(Req r) {
        Order o = mine(r);
        if (o.status != 4 && o.status != 5 && o.status < 7) {
            throw Req.fail("该订单不能删除");
        }
        o.isDel = 1;
        return null;
    }

    /** Confirms receipt; with returnDesc it asks for after-sale instead. */
    private static Object check(Req r) {
        Order o = mine(r);
        if (r.has("returnDesc") || r.params.containsKey("returnDescMore")) {
            if (o.status < 1 || o.status > 5) {
                throw Req.fail("该订单不能申请售后");
            }
            o.returnDesc = r.str("returnDesc");
            o.returnDescMore = r.str("returnDescMore");
            o.returnImg = r.str("returnImg");
            o.status = 6;
            return null;
        }
        if (o.status != 2 && o.status != 3) {
            throw Req.fail("该订单不能确认收货");
        }
        o.status = 4;
        o.completeTime = r.st.now();
        return null;
    }

    private static Object tradeOfOrder(Req r) {
        Order o = r.st.order(r.need("orderId", "订单号不能为空"));
        if (o == null) {
            throw Req.notFound("订单不存在");
        }
        if (o.takeNum == null) {
            throw Req.notFound("暂无物流信息");
        }
        return trade(r, o.takeNum);
    }

    private static Object tradeByTakeNum(Req r) {
        return trade(r, r.need("takeNum", "运单号不能为空"));
    }

    private static Object trade(Req r, String takeNum) {
        Trade t = State.find(r.st.trades, x -> takeNum.equals(x.takeNum));
        if (t == null) {
            throw Req.notFound("暂无物流信息");
        }
        return r.v.trade(t);
    }

    // ---------------------------------------------------------------- pay

    private static Order payable(Req r) {
        Order o = r.st.order(r.need("orderId", "订单号不能为空"));
        if (o == null || o.isDel != 0) {
            throw Req.notFound("订单不存在");
        }
        if (o.status != 0) {
            throw Req.fail("订单已支付或已关闭");
        }
        return o;
    }

    /** Balance pay: takes realPay off the balance and marks the order paid; refuses when short. */
    private static Object payForAccount(Req r) {
        User u = r.caller();
        Order o = payable(r);
        if (o.userId != u.id) {
            throw Req.notFound("订单不存在");
        }
        if (u.account + 1e-9 < o.realPay) {
            throw Req.fail("余额不足");
        }
        u.account = State.round(u.account - o.realPay);
        r.st.log(u.id, 1, "订单支付", o.realPay, 0, false);
        r.st.markPaid(o, "2");
        return r.v.order(o);
    }

    /** An Alipay order string (signed by nobody: the stand-in moves no money). */
    static String aliSign(Req r, String outTradeNo, double money) {
        JSONObject biz = Views.obj();
        biz.put("out_trade_no", outTradeNo);
        biz.put("total_amount", String.format("%.2f", money));
        biz.put("subject", "果树");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        try {
            return "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(biz.toJSONString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + java.net.URLEncoder.encode(r.st.now(), "UTF-8") + "&version=1.0&sign=STANDIN";
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields WeChat's PayReq takes (unsigned: the stand-in moves no money). */
    static JSONObject wxSign(Req r, String outTradeNo, double money) {
        JSONObject o = Views.obj();
        o.put("appid", "wx0000000000000000");
        o.put("partnerid", "1900000109");
        o.put("prepayid", "wx" + outTradeNo);
        o.put("package", "Sign=WXPay");
        o.put("noncestr", r.st.code(16));
        o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.put("sign", "STANDIN");
        o.put("total_fee", Math.round(money * 100));
        return o;
    }

    // ---------------------------------------------------------------- evaluate

    private static Object evaluate(Req r) {
        Order o = mine(r);
        if (o.status != 4) {
            throw Req.fail("该订单不能评价");
        }
        int goodsId = r.i("goodsId", 0);
        OrderItem it = State.find(o.items, x -> x.goodsId == goodsId && x.evaluated == 0);
        if (it == null) {
            throw Req.fail(State.find(o.items, x -> x.goodsId == goodsId) == null ? "订单中没有该商品" : "该商品已评价");
        }
        String content = r.need("content", "评价内容不能为空");
        Evaluation e = new Evaluation();
        e.id = r.st.id();
        e.userId = o.userId;
        e.orderId = o.id;
        e.goodsId = goodsId;
        e.goodsStarNum = r.i("goodsStartNum", r.i("goodsStarNum", 5));
        e.goodsDescNum = r.i("goodsDescNum", 5);
        e.goodsServerNum = r.i("goodsServerNum", 5);
        e.content = content;
        String img = r.str("img");
        e.img = img == null || "null".equals(img) ? "" : img;
        e.status = r.i("status", 0);
        e.publishTime = r.st.now();
        r.st.evaluations.add(e);
        it.evaluated = 1;
        if (State.find(o.items, x -> x.evaluated == 0) == null) {
            o.status = 5;
        }
        return e.id;
    }
}
