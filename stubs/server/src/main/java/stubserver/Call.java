package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One API call as a handler sees it: the decrypted params (mod, ctr, session_id, device,
 * version and the endpoint's own), the session, and for "user" routes the logged-in user.
 */
public class Call {
    public final StubServer server;
    public final Store store;
    public final JSONObject params;
    public final String sessionId;
    /** The user bound to the session; set for routes registered with StubServer.user. */
    public JSONObject user;

    Call(StubServer server, JSONObject params) {
        this.server = server;
        this.store = server.store();
        this.params = params;
        this.sessionId = params.getString("session_id");
    }

    /** Param as text, "" when absent. */
    public String str(String name) {
        String value = params.getString(name);
        return value == null ? "" : value;
    }

    /** Param as int (p, num, type...), or def when absent or empty. */
    public int num(String name, int def) {
        String value = str(name);
        return value.isEmpty() ? def : Integer.parseInt(value);
    }

    /**
     * One page of rows as {"list":[...],"max":"<total rows>"}. The page comes from "p" (or
     * "page"), 1-based, with "num" rows per page (default 10).
     */
    public JSONObject page(List<?> rows) {
        int p = num("p", num("page", 1));
        int size = num("num", 10);
        int from = Math.min(rows.size(), Math.max(0, (p - 1) * size));
        int to = Math.min(rows.size(), from + size);
        JSONObject msg = new JSONObject(true);
        msg.put("list", new ArrayList<Object>(rows.subList(from, to)));
        msg.put("max", String.valueOf(rows.size()));
        return msg;
    }
}
