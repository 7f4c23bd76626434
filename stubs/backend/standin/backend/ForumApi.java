// Stand-in for the app's REST backend: the forum of wish posts, their replies (two levels) and
// likes (once per user: a second like takes it back).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import standin.backend.Model.*;
import standin.backend.Req.Route;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ForumApi {
    private ForumApi() {
    }

    static void routes(Map<String, Route> m) {
        m.put("wish/list", r -> posts(r, false));
        m.put("wish/listByUserId", r -> posts(r, true));
        m.put("wish/replyList", ForumApi::replies);
        m.put("wish/add", ForumApi::add);
        m.put("wish/fabulous", ForumApi::like);
        m.put("wish/addReadNum", ForumApi::read);
        m.put("wish/del", ForumApi::delete);
    }

    private static Comparator<Wish> newestFirst() {
        return Comparator.comparing((Wish w) -> w.publishTime).reversed().thenComparing(w -> -w.id);
    }

    private static Wish wish(Req r, int id) {
        Wish w = State.find(r.st.wishes, x -> x.id == id && x.isDel == 0);
        if (w == null) {
            throw Req.notFound("帖子不存在");
        }
        return w;
    }

    /** Posts, newest first (bean.forum.WishResponse list); mine only for listByUserId. */
    private static Object posts(Req r, boolean mine) {
        User viewer = mine ? r.caller() : r.optionalCaller();
        List<Wish> list = State.filter(r.st.wishes, w -> w.wishId == 0 && w.isDel == 0 && (!mine || w.userId == viewer.id));
        list.sort(newestFirst());
        return r.list(list, w -> r.v.wishResponse(w, viewer));
    }

    /** First-level replies of a post, oldest first, each with its second-level replies. */
    private static Object replies(Req r) {
        Wish post = wish(r, r.i("wishId", 0));
        User viewer = r.optionalCaller();
        List<Wish> first = State.filter(r.st.wishes, w -> w.wishId == post.id && w.replyWishId == 0 && w.isDel == 0);
        first.sort(newestFirst().reversed());
        return r.list(first, one -> {
            JSONObject o = Views.obj();
            o.put("oneLevel", r.v.wish(one, viewer));
            JSONArray two = new JSONArray();
            List<Wish> thread = State.filter(r.st.wishes, w -> w.isDel == 0 && w.wishId == post.id && inThread(r, w, one.id));
            thread.sort(newestFirst().reversed());
            for (Wish w : thread) {
                two.add(r.v.wish(w, viewer));
            }
            o.put("twoLevel", two);
            return o;
        });
    }

    /** Whether a reply answers the comment, directly or through other replies to it. */
    private static boolean inThread(Req r, Wish w, int commentId) {
        int guard = 0;
        Wish x = w;
        while (x != null && x.replyWishId != 0 && guard++ < 100) {
            if (x.replyWishId == commentId) {
                return true;
            }
            int parent = x.replyWishId;
            x = State.find(r.st.wishes, y -> y.id == parent);
        }
        return false;
    }

    /** A post (wishId 0), a reply to a post (wishId), or a reply to a reply (replyWishId). */
    private static Object add(Req r) {
        User u = r.caller();
        String content = r.need("content", "内容不能为空");
        int wishId = r.i("wishId", 0);
        int replyWishId = r.i("replyWishId", 0);
        if (wishId != 0) {
            wish(r, wishId);
        }
        if (replyWishId != 0) {
            wish(r, replyWishId);
        }
        Wish w = new Wish();
        w.id = r.st.id();
        w.userId = u.id;
        w.wishId = wishId;
        w.replyWishId = replyWishId;
        w.title = r.str("title");
        w.thumbnail = r.str("thumbnail");
        w.content = content;
        w.photo = r.has("photo") ? r.str("photo") : "";
        w.publishTime = r.st.now();
        r.st.wishes.add(w);
        return w.id;
    }

    /** Likes a post or reply once per user; liking again takes the like back. Answers the count. */
    private static Object like(Req r) {
        User u = r.caller();
        Wish w = wish(r, r.i("wishId", 0));
        if (!w.likes.remove(u.id)) {
            w.likes.add(u.id);
        }
        return w.likes.size();
    }

    private static Object read(Req r) {
        Wish w = wish(r, r.i("wishId", 0));
        w.readNum++;
        return w.readNum;
    }

    private static Object delete(Req r) {
        User u = r.caller();
        Wish w = wish(r, r.i("wishId", 0));
        if (w.userId != u.id) {
            throw Req.fail("只能删除自己的帖子");
        }
        w.isDel = 1;
        return null;
    }
}
