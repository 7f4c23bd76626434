// Stand-in for the app's REST backend: the model as the JSON the app's beans parse (field names
// = bean property names).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import standin.backend.Model.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Views {
    private final State st;

    Views(State st) {
        this.st = st;
    }

    static JSONObject obj() {
        return new JSONObject(true);
    }

    // ---------------------------------------------------------------- users

    /** bean.user.User (also forum.UserInfoBean and the user of EvaluteBean). */
    JSONObject user(User u) {
        if (u == null) {
            return null;
        }
        JSONObject o = obj();
        o.put("id", u.id);
        o.put("phone", u.phone);
        o.put("nickName", u.nickName);
        o.put("headImg", u.headImg);
        o.put("gender", u.gender);
        o.put("account", State.round(u.account));
        o.put("integralAccount", u.integralAccount);
        o.put("inviteById", u.inviteById);
        o.put("publishTime", u.publishTime);
        return o;
    }

    /** bean.user.UserBean */
    JSONObject userBean(User u) {
        JSONObject o = obj();
        o.put("user", user(u));
        o.put("couponNum", myCoupons(u.id).size());
        return o;
    }

    /** bean.user.Auth */
    JSONObject auth(User u, String token) {
        JSONObject o = obj();
        o.put("access_token", token);
        o.put("access_id", u.id);
        o.put("user", userBean(u));
        return o;
    }

    // ---------------------------------------------------------------- goods

    /** bean.tree.GoodsSizeBean; a tree's size also nests itself as goodsSize, with treeMouth. */
    JSONObject size(Size s, Goods g) {
        JSONObject o = flatSize(s, g);
        if (g != null && g.goodsType == 2) {
            o.put("goodsSize", flatSize(s, g));
            JSONArray months = new JSONArray();
            for (TreeMonth m : s.treeMouth) {
                JSONObject mo = obj();
                mo.put("id", m.id);
                mo.put("mouthName", m.mouthName);
                mo.put("mouthNum", m.mouthNum);
                mo.put("treeNum", m.treeNum);
                mo.put("sizeId", s.id);
                mo.put("overdueTime", m.overdueTime);
                mo.put("treeTakeMax", m.treeTakeMax);
                mo.put("treeDayCreate", m.treeDayCreate);
                mo.put("treeTake", m.treeTake);
                mo.put("status", m.status);
                months.add(mo);
            }
            o.put("treeMouth", months);
        }
        return o;
    }

    private JSONObject flatSize(Size s, Goods g) {
        JSONObject o = obj();
        o.put("id", s.id);
        o.put("sizeName", s.sizeName);
        o.put("stock", s.stock);
        o.put("goodsId", g == null ? 0 : g.id);
        o.put("price", s.price);
        o.put("isDel", 0);
        o.put("goodsImg", s.goodsImg != null ? s.goodsImg : g == null ? null : g.goodsLog);
        o.put("specialPrice", s.specialPrice);
        o.put("giveIntegral", s.giveIntegral);
        o.put("treeTotalNum", s.treeTotalNum);
        o.put("sizeZhong", s.sizeZhong);
        o.put("count", 1);
        o.put("type", 0);
        return o;
    }

    JSONArray sizes(Goods g) {
        JSONArray a = new JSONArray();
        for (Size s : g.sizes) {
            a.add(size(s, g));
        }
        return a;
    }

    /** bean.tree.GoodsBean */
    JSONObject goods(Goods g) {
        if (g == null) {
            return null;
        }
        JSONObject o = obj();
        o.put("id", g.id);
        o.put("goodsName", g.goodsName);
        o.put("goodsTitle", g.goodsTitle != null ? g.goodsTitle : g.goodsName);
        o.put("goodsPrice", g.goodsPrice);
        o.put("goodsImg", g.goodsImg);
        o.put("goodsLog", g.goodsLog);
        o.put("goodsDesc", g.goodsDesc);
        o.put("goodsInfoImg", g.goodsInfoImg);
        o.put("status", g.status);
        o.put("isDel", g.isDel);
        o.put("saleAmount", g.saleAmount);
        o.put("netContent", g.netContent);
        o.put("season", g.season);
        o.put("packingMethod", g.packingMethod);
        o.put("isOrganic", g.isOrganic);
        o.put("isRecommend", g.isRecommend);
        o.put("placeOfOrigin", g.placeOfOrigin);
        o.put("goodsType", String.valueOf(g.goodsType));
        o.put("treeVarieties", g.treeVarieties);
        o.put("treeArea", g.goodsType == 2 ? String.valueOf(g.treeArea) : g.province);
        o.put("treeBindGoods", g.treeBindGoods);
        o.put("publishTime", g.publishTime);
        o.put("rank", String.valueOf(g.rank));
        o.put("goodsSize", sizes(g));
        return o;
    }

    /** bean.frulttree.TreeBean (a tree goods seen from the fruit-tree screens: ints). */
    JSONObject tree(Goods g) {
        if (g == null) {
            return null;
        }
        JSONObject o = obj();
        o.put("id", g.id);
        o.put("goodsName", g.goodsName);
        o.put("goodsPrice", (int) g.goodsPrice);
        o.put("goodsImg", g.goodsImg);
        o.put("goodsDesc", g.goodsDesc);
        o.put("goodsInfoImg", g.goodsInfoImg);
        o.put("goodsLog", g.goodsLog);
        o.put("status", g.status);
        o.put("isDel", g.isDel);
        o.put("saleAmount", g.saleAmount);
        o.put("netContent", g.netContent);
        o.put("season", g.season);
        o.put("packingMethod", g.packingMethod);
        o.put("isOrganic", g.isOrganic);
        o.put("isRecommend", g.isRecommend);
        o.put("placeOfOrigin", g.placeOfOrigin);
        o.put("goodsType", g.goodsType);
        o.put("treeVarieties", g.treeVarieties);
        o.put("treeArea", g.treeArea);
        o.put("treeBindGoods", g.treeBindGoods);
        o.put("publishTime", g.publishTime);
        o.put("rank", g.rank);
        return o;
    }

    /** bean.frulttree.TreeSize */
    JSONObject treeSize(Size s, Goods g) {
        JSONObject o = obj();
        o.put("id", s.id);
        o.put("sizeName", s.sizeName);
        o.put("sizeZhong", s.sizeZhong);
        o.put("stock", s.stock);
        o.put("goodsId", g == null ? 0 : g.id);
        o.put("price", (int) s.price);
        o.put("isDel", 0);
        o.put("goodsImg", s.goodsImg != null ? s.goodsImg : g == null ? null : g.goodsLog);
        o.put("specialPrice", (int) s.specialPrice);
        o.put("giveIntegral", s.giveIntegral);
        o.put("treeTotalNum", s.treeTotalNum);
        return o;
    }

    /** bean.tree.TreeBean as a goods list row. */
    JSONObject item(Goods g) {
        JSONObject o = obj();
        o.put("id", g.id);
        o.put("goodsId", g.id);
        o.put("type", 0);
        o.put("goods", goods(g));
        o.put("goodsSize", sizes(g));
        return o;
    }

    /** bean.tree.TreeAreaBean */
    JSONObject area(TreeArea a) {
        if (a == null) {
            return null;
        }
        JSONObject o = obj();
        o.put("id", a.id);
        o.put("areaName", a.areaName);
        o.put("img", a.img);
        return o;
    }

    /** bean.tree.GoodsInfoBean */
    JSONObject goodsInfo(Goods g, User viewer) {
        JSONObject o = obj();
        o.put("shopGoods", goods(g));
        boolean collected = viewer != null && State.find(st.collects, c -> c.userId == viewer.id && c.goodsId == g.id) != null;
        o.put("isCollect", collected ? 1 : 0);
        o.put("treeArea", g.goodsType == 2 ? area(st.area(g.treeArea)) : null);
        o.put("goodsSize", sizes(g));
        JSONArray ev = new JSONArray();
        for (Evaluation e : evaluationsOf(g.id, -1)) {
            ev.add(evaluation(e));
            if (ev.size() == 3) {
                break;
            }
        }
        o.put("evaluates", ev);
        return o;
    }

    List<Evaluation> evaluationsOf(int goodsId, int status) {
        List<Evaluation> list = State.filter(st.evaluations, e -> e.goodsId == goodsId && (status == -1 || e.status == status));
        list.sort(Comparator.comparing((Evaluation e) -> e.publishTime).reversed());
        return list;
    }

    /** bean.tree.EvaluteBean */
    JSONObject evaluation(Evaluation e) {
        JSONObject o = obj();
        o.put("id", e.id);
        o.put("userId", e.userId);
        o.put("orderId", e.orderId);
        o.put("goodsId", e.goodsId);
        o.put("user", user(st.user(e.userId)));
        o.put("content", e.content);
        o.put("img", e.img);
        o.put("publishTime", e.publishTime);
        o.put("goodsStarNum", e.goodsStarNum);
        o.put("goodsDescNum", e.goodsDescNum);
        o.put("goodsServerNum", e.goodsServerNum);
        o.put("status", e.status);
        return o;
    }

    /** bean.home.HomeBannerBean */
    JSONObject banner(Banner b) {
        JSONObject o = obj();
        o.put("id", b.id);
        o.put("type", b.type);
        o.put("url", b.url == null ? null : b.url.replace("{base}", st.baseUrl));
        o.put("img", b.img);
        o.put("rank", b.rank);
        o.put("title", b.title);
        return o;
    }

    /** bean.home.GoodsType */
    JSONObject goodsType(GoodsType t) {
        JSONObject o = obj();
        o.put("id", t.id);
        o.put("typeName", t.typeName);
        o.put("rank", t.rank);
        o.put("img", t.img);
        return o;
    }

    /** bean.goods.GoodsListBean (a seckill row) */
    JSONObject seckillGoods(SeckillGoods sg, SeckillSlot slot) {
        Goods g = st.goods(sg.goodsId);
        JSONObject o = obj();
        o.put("id", sg.id);
        o.put("goodsId", sg.goodsId);
        o.put("sizeId", sg.sizeId);
        o.put("isUp", started(slot) ? 1 : 0);
        o.put("oldPrice", sg.oldPrice);
        o.put("newPrice", sg.newPrice);
        o.put("specialStock", sg.specialStock);
        o.put("goods", goods(g));
        return o;
    }

    boolean started(SeckillSlot slot) {
        return !State.parse(slot.startTime).isAfter(java.time.LocalDateTime.now());
    }

    boolean ended(SeckillSlot slot) {
        return State.parse(slot.endTime).isBefore(java.time.LocalDateTime.now());
    }

    /** bean.tree.SaleFruit */
    JSONObject saleFruit(SaleFruit s) {
        JSONObject o = obj();
        o.put("id", s.id);
        o.put("fruitAccountId", s.fruitAccountId);
        o.put("userId", s.userId);
        o.put("goodsId", s.goodsId);
        o.put("sizeId", s.sizeId);
        o.put("status", s.status);
        o.put("fruitNum", s.fruitNum);
        o.put("stock", s.stock);
        o.put("publishTime", s.publishTime);
        return o;
    }

    /** The size of a sale-fruit offer: its stock is what is left of the offer. */
    JSONObject saleSize(SaleFruit s) {
        Goods g = st.goods(s.goodsId);
        Size size = st.size(s.sizeId);
        JSONObject o = size == null ? obj() : size(size, g);
        o.put("stock", s.stock);
        return o;
    }

    /** bean.tree.TreeBean as a sale-fruit list row */
    JSONObject saleItem(SaleFruit s) {
        JSONObject o = obj();
        o.put("id", s.id);
        o.put("goodsId", s.goodsId);
        o.put("sizeId", s.sizeId);
        o.put("type", 0);
        o.put("saleFruit", saleFruit(s));
        o.put("goods", goods(st.goods(s.goodsId)));
        JSONArray sizes = new JSONArray();
        sizes.add(saleSize(s));
        o.put("goodsSize", sizes);
        return o;
    }

    // ---------------------------------------------------------------- account things

    List<UserCoupon> myCoupons(int userId) {
        List<UserCoupon> list = State.filter(st.userCoupons, c -> c.userId == userId && c.used == 0
                && st.coupon(c.couponId) != null
                && !State.parse(st.coupon(c.couponId).endTime).isBefore(java.time.LocalDateTime.now()));
        list.sort(Comparator.comparingInt((UserCoupon c) -> c.id).reversed());
        return list;
    }

    /** bean.user.Coupon of a template */
    JSONObject coupon(Coupon c) {
        if (c == null) {
            return null;
        }
        JSONObject o = obj();
        o.put("id", c.id);
        o.put("couponId", c.id);
        o.put("couponName", c.couponName);
        o.put("discount", c.discount);
        o.put("fullPrice", c.fullPrice);
        o.put("integral", c.integral);
        o.put("endTime", c.endTime);
        return o;
    }

    /** bean.user.Coupon of a user's coupon: id is the user's coupon id. */
    JSONObject userCoupon(UserCoupon uc) {
        JSONObject o = coupon(st.coupon(uc.couponId));
        o.put("id", uc.id);
        o.put("couponId", uc.couponId);
        o.put("userId", uc.userId);
        o.put("status", uc.used);
        o.put("publishTime", uc.publishTime);
        return o;
    }

    /** bean.user.AddressBean */
    JSONObject address(Address a) {
        if (a == null) {
            return null;
        }
        JSONObject o = obj();
        o.put("id", a.id);
        o.put("userId", a.userId);
        o.put("name", a.name);
        o.put("phone", a.phone);
        o.put("address", a.address);
        o.put("longitude", a.longitude);
        o.put("latitude", a.latitude);
        o.put("isDefault", a.isDefault);
        o.put("provinceName", a.provinceName);
        o.put("cityName", a.cityName);
        o.put("areaName", a.areaName);
        o.put("provinceId", a.provinceId);
        o.put("cityId", a.cityId);
        o.put("areaId", a.areaId);
        o.put("city_name", a.cityName);
        return o;
    }

    /** bean.account.BankBean */
    JSONObject bank(Bank b) {
        JSONObject o = obj();
        o.put("id", b.id);
        o.put("userId", b.userId);
        o.put("type", b.type);
        o.put("bankName", b.bankName);
        o.put("accountNumber", b.accountNumber);
        o.put("name", b.name);
        return o;
    }

    /** bean.user.MoneyLog */
    JSONObject moneyLog(MoneyLog m) {
        JSONObject o = obj();
        o.put("id", m.id);
        o.put("userId", m.userId);
        o.put("log", m.log);
        o.put("money", m.money);
        o.put("integral", m.integral);
        o.put("isAdd", m.isAdd);
        o.put("publishTime", m.publishTime);
        return o;
    }

    // ---------------------------------------------------------------- orders

    /** bean.order.OrderListBean (also bean.order.OrderBean) */
    JSONObject order(Order ord) {
        JSONObject o = obj();
        o.put("id", ord.id);
        o.put("orderNum", ord.orderNum);
        o.put("orderPrice", ord.orderPrice);
        o.put("distributionFee", ord.distributionFee);
        o.put("createTime", ord.createTime);
        o.put("payTime", ord.payTime);
        o.put("payType", ord.payType);
        o.put("status", ord.status);
        o.put("isDel", ord.isDel);
        o.put("addressId", ord.addressId);
        o.put("userId", ord.userId);
        o.put("cancelTime", ord.cancelTime);
        o.put("completeTime", ord.completeTime);
        o.put("sendTime", ord.sendTime);
        o.put("couponId", ord.couponId);
        o.put("userCouponId", ord.userCouponId);
        o.put("orderType", ord.orderType);
        o.put("realPay", ord.realPay);
        o.put("orderDesc", ord.orderDesc);
        o.put("takeNum", ord.takeNum);
        o.put("claimName", ord.claimName);
        o.put("phone", ord.claimPhone);
        o.put("isFreePost", ord.distributionFee == 0 ? "1" : "0");
        Coupon c = st.coupon(ord.couponId);
        if (c != null) {
            o.put("coupon", coupon(c));
        }
        if (ord.orderType == 2) {
            SeckillGoods sg = st.seckillGoods(ord.specialId);
            o.put("specialId", String.valueOf(ord.specialId));
            if (sg != null) {
                JSONObject sp = obj();
                sp.put("id", sg.id);
                sp.put("goodsId", sg.goodsId);
                sp.put("sizeId", sg.sizeId);
                sp.put("oldPrice", sg.oldPrice);
                sp.put("newPrice", sg.newPrice);
                o.put("specialGoods", sp);
            }
        }
        if (ord.orderType == 5) {
            o.put("saleFruitId", ord.saleFruitId);
        }
        if (ord.returnDesc != null) {
            o.put("returnGoods", ord.returnDesc);
            o.put("returnDesc", ord.returnDesc);
            o.put("returnDescMore", ord.returnDescMore);
            o.put("returnImg", ord.returnImg);
        }
        o.put("address", address(st.address(ord.addressId)));
        JSONArray items = new JSONArray();
        for (OrderItem it : ord.items) {
            Goods g = st.goods(it.goodsId);
            Size s = st.size(it.sizeId);
            JSONObject io = obj();
            io.put("orderId", String.valueOf(ord.id));
            io.put("goodsId", it.goodsId);
            io.put("sizeId", it.sizeId);
            io.put("num", it.num);
            io.put("price", it.price);
            io.put("isEvaluate", it.evaluated);
            io.put("goods", goods(g));
            JSONObject so = s == null ? obj() : size(s, g);
            so.put("price", it.price);
            io.put("goodsSize", so);
            items.add(io);
        }
        o.put("goodsList", items);
        o.put("user", user(st.user(ord.userId)));
        return o;
    }

    /** bean.user.TradeBean */
    JSONObject trade(Trade t) {
        JSONObject o = obj();
        o.put("com", t.com);
        o.put("nu", t.takeNum);
        o.put("ischeck", "0");
        o.put("condition", "00");
        o.put("state", "0");
        o.put("message", "ok");
        o.put("status", "200");
        JSONArray steps = new JSONArray();
        for (TradeStep s : t.steps) {
            JSONObject so = obj();
            so.put("time", s.time);
            so.put("ftime", s.time);
            so.put("context", s.context);
            steps.add(so);
        }
        o.put("data", steps);
        return o;
    }

    // ---------------------------------------------------------------- trees and fruit

    /** bean.frulttree.UserFruitAccount */
    JSONObject fruitAccount(FruitAccount a) {
        if (a == null) {
            return null;
        }
        JSONObject o = obj();
        o.put("id", a.id);
        o.put("userId", a.userId);
        o.put("fruitId", a.fruitId);
        o.put("treeId", a.treeId);
        o.put("fruitNum", State.round(a.fruitNum));
        o.put("publishTime", a.publishTime);
        return o;
    }

    /** bean.frulttree.FruitBean */
    JSONObject fruit(FruitAccount a) {
        JSONObject o = fruitAccount(a);
        o.put("goods", goods(st.goods(a.fruitId)));
        return o;
    }

    /** bean.frulttree.ExpressFruits */
    JSONObject express(ExpressFruit e) {
        JSONObject o = obj();
        o.put("id", e.id);
        o.put("userId", e.userId);
        o.put("addressId", e.addressId);
        o.put("fruitAccountId", e.fruitAccountId);
        o.put("fruitId", e.fruitId);
        o.put("takeNum", e.takeNum);
        o.put("status", e.status);
        o.put("fruitNum", e.fruitNum);
        o.put("publishTime", e.publishTime);
        return o;
    }

    /** bean.frulttree.DynamicBean */
    JSONObject dynamic(TakeLog l) {
        JSONObject o = obj();
        o.put("id", l.id);
        o.put("parentId", l.parentId);
        o.put("userId", l.userId);
        o.put("treeId", l.treeId);
        o.put("sizeId", l.sizeId);
        o.put("fruitId", l.fruitId);
        o.put("takeNum", l.takeNum);
        o.put("publishTime", l.publishTime);
        o.put("type", l.type);
        o.put("parentUser", user(st.user(l.parentId)));
        o.put("user", user(st.user(l.userId)));
        return o;
    }

    /** bean.frulttree.UserTrees */
    JSONObject userTrees(UserTree t) {
        Goods g = st.goods(t.treeId);
        Size s = st.size(t.sizeId);
        JSONObject o = obj();
        o.put("size", s == null ? null : treeSize(s, g));
        o.put("tree", tree(g));
        JSONObject ut = obj();
        ut.put("id", t.id);
        ut.put("userId", t.userId);
        ut.put("treeId", t.treeId);
        ut.put("sizeId", t.sizeId);
        ut.put("areaId", t.areaId);
        ut.put("orderId", t.orderId);
        ut.put("publishTime", t.publishTime);
        o.put("userTrees", ut);
        List<TakeLog> logs = State.filter(st.takeLogs, l -> l.userTreeId == t.id);
        logs.sort(Comparator.comparing((TakeLog l) -> l.publishTime).reversed());
        JSONArray a = new JSONArray();
        for (TakeLog l : logs) {
            a.add(dynamic(l));
        }
        o.put("fruitTakeLogVos", a);
        return o;
    }

    /** bean.frulttree.TreeCanTake */
    JSONObject canTake(UserTree t) {
        JSONObject o = obj();
        if (t == null) {
            o.put("canTake", false);
            return o;
        }
        Goods g = st.goods(t.treeId);
        o.put("canTake", t.surplusNum > 0);
        JSONObject log = obj();
        log.put("id", t.id);
        log.put("userId", t.userId);
        log.put("sizeId", t.sizeId);
        log.put("treeId", t.treeId);
        log.put("fruitId", g == null ? 0 : g.treeBindGoods);
        log.put("surplusNum", t.surplusNum);
        log.put("publishTime", t.publishTime);
        log.put("version", t.version);
        o.put("fruitCanTakeLog", log);
        return o;
    }

    // ---------------------------------------------------------------- forum

    /** bean.forum.WishBean */
    JSONObject wish(Wish w, User viewer) {
        JSONObject o = obj();
        o.put("id", w.id);
        o.put("content", w.content);
        o.put("photo", w.photo);
        o.put("userId", w.userId);
        o.put("wishId", w.wishId);
        o.put("replyWishId", w.replyWishId);
        o.put("isDel", w.isDel);
        o.put("publishTime", w.publishTime);
        o.put("readNum", w.readNum);
        o.put("myUserId", viewer == null ? 0 : viewer.id);
        o.put("userInfo", user(st.user(w.userId)));
        Wish target = w.replyWishId != 0 ? State.find(st.wishes, x -> x.id == w.replyWishId) : null;
        if (target != null) {
            o.put("beRestoredUserInfo", user(st.user(target.userId)));
        }
        o.put("isLick", viewer != null && w.likes.contains(viewer.id) ? 1 : 0);
        o.put("countLick", w.likes.size());
        int replies = 0;
        for (Wish x : st.wishes) {
            if (x.isDel == 0 && (w.wishId == 0 ? x.wishId == w.id : x.replyWishId == w.id)) {
                replies++;
            }
        }
        o.put("countReply", replies);
        o.put("title", w.title);
        o.put("thumbnail", w.thumbnail);
        return o;
    }

    /** bean.forum.WishResponse */
    JSONObject wishResponse(Wish w, User viewer) {
        JSONObject o = obj();
        o.put("wish", wish(w, viewer));
        List<String> names = new ArrayList<>();
        for (int id : w.likes) {
            User u = st.user(id);
            if (u != null) {
                names.add(u.nickName);
            }
        }
        o.put("fabulousList", names);
        return o;
    }
}
