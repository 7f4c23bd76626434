// Stand-in for the app's REST backend: one request (query + form/JSON body, the token header),
// the error an answer can carry, and the small helpers every area uses.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import standin.backend.Model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {
    /** A route: answers the data of a {code:1000, msg, data} answer, or throws ApiError. */
    interface Route {
        Object handle(Req r);
    }

    /** A non-success answer {code, msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final long code;

        ApiError(long code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Raw (non JSON) answer, e.g. an HTML page. */
    static final class Raw {
        final String contentType;
        final byte[] body;

        Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final long FAIL = 2000;
    static final long NOT_LOGGED_IN = 2002;
    static final long NO_ACCOUNT = 2004;
    static final long NOT_FOUND = 2005;

    final String method;
    final String path;
    final Map<String, String> params;
    final String token;
    final State st;
    final Views v;
    final Backend backend;

    Req(Backend backend, State st, Views v, String method, String path, Map<String, String> params, String token) {
        this.backend = backend;
        this.st = st;
        this.v = v;
        this.method = method;
        this.path = path;
        this.params = params;
        this.token = token;
    }

    static ApiError fail(String msg) {
        return new ApiError(FAIL, msg);
    }

    static ApiError notFound(String msg) {
        return new ApiError(NOT_FOUND, msg);
    }

    String str(String name) {
        return params.get(name);
    }

    boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    String need(String name, String msg) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw fail(msg);
        }
        return v.trim();
    }

    int i(String name, int def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误:" + name);
        }
    }

    double d(String name, double def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误:" + name);
        }
    }

    /** The user the token header names, or null when there is no token. 2002 for a stale token. */
    User tokenUser() {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Integer id = st.tokens.get(token);
        User u = id == null ? null : st.user(id);
        if (u == null) {
            throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The calling user: the token header's user, else the userId parameter; 2002 when neither. */
    User caller() {
        User u = tokenUser();
        if (u != null) {
            return u;
        }
        return userParam("userId");
    }

    /** The user a parameter names (e.g. a friend), 2002 when it names nobody. */
    User userParam(String name) {
        int id = i(name, 0);
        User u = id == 0 ? null : st.user(id);
        if (u == null) {
            throw new ApiError(NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    /** The caller when known, else null (paths that also serve visitors). */
    User optionalCaller() {
        User u = tokenUser();
        if (u != null) {
            return u;
        }
        int id = i("userId", 0);
        return id == 0 ? null : st.user(id);
    }

    List<Integer> ids(String name) {
        List<Integer> out = new ArrayList<>();
        String v = params.get(name);
        if (v == null) {
            return out;
        }
        for (String p : v.split(",")) {
            p = p.trim();
            if (!p.isEmpty()) {
                try {
                    out.add(Integer.parseInt(p));
                } catch (NumberFormatException e) {
                    throw fail("参数错误:" + name);
                }
            }
        }
        return out;
    }

    /** The page the current/size parameters ask for (current is 1-based). */
    <T> List<T> page(List<T> all) {
        int current = Math.max(1, i("current", 1));
        int size = i("size", 0);
        if (size <= 0) {
            return all;
        }
        int from = (current - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** {records:[...], total:n} of the asked page (beans BaseList / BaseListSizeResponse). */
    <T> com.alibaba.fastjson.JSONObject records(List<T> all, java.util.function.Function<T, Object> view) {
        JSONArray records = new JSONArray();
        for (T t : page(all)) {
            records.add(view.apply(t));
        }
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject(true);
        o.put("records", records);
        o.put("total", all.size());
        o.put("current", Math.max(1, i("current", 1)));
        o.put("size", i("size", all.size()));
        return o;
    }

    /** A plain list of the asked page (beans BaseListResponse). */
    <T> JSONArray list(List<T> all, java.util.function.Function<T, Object> view) {
        JSONArray a = new JSONArray();
        for (T t : page(all)) {
            a.add(view.apply(t));
        }
        return a;
    }
}
