package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had. One GET URL serves every call: the query
 * holds either mod/ctr in clear (res/get_para, res/imgs) or only rsa_para (everything else, see
 * RsaPara). It also serves stored images and videos under /img/ and /video/, and takes uploads
 * for the Qiniu stand-in at POST /qiniu/upload?key=K&token=T.
 *
 * Start by one command (port argument optional, default system property stub.port or 8181):
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer -Dexec.args=8181
 * (exec:java needs exec-maven-plugin in the pom or a network; else name it in full:
 * org.codehaus.mojo:exec-maven-plugin:3.5.0:java). In tests: new StubServer().start(0), getPort(),
 * baseUrl(), lastCode(tel), stop().
 *
 * Endpoints are registered per module (UserApi, ResApi, ...) through plain/open/user below.
 */
public class StubServer {

    /** Kind of a route: plain = query in clear; open = encrypted, no login; user = encrypted, needs a bound session. */
    enum Kind { PLAIN, OPEN, USER }

    private static class Route {
        final Kind kind;
        final Handler handler;

        Route(Kind kind, Handler handler) {
            this.kind = kind;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private RsaPara rsa;
    private HttpServer http;
    private ExecutorService executor;

    /** Each module registers its routes here: one line per module (OrderApi.register(this)...). */
    public StubServer() {
        UserApi.register(this);
        ResApi.register(this);
        OrderApi.register(this);
        OrderListApi.register(this);
        TenderApi.register(this);
        LineApi.register(this);
        WalletApi.register(this);
        AccountApi.register(this);
    }

    /** Route answered without encryption and without a session ("res/get_para"). */
    public void plain(String route, Handler handler) {
        routes.put(route, new Route(Kind.PLAIN, handler));
    }

    /** Encrypted route that needs no login ("user/app_send_ide"). */
    public void open(String route, Handler handler) {
        routes.put(route, new Route(Kind.OPEN, handler));
    }

    /** Encrypted route that needs a session bound to a user; call.user is set. */
    public void user(String route, Handler handler) {
        routes.put(route, new Route(Kind.USER, handler));
    }

    /** The handler registered for a route, or null (lets a later module extend an earlier one). */
    public Handler handler(String route) {
        Route r = routes.get(route);
        return r == null ? null : r.handler;
    }

    /** Starts on the port from system property stub.port (default 8181). */
    public StubServer start() throws IOException {
        return start(Integer.getInteger("stub.port", 8181));
    }

    /** Starts on 127.0.0.1:port; port 0 picks a free port (see getPort). */
    public StubServer start(int port) throws IOException {
        rsa = new RsaPara();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::api);
        http.createContext("/img/", this::media);
        http.createContext("/video/", this::media);
        http.createContext("/qiniu/upload", this::upload);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        System.out.println("stub server on " + baseUrl());
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** API base URL for the app: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** get_para msg.img and msg.video: the app appends "/" + key. */
    public String imgBase() {
        return "http://127.0.0.1:" + getPort() + "/img";
    }

    public String videoBase() {
        return "http://127.0.0.1:" + getPort() + "/video";
    }

    /** Full URL of a stored image key. */
    public String imgUrl(String key) {
        return imgBase() + "/" + key;
    }

    /** Where the Qiniu stand-in posts files; carried in the upload token. */
    public String uploadUrl() {
        return "http://127.0.0.1:" + getPort() + "/qiniu/upload";
    }

    public Store store() {
        return store;
    }

    RsaPara rsa() {
        return rsa;
    }

    /** Last SMS code sent to tel (app_send_ide), or null. */
    public String lastCode(String tel) {
        return store.lastCode(tel);
    }

    private void api(HttpExchange ex) throws IOException {
        JSONObject answer;
        String route = null;
        try {
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            JSONObject params;
            boolean encrypted = query.containsKey("rsa_para");
            if (encrypted) {
                try {
                    params = rsa.decode(query.get("rsa_para"));
                } catch (Exception e) {
                    throw new ApiError("参数解密失败");
                }
            } else {
                params = new JSONObject();
                params.putAll(query);
            }
            route = params.getString("mod") + "/" + params.getString("ctr");
            Route r = routes.get(route);
            if (r == null) {
                throw new ApiError("未知接口: " + route);
            }
            if (!encrypted && r.kind != Kind.PLAIN) {
                throw new ApiError("参数未加密: " + route);
            }
            Call call = new Call(this, params);
            Object msg;
            // Handlers run one at a time, so they need no locking of their own.
            synchronized (store) {
                if (r.kind == Kind.USER) {
                    call.user = store.sessionUser(call.sessionId);
                    if (call.user == null) {
                        throw new ApiError("未登录");
                    }
                }
                msg = r.handler.handle(call);
            }
            answer = new JSONObject(true);
            answer.put("code", 0);
            answer.put("msg", msg);
            answer.put("error_info", "");
        } catch (ApiError e) {
            answer = error(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = error("服务器错误: " + e);
        }
        System.out.println("stub: " + route + " -> " + answer.getIntValue("code")
                + (answer.getIntValue("code") == 0 ? "" : " " + answer.getString("error_info")));
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject error(String info) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 1);
        answer.put("error_info", info);
        return answer;
    }

    private void media(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = path.substring(path.indexOf('/', 1) + 1);
        byte[] data = store.media(key);
        if (data == null) {
            send(ex, 404, "text/plain", ("no such file: " + key).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, Store.contentType(key, data), data);
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String key = query.get("key");
        String token = query.get("token");
        if (!"POST".equals(ex.getRequestMethod()) || key == null || key.isEmpty()) {
            send(ex, 400, "application/json", "{\"error\":\"POST with key and token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!store.tokenIssued(token)) {
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        store.putMedia(key, body);
        JSONObject answer = new JSONObject(true);
        answer.put("key", key);
        answer.put("hash", Store.hash(body));
        System.out.println("stub: upload " + key + " (" + body.length + " bytes)");
        send(ex, 200, "application/json", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8181);
        new StubServer().start(port);
    }
}
