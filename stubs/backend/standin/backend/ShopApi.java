// Stand-in for the app's REST backend: the catalogue (banners, goods types, goods lists and
// detail, recommendations, seckill, sale-fruit offers, evaluations), collections, footprints,
// the cart and coupons.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import standin.backend.Model.*;
import standin.backend.Req.Route;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopApi {
    private ShopApi() {
    }

    static void routes(Map<String, Route> m) {
        m.put("banner/list", r -> banners(r, r.st.banners));
        m.put("banner/advertisementList", r -> banners(r, r.st.ads));
        m.put("goods/findAllGoodsType", ShopApi::goodsTypes);
        m.put("goods/findShopByTypeId", ShopApi::findShopByTypeId);
        m.put("goods/findForRecommed", ShopApi::recommend);
        m.put("treeFruit/indexTreeAction", ShopApi::claimTree);
        m.put("goods/findGoodsInfoById", ShopApi::goodsInfo);
        m.put("goods/userGetSpecialGoodsList", ShopApi::seckill);
        m.put("goods/getSpecialGoodsInfo", ShopApi::seckillInfo);
        m.put("treeFruit/saleFruitList", ShopApi::saleFruitList);
        m.put("treeFruit/saleFruitInfo", ShopApi::saleFruitInfo);
        m.put("goods/showByGoodsId", ShopApi::evaluations);
        m.put("collect/add", ShopApi::collect);
        m.put("collect/getCollectListForGoods", ShopApi::collects);
        m.put("user/addMyFootPrint", ShopApi::addFoot);
        m.put("user/getMyFootPrint", ShopApi::feet);
        m.put("user/delFootPrint", ShopApi::delFeet);
        m.put("shoppingCart/add", ShopApi::cartAdd);
        m.put("shoppingCart/list", ShopApi::cartList);
        m.put("shoppingCart/edit", ShopApi::cartEdit);
        m.put("shoppingCart/delMore", ShopApi::cartDel);
        m.put("coupon/list", r -> r.records(r.st.coupons, r.v::coupon));
        m.put("coupon/get", ShopApi::couponGet);
        m.put("coupon/listByUserId", r -> r.list(r.v.myCoupons(guestId(r)), r.v::userCoupon));
        m.put("coupon/listByOrder", ShopApi::couponsForOrder);
    }

    private static Object banners(Req r, List<Banner> list) {
        List<Banner> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt(b -> b.rank));
        JSONArray a = new JSONArray();
        for (Banner b : sorted) {
            a.add(r.v.banner(b));
        }
        return a;
    }

    private static Object goodsTypes(Req r) {
        List<GoodsType> list = new ArrayList<>(r.st.goodsTypes);
        list.sort(Comparator.comparingInt(t -> t.rank));
        JSONArray a = new JSONArray();
        for (GoodsType t : list) {
            a.add(r.v.goodsType(t));
        }
        return a;
    }

    /**
     * Goods of a kind (type: 1 goods, 2 trees, 4 poultry claim), by name, in pages. rank: 1 by
     * sales, 2 price high to low, 3 price low to high, 4 newest first, 5 recommended only; a goods
     * type's rank keeps that category only.
     */
    private static Object findShopByTypeId(Req r) {
        int type = r.i("type", 1);
        int rank = r.i("rank", 0);
        String name = r.str("goodsName");
        boolean category = State.find(r.st.goodsTypes, t -> t.rank == rank) != null;
        List<Goods> list = State.filter(r.st.goods, g -> g.goodsType == type && g.status == 1 && g.isDel == 0
                && (name == null || name.isEmpty() || contains(g.goodsName, name) || contains(g.goodsTitle, name))
                && (!category || g.rank == rank)
                && (category || rank != 5 || g.isRecommend == 1));
        if (!category) {
            if (rank == 1) {
                list.sort(Comparator.comparingInt((Goods g) -> g.saleAmount).reversed());
            } else if (rank == 2) {
                list.sort(Comparator.comparingDouble((Goods g) -> g.goodsPrice).reversed());
            } else if (rank == 3) {
                list.sort(Comparator.comparingDouble(g -> g.goodsPrice));
            } else if (rank == 4) {
                list.sort(Comparator.comparing((Goods g) -> g.publishTime).reversed());
            }
        }
        return r.list(list, r.v::item);
    }

    private static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }

    private static Object recommend(Req r) {
        JSONObject o = Views.obj();
        JSONArray trees = new JSONArray();
        for (int id : r.st.recommendTrees) {
            Goods g = r.st.goods(id);
            if (g != null) trees.add(r.v.item(g));
        }
        JSONArray goods = new JSONArray();
        for (int id : r.st.recommendGoods) {
            Goods g = r.st.goods(id);
            if (g != null) goods.add(r.v.item(g));
        }
        o.put("tree", trees);
        o.put("goods", goods);
        return o;
    }

    /** The tree of the home page's claim block (bean.tree.HomeLimt). */
    private static Object claimTree(Req r) {
        Goods g = r.st.goods(r.st.claimTree);
        if (g == null) {
            return null;
        }
        JSONObject o = Views.obj();
        o.put("tree", r.v.goods(g));
        o.put("size", r.v.sizes(g));
        return o;
    }

    private static Goods goods(Req r, int id) {
        Goods g = r.st.goods(id);
        if (g == null || g.isDel != 0) {
            throw Req.notFound("商品不存在");
        }
        return g;
    }

    private static Object goodsInfo(Req r) {
        Goods g = goods(r, r.i("goodsId", 0));
        return r.v.goodsInfo(g, r.optionalCaller());
    }

    private static Object seckill(Req r) {
        List<SeckillSlot> slots = new ArrayList<>(r.st.seckill);
        slots.removeIf(r.v::ended);
        slots.sort(Comparator.comparing(s -> s.startTime));
        String now = r.st.now();
        JSONArray a = new JSONArray();
        for (SeckillSlot s : slots) {
            JSONObject o = Views.obj();
            o.put("id", s.id);
            o.put("startTime", s.startTime);
            o.put("endTime", s.endTime);
            o.put("nowTime", now);
            o.put("check", false);
            JSONArray goods = new JSONArray();
            for (SeckillGoods g : s.goods) {
                goods.add(r.v.seckillGoods(g, s));
            }
            o.put("goodsList", goods);
            a.add(o);
        }
        return a;
    }

    /** A seckill goods: its one size at the seckill price, its seckill stock. */
    private static Object seckillInfo(Req r) {
        SeckillGoods sg = r.st.seckillGoods(r.i("specialId", 0));
        if (sg == null) {
            throw Req.notFound("秒杀商品不存在");
        }
        Goods g = goods(r, sg.goodsId);
        JSONObject o = r.v.goodsInfo(g, r.optionalCaller());
        Size s = r.st.size(sg.sizeId);
        JSONArray sizes = new JSONArray();
        if (s != null) {
            JSONObject so = r.v.size(s, g);
            so.put("price", sg.newPrice);
            so.put("specialPrice", sg.newPrice);
            so.put("stock", sg.specialStock);
            sizes.add(so);
        }
        o.put("goodsSize", sizes);
        return o;
    }

    private static Object saleFruitList(Req r) {
        List<SaleFruit> list = State.filter(r.st.saleFruits, s -> s.stock > 0 && s.status == 0);
        list.sort(Comparator.comparing((SaleFruit s) -> s.publishTime).reversed());
        return r.list(list, r.v::saleItem);
    }

    private static Object saleFruitInfo(Req r) {
        SaleFruit s = r.st.saleFruit(r.i("saleFruitId", 0));
        if (s == null) {
            throw Req.notFound("代卖信息不存在");
        }
        JSONObject o = Views.obj();
        o.put("saleFruit", r.v.saleFruit(s));
        o.put("goodsSize", r.v.saleSize(s));
        o.put("goods", r.v.goods(r.st.goods(s.goodsId)));
        return o;
    }

    private static Object evaluations(Req r) {
        int status = r.has("status") ? r.i("status", -1) : -1;
        return r.records(r.v.evaluationsOf(r.i("goodsId", 0), status), r.v::evaluation);
    }

    // ---------------------------------------------------------------- collect, footprints

    /** Collects, or un-collects when collected already; answers 1 collected / 0 not. */
    private static Object collect(Req r) {
        User u = r.caller();
        Goods g = goods(r, r.i("goodsId", 0));
        Collect c = State.find(r.st.collects, x -> x.userId == u.id && x.goodsId == g.id);
        if (c != null) {
            r.st.collects.remove(c);
            return 0;
        }
        c = new Collect();
        c.id = r.st.id();
        c.userId = u.id;
        c.goodsId = g.id;
        c.publishTime = r.st.now();
        r.st.collects.add(c);
        return 1;
    }

    /** The caller's id, or -1 for a visitor (whose lists are empty). */
    static int guestId(Req r) {
        User u = r.optionalCaller();
        return u == null ? -1 : u.id;
    }

    private static Object collects(Req r) {
        int uid = guestId(r);
        List<Collect> list = State.filter(r.st.collects, c -> c.userId == uid && r.st.goods(c.goodsId) != null);
        list.sort(Comparator.comparing((Collect c) -> c.publishTime).reversed().thenComparing(c -> -c.id));
        return r.records(list, c -> {
            Goods g = r.st.goods(c.goodsId);
            JSONObject o = r.v.item(g);
            o.put("id", c.id);
            o.put("collectId", c.id);
            return o;
        });
    }

    /** Records a footprint; a visitor's goods page leaves none. */
    private static Object addFoot(Req r) {
        User u = r.optionalCaller();
        Goods g = goods(r, r.i("goodsId", 0));
        if (u == null) {
            return null;
        }
        String today = r.st.now().substring(0, 10);
        r.st.feet.removeIf(f -> f.userId == u.id && f.goodsId == g.id && f.publishTime.startsWith(today));
        Foot f = new Foot();
        f.id = r.st.id();
        f.userId = u.id;
        f.goodsId = g.id;
        f.publishTime = r.st.now();
        r.st.feet.add(f);
        return null;
    }

    /** A page of footprints, newest first, grouped by day: [{"yyyy-MM-dd":[FootBean...]}, ...]. */
    private static Object feet(Req r) {
        int uid = guestId(r);
        List<Foot> list = State.filter(r.st.feet, f -> f.userId == uid && r.st.goods(f.goodsId) != null);
        list.sort(Comparator.comparing((Foot f) -> f.publishTime).reversed().thenComparing(f -> -f.id));
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (Foot f : r.page(list)) {
            JSONObject o = Views.obj();
            o.put("id", f.id);
            o.put("userId", f.userId);
            o.put("goodsId", f.goodsId);
            o.put("publishTime", f.publishTime);
            o.put("goods", r.v.goods(r.st.goods(f.goodsId)));
            days.computeIfAbsent(f.publishTime.substring(0, 10), k -> new JSONArray()).add(o);
        }
        JSONArray a = new JSONArray();
        for (Map.Entry<String, JSONArray> e : days.entrySet()) {
            JSONObject day = Views.obj();
            day.put(e.getKey(), e.getValue());
            a.add(day);
        }
        return a;
    }

    private static Object delFeet(Req r) {
        User u = r.tokenUser();
        List<Integer> ids = r.ids("ids");
        if (ids.isEmpty()) {
            throw Req.fail("请选择要删除的足迹");
        }
        r.st.feet.removeIf(f -> ids.contains(f.id) && (u == null || f.userId == u.id));
        return null;
    }

    // ---------------------------------------------------------------- cart

    private static Object cartAdd(Req r) {
        User u = r.caller();
        Goods g = goods(r, r.i("goodsId", 0));
        int sizeId = r.i("sizeId", 0);
        Size s = State.find(g.sizes, x -> x.id == sizeId);
        if (s == null) {
            throw Req.fail("请选择规格");
        }
        int num = r.i("num", 1);
        if (num <= 0) {
            throw Req.fail("数量错误");
        }
        CartItem c = State.find(r.st.carts, x -> x.userId == u.id && x.sizeId == sizeId);
        int total = num + (c == null ? 0 : c.num);
        if (total > s.stock) {
            throw Req.fail("库存不足");
        }
        if (c == null) {
            c = new CartItem();
            c.id = r.st.id();
            c.userId = u.id;
            c.goodsId = g.id;
            c.sizeId = sizeId;
            c.publishTime = r.st.now();
            r.st.carts.add(c);
        }
        c.num = total;
        return c.id;
    }

    private static Object cartList(Req r) {
        int uid = guestId(r);
        List<CartItem> list = State.filter(r.st.carts, c -> c.userId == uid && r.st.size(c.sizeId) != null);
        list.sort(Comparator.comparingInt((CartItem c) -> c.id).reversed());
        JSONArray rows = new JSONArray();
        for (CartItem c : list) {
            Goods g = r.st.goods(c.goodsId);
            JSONObject o = Views.obj();
            o.put("id", c.id);
            o.put("cartId", c.id);
            o.put("goodsId", c.goodsId);
            o.put("sizeId", c.sizeId);
            o.put("goodsNum", c.num);
            o.put("type", 0);
            o.put("goods", r.v.goods(g));
            JSONArray sizes = new JSONArray();
            sizes.add(r.v.size(r.st.size(c.sizeId), g));
            o.put("goodsSize", sizes);
            rows.add(o);
        }
        JSONObject o = Views.obj();
        o.put("goodsSizeVoList", rows);
        return o;
    }

    /** Sets a row's quantity; 0 removes the row. */
    private static Object cartEdit(Req r) {
        User u = r.caller();
        int id = r.i("id", 0);
        CartItem c = State.find(r.st.carts, x -> x.id == id && x.userId == u.id);
        if (c == null) {
            throw Req.notFound("购物车商品不存在");
        }
        int num = r.i("num", c.num);
        if (num <= 0) {
            r.st.carts.remove(c);
            return null;
        }
        if (num > r.st.size(c.sizeId).stock) {
            throw Req.fail("库存不足");
        }
        c.num = num;
        return null;
    }

    private static Object cartDel(Req r) {
        User u = r.caller();
        List<Integer> ids = r.ids("ids");
        if (ids.isEmpty()) {
            throw Req.fail("请选择要删除的商品");
        }
        r.st.carts.removeIf(c -> c.userId == u.id && ids.contains(c.id));
        return null;
    }

    // ---------------------------------------------------------------- coupons

    /** Exchanges points for a coupon. */
    private static Object couponGet(Req r) {
        User u = r.caller();
        Coupon c = r.st.coupon(r.i("couponId", 0));
        if (c == null) {
            throw Req.notFound("优惠券不存在");
        }
        if (u.integralAccount < c.integral) {
            throw Req.fail("积分不足");
        }
        u.integralAccount -= c.integral;
        UserCoupon uc = new UserCoupon();
        uc.id = r.st.id();
        uc.couponId = c.id;
        uc.userId = u.id;
        uc.publishTime = r.st.now();
        r.st.userCoupons.add(uc);
        r.st.log(u.id, 2, "兑换" + c.couponName, 0, c.integral, false);
        return uc.id;
    }

    private static Object couponsForOrder(Req r) {
        double money = r.d("money", 0);
        List<UserCoupon> list = State.filter(r.v.myCoupons(guestId(r)), c -> r.st.coupon(c.couponId).fullPrice <= money);
        return r.list(list, r.v::userCoupon);
    }
}
