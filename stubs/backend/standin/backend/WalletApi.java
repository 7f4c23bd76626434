// Stand-in for the app's REST backend: the wallet: bank cards and Alipay/WeChat accounts,
// top-up orders (signed for the SDKs, never paid here), withdrawals, money and points logs.
package standin.backend;

import standin.backend.Model.*;
import standin.backend.Req.Route;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class WalletApi {
    private WalletApi() {
    }

    static void routes(Map<String, Route> m) {
        m.put("bank/list", WalletApi::banks);
        m.put("bank/add", WalletApi::addBank);
        m.put("bank/edit", WalletApi::editBank);
        m.put("bank/del", WalletApi::delBank);
        m.put("user/createTopAccountLog", WalletApi::topUp);
        m.put("user/alipay", r -> {
            TopUp t = topUpOf(r);
            return OrderApi.aliSign(r, t.orderNum, t.money);
        });
        m.put("user/wxPay", r -> {
            TopUp t = topUpOf(r);
            return OrderApi.wxSign(r, t.orderNum, t.money);
        });
        m.put("userApply/add", WalletApi::withdraw);
        m.put("user/getUserMoneyLog", r -> logs(r, 1));
        m.put("user/getUserInMoneyLog", r -> logs(r, 2));
    }

    /** {records, total} of a user's accounts of one type (0 bank, 1 Alipay, 2 WeChat). */
    private static Object banks(Req r) {
        int uid = ShopApi.guestId(r);
        int type = r.i("type", -1);
        List<Bank> list = State.filter(r.st.banks, b -> b.userId == uid && (type == -1 || b.type == type));
        list.sort(Comparator.comparingInt((Bank b) -> b.id).reversed());
        return r.records(list, r.v::bank);
    }

    private static Object addBank(Req r) {
        User u = r.caller();
        Bank b = new Bank();
        b.id = r.st.id();
        b.userId = u.id;
        b.type = r.i("type", 0);
        b.accountNumber = r.need("accountNumber", "账号不能为空");
        b.bankName = r.need("bankName", b.type == 0 ? "银行名称不能为空" : "姓名不能为空");
        b.name = r.str("name");
        r.st.banks.add(b);
        return b.id;
    }

    private static Object editBank(Req r) {
        User u = r.tokenUser();
        int id = r.i("id", 0);
        Bank b = State.find(r.st.banks, x -> x.id == id && (u == null || x.userId == u.id));
        if (b == null) {
            throw Req.notFound("账户不存在");
        }
        if (r.has("accountNumber")) b.accountNumber = r.str("accountNumber");
        if (r.has("bankName")) b.bankName = r.str("bankName");
        if (r.has("name")) b.name = r.str("name");
        return null;
    }

    private static Object delBank(Req r) {
        User u = r.tokenUser();
        int id = r.i("id", 0);
        Bank b = State.find(r.st.banks, x -> x.id == id && (u == null || x.userId == u.id));
        if (b == null) {
            throw Req.notFound("账户不存在");
        }
        r.st.banks.remove(b);
        return null;
    }

    /** A top-up order; data is its id (the order number the SDK calls sign). */
    private static Object topUp(Req r) {
        User u = r.caller();
        double money = r.d("money", 0);
        if (money <= 0) {
            throw Req.fail("请输入充值金额");
        }
        TopUp t = new TopUp();
        t.id = r.st.id();
        t.orderNum = "T" + r.st.orderNum(t.id);
        t.userId = u.id;
        t.money = State.round(money);
        t.publishTime = r.st.now();
        r.st.topUps.add(t);
        return t.orderNum;
    }

    private static TopUp topUpOf(Req r) {
        String id = r.need("orderId", "订单号不能为空");
        TopUp t = State.find(r.st.topUps, x -> id.equals(x.orderNum) || id.equals(String.valueOf(x.id)));
        if (t == null) {
            throw Req.notFound("充值订单不存在");
        }
        if (t.paid != 0) {
            throw Req.fail("该订单已支付");
        }
        return t;
    }

    /** Withdraws to an account: takes the money off the balance; refuses more than it. */
    private static Object withdraw(Req r) {
        User u = r.caller();
        int bankId = r.i("bankId", 0);
        Bank b = State.find(r.st.banks, x -> x.id == bankId && x.userId == u.id);
        if (b == null) {
            throw Req.fail("请选择提现账户");
        }
        double money = r.d("money", 0);
        if (money <= 0) {
            throw Req.fail("请输入提现金额");
        }
        if (money > u.account + 1e-9) {
            throw Req.fail("余额不足");
        }
        u.account = State.round(u.account - money);
        Withdrawal w = new Withdrawal();
        w.id = r.st.id();
        w.userId = u.id;
        w.bankId = b.id;
        w.money = State.round(money);
        w.publishTime = r.st.now();
        r.st.withdrawals.add(w);
        String[] kinds = {"银行卡", "支付宝", "微信"};
        r.st.log(u.id, 1, "提现到" + kinds[Math.max(0, Math.min(2, b.type))], money, 0, false);
        return w.id;
    }

    /** kind 1: the money log; kind 2: the points log; newest first, {records, total}. */
    private static Object logs(Req r, int kind) {
        int uid = ShopApi.guestId(r);
        List<MoneyLog> list = State.filter(r.st.moneyLogs, x -> x.userId == uid && x.kind == kind);
        list.sort(Comparator.comparing((MoneyLog x) -> x.publishTime).reversed().thenComparing(x -> -x.id));
        return r.records(list, r.v::moneyLog);
    }
}
