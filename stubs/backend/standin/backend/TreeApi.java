// Stand-in for the app's REST backend: fruit trees (areas, claimed trees, the lobby, friends,
// ripe fruit to take, dynamics) and fruit accounts (sell, present, ship to an address).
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
import java.util.Set;

final class TreeApi {
    private TreeApi() {
    }

    static void routes(Map<String, Route> m) {
        m.put("treeFruit/getTreeAreaList", TreeApi::areas);
        m.put("getTreeAreaList/getTreeListByArea", TreeApi::areasWithTrees);
        m.put("treeFruit/getTreeByAreaId", TreeApi::treesOfArea);
        m.put("treeFruit/getMyTreePrint", TreeApi::myTreeOrders);
        m.put("treeFruit/getMyTreeListByAreaId", TreeApi::lobby);
        m.put("treeFruit/getMyFriendsList", TreeApi::friendsList);
        m.put("treeFruit/getTreeCanTake", TreeApi::canTake);
        m.put("treeFruit/takeFruit", TreeApi::takeFruit);
        m.put("treeFruit/getTreeTakeMore", TreeApi::takeMore);
        m.put("treeFruit/searchUserInfo", TreeApi::search);
        m.put("treeFruit/addFriends", TreeApi::addFriend);
        m.put("treeFruit/saleFruit", TreeApi::sell);
        m.put("treeFruit/getMyFruitPrint", TreeApi::myFruits);
        m.put("treeFruit/getFruitInfo", TreeApi::fruitInfo);
        m.put("treeFruit/expressFruitCheckOrCancel", TreeApi::expressCheck);
        m.put("treeFruit/zengFrendsFruit", TreeApi::present);
        m.put("treeFruit/expressFruit", TreeApi::express);
    }

    private static Object areas(Req r) {
        JSONArray a = new JSONArray();
        for (TreeArea x : r.st.treeAreas) {
            a.add(r.v.area(x));
        }
        return a;
    }

    private static Object areasWithTrees(Req r) {
        JSONArray a = new JSONArray();
        for (TreeArea x : r.st.treeAreas) {
            JSONObject o = r.v.area(x);
            JSONArray trees = new JSONArray();
            for (Goods g : State.filter(r.st.goods, g -> g.goodsType == 2 && g.treeArea == x.id)) {
                trees.add(r.v.goods(g));
            }
            o.put("trees", trees);
            a.add(o);
        }
        return a;
    }

    /** The trees one can claim in an area (bean.tree.GoodsInfo: a list of GoodsBean). */
    private static Object treesOfArea(Req r) {
        int areaId = r.i("areaId", 0);
        JSONArray a = new JSONArray();
        for (Goods g : State.filter(r.st.goods, g -> g.goodsType == 2 && g.isDel == 0 && g.treeArea == areaId)) {
            a.add(r.v.goods(g));
        }
        return a;
    }

    /** Paid tree-claim orders, newest first, {records, total}. */
    private static Object myTreeOrders(Req r) {
        int uid = ShopApi.guestId(r);
        List<Order> list = State.filter(r.st.orders, o -> o.userId == uid && o.orderType == 4 && o.isDel == 0
                && o.status != 0 && o.status != 7);
        list.sort(Comparator.comparing((Order o) -> o.createTime).reversed().thenComparing(o -> -o.id));
        return r.records(list, r.v::order);
    }

    /** A user's trees in an area with that area's fruit account (bean.frulttree.LobbyBean). */
    private static Object lobby(Req r) {
        User u = r.userParam("userId");
        int areaId = r.i("areaId", 0);
        List<UserTree> trees = State.filter(r.st.userTrees, t -> t.userId == u.id && t.areaId == areaId);
        trees.sort(Comparator.comparingInt(t -> t.id));
        int fruitId = r.st.fruitOfArea(areaId);
        FruitAccount acc = fruitId == 0 ? null : r.st.fruitAccount(u.id, fruitId, !trees.isEmpty());
        JSONObject o = Views.obj();
        o.put("userFruitAccount", acc == null ? null : r.v.fruit(acc));
        JSONArray a = new JSONArray();
        for (UserTree t : trees) {
            a.add(r.v.userTrees(t));
        }
        o.put("userTrees", a);
        return o;
    }

    /**
     * The ranking of an area: type 1 friends and oneself, type 2 strangers who have trees there;
     * most fruit first.
     */
    private static Object friendsList(Req r) {
        User me = r.caller();
        int areaId = r.i("areaId", 0);
        int type = r.i("type", 1);
        int fruitId = r.st.fruitOfArea(areaId);
        Set<Integer> friendIds = r.st.friendIds(me.id);
        List<User> list = new ArrayList<>();
        for (User u : r.st.users) {
            boolean hasTrees = State.find(r.st.userTrees, t -> t.userId == u.id && t.areaId == areaId) != null;
            if (type == 2 ? (u.id != me.id && !friendIds.contains(u.id) && hasTrees)
                    : (u.id == me.id || friendIds.contains(u.id))) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingDouble((User u) -> {
            FruitAccount a = r.st.fruitAccount(u.id, fruitId, false);
            return a == null ? 0 : a.fruitNum;
        }).reversed().thenComparingInt(u -> u.id));
        return r.list(list, u -> {
            JSONObject o = Views.obj();
            o.put("user", r.v.user(u));
            o.put("canTake", State.find(r.st.userTrees, t -> t.userId == u.id && t.areaId == areaId && t.surplusNum > 0) != null);
            return o;
        });
    }

    /** For each of the given trees (in order): whether it has ripe fruit, and its take log. */
    private static Object canTake(Req r) {
        JSONArray a = new JSONArray();
        for (int id : r.ids("userTreeIds")) {
            a.add(r.v.canTake(r.st.userTree(id)));
        }
        return a;
    }

    /** Takes ripe fruit: the owner takes all of it, anybody else 1 斤; into the taker's account. */
    private static Object takeFruit(Req r) {
        User taker = r.caller();
        UserTree t = r.st.userTree(r.i("userTreeId", 0));
        if (t == null) {
            throw Req.notFound("果树不存在");
        }
        if (t.surplusNum <= 0) {
            throw Req.fail("暂无可采摘的果实");
        }
        if (r.has("version") && r.i("version", 0) != t.version) {
            throw Req.fail("果实已被采摘，请刷新");
        }
        Goods tree = r.st.goods(t.treeId);
        int num = taker.id == t.userId ? t.surplusNum : 1;
        t.surplusNum -= num;
        t.version++;
        FruitAccount acc = r.st.fruitAccount(taker.id, tree.treeBindGoods, true);
        acc.fruitNum = State.round(acc.fruitNum + num);
        TakeLog l = new TakeLog();
        l.id = r.st.id();
        l.parentId = t.userId;
        l.userId = taker.id;
        l.userTreeId = t.id;
        l.treeId = t.treeId;
        l.sizeId = t.sizeId;
        l.fruitId = tree.treeBindGoods;
        l.takeNum = num;
        l.type = taker.id == t.userId ? 0 : 1;
        l.publishTime = r.st.now();
        r.st.takeLogs.add(l);
        return num;
    }

    /** Takes on a user's trees of one kind, newest first, by day: [{"yyyy-MM-dd":[...]}]. */
    private static Object takeMore(Req r) {
        int owner = r.i("userId", 0);
        int treeId = r.i("treeId", 0);
        List<TakeLog> list = State.filter(r.st.takeLogs, l -> l.parentId == owner && (treeId == 0 || l.treeId == treeId));
        list.sort(Comparator.comparing((TakeLog l) -> l.publishTime).reversed().thenComparing(l -> -l.id));
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (TakeLog l : list) {
            days.computeIfAbsent(l.publishTime.substring(0, 10), k -> new JSONArray()).add(r.v.dynamic(l));
        }
        JSONArray a = new JSONArray();
        for (Map.Entry<String, JSONArray> e : days.entrySet()) {
            JSONObject day = Views.obj();
            day.put(e.getKey(), e.getValue());
            a.add(day);
        }
        return a;
    }

    private static Object search(Req r) {
        String s = r.need("searchString", "请输入手机号或昵称");
        User me = r.tokenUser();
        JSONArray a = new JSONArray();
        for (User u : r.st.users) {
            if ((me == null || u.id != me.id) && ((u.phone != null && u.phone.contains(s)) || (u.nickName != null && u.nickName.contains(s)))) {
                a.add(r.v.user(u));
            }
        }
        return a;
    }

    private static Object addFriend(Req r) {
        User one = r.userParam("userOneId");
        User two = r.st.user(r.i("userTwoId", 0));
        if (two == null) {
            throw Req.notFound("用户不存在");
        }
        if (one.id == two.id) {
            throw Req.fail("不能添加自己为好友");
        }
        if (r.st.areFriends(one.id, two.id)) {
            throw Req.fail("你们已经是好友了");
        }
        Friend f = new Friend();
        f.userOneId = one.id;
        f.userTwoId = two.id;
        r.st.friends.add(f);
        return null;
    }

    // ---------------------------------------------------------------- fruit accounts

    private static FruitAccount account(Req r) {
        FruitAccount a = r.st.fruitAccount(r.i("userFruitAccountId", 0));
        if (a == null) {
            throw Req.notFound("果实账户不存在");
        }
        User u = r.tokenUser();
        if (u != null && u.id != a.userId) {
            throw Req.notFound("果实账户不存在");
        }
        return a;
    }

    private static double take(Req r, FruitAccount a) {
        double num = r.d("fruitNum", 0);
        if (num <= 0) {
            throw Req.fail("请输入果实数量");
        }
        if (num > a.fruitNum + 1e-9) {
            throw Req.fail("果实数量不足");
        }
        a.fruitNum = State.round(a.fruitNum - num);
        return num;
    }

    /** Puts fruit up for sale (代卖) in one of its goods' sizes. */
    private static Object sell(Req r) {
        FruitAccount a = account(r);
        int goodsId = r.i("goodsId", a.fruitId);
        Goods g = r.st.goods(goodsId);
        int sizeId = r.i("sizeId", 0);
        if (g == null || State.find(g.sizes, s -> s.id == sizeId) == null) {
            throw Req.fail("请选择规格");
        }
        double num = take(r, a);
        SaleFruit s = new SaleFruit();
        s.id = r.st.id();
        s.fruitAccountId = a.id;
        s.userId = a.userId;
        s.goodsId = g.id;
        s.sizeId = sizeId;
        s.fruitNum = num;
        s.stock = (int) Math.floor(num + 1e-9);
        s.status = s.stock > 0 ? 0 : 1;
        s.publishTime = r.st.now();
        r.st.saleFruits.add(s);
        return s.id;
    }

    private static Object myFruits(Req r) {
        int uid = ShopApi.guestId(r);
        List<FruitAccount> list = State.filter(r.st.fruitAccounts, a -> a.userId == uid);
        list.sort(Comparator.comparingInt(a -> a.id));
        return r.records(list, r.v::fruit);
    }

    private static Object fruitInfo(Req r) {
        FruitAccount a = r.st.fruitAccount(r.i("accountId", 0));
        if (a == null) {
            throw Req.notFound("果实账户不存在");
        }
        JSONObject o = Views.obj();
        o.put("userFruitAccount", r.v.fruit(a));
        List<ExpressFruit> ex = State.filter(r.st.expressFruits, e -> e.fruitAccountId == a.id);
        ex.sort(Comparator.comparing((ExpressFruit e) -> e.publishTime).reversed().thenComparing(e -> -e.id));
        JSONArray ea = new JSONArray();
        for (ExpressFruit e : ex) {
            ea.add(r.v.express(e));
        }
        o.put("expressFruits", ea);
        List<SaleFruit> sales = State.filter(r.st.saleFruits, s -> s.fruitAccountId == a.id);
        sales.sort(Comparator.comparing((SaleFruit s) -> s.publishTime).reversed().thenComparing(s -> -s.id));
        JSONArray sa = new JSONArray();
        for (SaleFruit s : sales) {
            sa.add(r.v.saleFruit(s));
        }
        o.put("saleFruits", sa);
        return o;
    }

    /** status 2 confirms a shipped express; status 3 cancels a waiting one (the fruit comes back). */
    private static Object expressCheck(Req r) {
        int id = r.i("expressFruitId", 0);
        ExpressFruit e = State.find(r.st.expressFruits, x -> x.id == id);
        if (e == null) {
            throw Req.notFound("发货记录不存在");
        }
        int status = r.i("status", 2);
        if (status == 2) {
            if (e.status != 1) {
                throw Req.fail(e.status == 2 ? "已确认收货" : "尚未发货，不能确认收货");
            }
            e.status = 2;
        } else if (status == 3) {
            if (e.status != 0) {
                throw Req.fail("已发货，不能取消");
            }
            e.status = 3;
            FruitAccount a = r.st.fruitAccount(e.fruitAccountId);
            if (a != null) {
                a.fruitNum = State.round(a.fruitNum + e.fruitNum);
            }
        } else {
            throw Req.fail("状态错误");
        }
        return null;
    }

    /** Presents fruit to a friend: the userId parameter is the friend. */
    private static Object present(Req r) {
        FruitAccount a = account(r);
        User friend = r.st.user(r.i("userId", 0));
        if (friend == null) {
            throw Req.fail("请选择好友");
        }
        if (friend.id == a.userId) {
            throw Req.fail("不能赠送给自己");
        }
        double num = take(r, a);
        FruitAccount to = r.st.fruitAccount(friend.id, a.fruitId, true);
        to.fruitNum = State.round(to.fruitNum + num);
        return null;
    }

    /** The platform ships fruit to an address: the app sends the address id as userId. */
    private static Object express(Req r) {
        FruitAccount a = account(r);
        int addressId = r.i("addressId", r.i("userId", 0));
        Address addr = r.st.address(addressId);
        if (addr == null) {
            throw Req.fail("请选择收货地址");
        }
        double num = take(r, a);
        ExpressFruit e = new ExpressFruit();
        e.id = r.st.id();
        e.userId = a.userId;
        e.addressId = addr.id;
        e.fruitAccountId = a.id;
        e.fruitId = a.fruitId;
        e.fruitNum = num;
        e.status = 0;
        e.publishTime = r.st.now();
        r.st.expressFruits.add(e);
        return e.id;
    }
}
