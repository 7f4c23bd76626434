// Stand-in for the app's REST backend: accounts (SMS codes, register, the logins, third-party
// binding, passwords, profile), and the "my" pages' plain data (dictionary, FAQ, messages,
// version, feedback, invite and its QR code image, the agreement pages).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import standin.backend.Model.*;
import standin.backend.Req.ApiError;
import standin.backend.Req.Raw;
import standin.backend.Req.Route;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void routes(Map<String, Route> m) {
        m.put("sms/sendByRegister", r -> sms(r, false));
        m.put("sms/sendByCodeLogin", r -> sms(r, true));
        m.put("sms/sendByFind", r -> sms(r, true));
        m.put("user/register", AccountApi::register);
        m.put("user/login", AccountApi::login);
        m.put("user/loginByCode", AccountApi::loginByCode);
        m.put("user/loginByToken", AccountApi::loginByToken);
        m.put("user/bindAccount", AccountApi::bindAccount);
        m.put("user/editPassword", AccountApi::editPassword);
        m.put("user/editPasswordByOld", AccountApi::editPasswordByOld);
        m.put("user/getInfo", r -> r.v.userBean(r.caller()));
        m.put("user/edit", AccountApi::edit);
        m.put("user/getAnswerTypeList", AccountApi::faq);
        m.put("user/createTCode", r -> r.st.baseUrl + "standin/tcode.png?userId=" + r.caller().id);
        m.put("standin/tcode.png", AccountApi::tcode);
        m.put("user/getUserInviteMoneyLog", AccountApi::invites);
        m.put("dictionary/getByCode", AccountApi::dictionary);
        m.put("dictionary/feedbackAdd", AccountApi::feedback);
        m.put("dictionary/agreement", r -> page("用户协议", r.st.dictionary.getOrDefault("agreement", "用户协议")));
        m.put("frulttree/privacy_agreement.html", r -> page("隐私协议", r.st.dictionary.getOrDefault("privacy_agreement", "隐私协议")));
        m.put("page/activity.html", r -> page("活动", r.st.dictionary.getOrDefault("activity", "活动详情")));
        m.put("ui/register", r -> page("注册", "邀请人: " + r.i("inviteById", 0)));
        m.put("version/show", AccountApi::version);
        m.put("message/list", AccountApi::messages);
    }

    static Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><div>" + body + "</div></body></html>";
        return new Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The stand-in's own path: a PNG of the QR code of user userId's invite link (the register page). */
    static Raw tcode(Req r) {
        try {
            BitMatrix code = new QRCodeWriter().encode(r.st.baseUrl + "ui/register?inviteById=" + r.i("userId", 0), BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < code.getWidth(); x++) {
                for (int y = 0; y < code.getHeight(); y++) {
                    image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Raw("image/png", png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String issueToken(State st, User u) {
        String token = st.token();
        st.tokens.put(token, u.id);
        return token;
    }

    private static JSONObject auth(Req r, User u) {
        return r.v.auth(u, issueToken(r.st, u));
    }

    private static String phone(Req r) {
        return r.need("phone", "手机号不能为空");
    }

    /** Sends (prints and keeps) a code; the code stays here, checked by the call that uses it. */
    private static Object sms(Req r, boolean mustExist) {
        String phone = phone(r);
        User u = r.st.userByPhone(phone);
        if (mustExist && u == null) {
            throw Req.fail("该手机号未注册");
        }
        if (!mustExist && u != null) {
            throw Req.fail("该手机号已注册");
        }
        String code = r.st.code(6);
        r.st.smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + " (" + r.path + "): " + code);
        return null;
    }

    private static void checkCode(Req r, String phone) {
        String code = r.need("code", "验证码不能为空");
        if (!code.equals(r.st.smsCodes.get(phone))) {
            throw Req.fail("验证码错误");
        }
    }

    private static Object register(Req r) {
        String phone = phone(r);
        if (r.st.userByPhone(phone) != null) {
            throw Req.fail("该手机号已注册");
        }
        checkCode(r, phone);
        String password = r.need("password", "密码不能为空");
        User u = new User();
        u.id = r.st.id();
        u.phone = phone;
        u.password = password;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.headImg = "";
        u.qqToken = r.str("qqToken");
        u.wxToken = r.str("wxToken");
        u.inviteById = r.i("inviteById", 0);
        u.publishTime = r.st.now();
        r.st.users.add(u);
        r.st.smsCodes.remove(phone);
        return auth(r, u);
    }

    private static Object login(Req r) {
        String phone = phone(r);
        String password = r.need("password", "密码不能为空");
        User u = r.st.userByPhone(phone);
        if (u == null) {
            throw Req.notFound("该手机号未注册");
        }
        if (!password.equals(u.password)) {
            throw Req.fail("密码错误");
        }
        return auth(r, u);
    }

    private static Object loginByCode(Req r) {
        String phone = phone(r);
        checkCode(r, phone);
        User u = r.st.userByPhone(phone);
        if (u == null) {
            throw Req.notFound("该手机号未注册");
        }
        r.st.smsCodes.remove(phone);
        return auth(r, u);
    }

    private static User byThirdToken(Req r, String token, int type) {
        return State.find(r.st.users, u -> token.equals(type == 0 ? u.qqToken : u.wxToken));
    }

    private static Object loginByToken(Req r) {
        String token = r.need("token", "token不能为空");
        User u = byThirdToken(r, token, r.i("tokenType", 0));
        if (u == null) {
            throw new ApiError(Req.NO_ACCOUNT, "该账号尚未绑定手机号");
        }
        return auth(r, u);
    }

    private static Object bindAccount(Req r) {
        String token = r.need("token", "token不能为空");
        int type = r.i("tokenType", 0);
        String phone = phone(r);
        String password = r.need("password", "密码不能为空");
        User u = r.st.userByPhone(phone);
        if (u == null) {
            throw Req.notFound("该手机号未注册");
        }
        if (!password.equals(u.password)) {
            throw Req.fail("密码错误");
        }
        User other = byThirdToken(r, token, type);
        if (other != null && other != u) {
            throw Req.fail("该账号已绑定其他手机号");
        }
        if (type == 0) {
            u.qqToken = token;
        } else {
            u.wxToken = token;
        }
        return auth(r, u);
    }

    private static Object editPassword(Req r) {
        String phone = phone(r);
        User u = r.st.userByPhone(phone);
        if (u == null) {
            throw Req.notFound("该手机号未注册");
        }
        checkCode(r, phone);
        u.password = r.need("password", "密码不能为空");
        r.st.smsCodes.remove(phone);
        return null;
    }

    private static Object editPasswordByOld(Req r) {
        String phone = phone(r);
        User u = r.st.userByPhone(phone);
        if (u == null) {
            throw Req.notFound("该手机号未注册");
        }
        if (!r.need("password", "原密码不能为空").equals(u.password)) {
            throw Req.fail("原密码错误");
        }
        u.password = r.need("newPassword", "新密码不能为空");
        return null;
    }

    private static Object edit(Req r) {
        User u = r.caller();
        if (r.has("headImg")) {
            u.headImg = r.str("headImg");
        }
        if (r.has("nickName")) {
            u.nickName = r.str("nickName");
        }
        if (r.has("gender")) {
            u.gender = r.i("gender", u.gender);
        }
        return r.v.userBean(u);
    }

    private static Object faq(Req r) {
        JSONArray a = new JSONArray();
        for (AnswerType t : r.st.faq) {
            JSONObject type = Views.obj();
            type.put("id", t.id);
            type.put("typeName", t.typeName);
            JSONArray answers = new JSONArray();
            for (Answer x : t.answers) {
                JSONObject ao = Views.obj();
                ao.put("id", x.id);
                ao.put("typeId", t.id);
                ao.put("question", x.question);
                ao.put("answer", x.answer);
                answers.add(ao);
            }
            JSONObject o = Views.obj();
            o.put("id", t.id);
            o.put("answerType", type);
            o.put("answer", answers);
            a.add(o);
        }
        return a;
    }

    private static Object invites(Req r) {
        User me = r.caller();
        List<User> invited = State.filter(r.st.users, u -> u.inviteById == me.id);
        JSONObject o = Views.obj();
        JSONArray list = new JSONArray();
        for (User u : r.page(invited)) {
            JSONObject x = r.v.user(u);
            x.put("allUserMoney", inviteMoney(r, u));
            x.put("allUserNum", State.filter(r.st.users, v -> v.inviteById == u.id).size());
            list.add(x);
        }
        o.put("allUserList", list);
        o.put("allUserMoney", inviteMoney(r, me));
        o.put("allUserNum", invited.size());
        return o;
    }

    /** What a user was paid for inviting others. */
    private static double inviteMoney(Req r, User user) {
        double money = 0;
        for (MoneyLog m : r.st.moneyLogs) {
            if (m.userId == user.id && m.kind == 1 && "邀请奖励".equals(m.log)) {
                money += m.money;
            }
        }
        return State.round(money);
    }

    private static Object dictionary(Req r) {
        String code = r.need("code", "code不能为空");
        String value = r.st.dictionary.get(code);
        if (value == null && "free_shipping".equals(code)) {
            value = r.st.dictionary.get("package");
        }
        if (value == null) {
            throw Req.notFound("字典项不存在: " + code);
        }
        JSONObject o = Views.obj();
        o.put("code", code);
        o.put("value", value);
        return o;
    }

    private static Object feedback(Req r) {
        User u = r.caller();
        String content = r.need("content", "反馈内容不能为空");
        Feedback f = new Feedback();
        f.id = r.st.id();
        f.userId = u.id;
        f.content = content;
        f.publishTime = r.st.now();
        r.st.feedbacks.add(f);
        return null;
    }

    private static Object version(Req r) {
        Version v = r.st.version;
        JSONObject o = Views.obj();
        o.put("id", v.id);
        o.put("code", v.code);
        o.put("status", v.status);
        o.put("versionName", v.versionName);
        o.put("url", v.url);
        o.put("content", v.content);
        o.put("osType", r.i("osType", 0));
        o.put("appType", r.i("appType", 3));
        return o;
    }

    private static Object messages(Req r) {
        User viewer = r.optionalCaller();
        List<Message> list = new ArrayList<>(State.filter(r.st.messages, m -> m.userId == 0 || viewer != null && m.userId == viewer.id));
        list.sort(Comparator.comparing((Message m) -> m.publishTime).reversed());
        JSONArray a = new JSONArray();
        for (Message m : r.page(list)) {
            JSONObject bean = Views.obj();
            bean.put("id", m.id);
            bean.put("title", m.title);
            bean.put("content", m.content);
            bean.put("source", m.source);
            bean.put("publishTime", m.publishTime);
            JSONObject o = Views.obj();
            o.put("id", m.id);
            o.put("userId", m.userId);
            o.put("msgType", m.msgType);
            o.put("relationId", String.valueOf(m.id));
            o.put("publishTime", m.publishTime);
            o.put("sysMessage", bean);
            a.add(o);
        }
        return a;
    }
}
