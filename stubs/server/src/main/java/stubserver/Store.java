package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * The stub server's state, all in memory: sessions, users, SMS codes, auth codes, stored files
 * and upload tokens, plus the reference data of data.json. Handlers run one at a time (the
 * server locks the store around each), so plain maps would do; add new collections here.
 */
public class Store {

    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    /** session_id -> user id, "" while no user is bound. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> authCodes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Orders, shared by every module. */
    public final Orders orders = new Orders();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data.json")) {
            data = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
            JSONObject images = data.getJSONObject("images");
            for (String key : images.keySet()) {
                media.put(key, png(images.getJSONObject(key)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reference data from data.json. */
    public JSONObject data() {
        return data;
    }

    /** Next id (users, orders...), as text. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public String newSession() {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, "");
        return sid;
    }

    public void bind(String sessionId, JSONObject user) {
        sessions.put(sessionId, user.getString("id"));
    }

    /** The user bound to the session, or null. */
    public JSONObject sessionUser(String sessionId) {
        String id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : users.get(id);
    }

    /** Every user, in no particular order. */
    public java.util.Collection<JSONObject> users() {
        return users.values();
    }

    public JSONObject user(String id) {
        return users.get(id);
    }

    public JSONObject userByTel(String tel) {
        for (JSONObject user : users.values()) {
            if (tel.equals(user.getString("tel"))) {
                return user;
            }
        }
        return null;
    }

    /** A new user with the data.json defaults. */
    public JSONObject createUser(String tel) {
        JSONObject user = new JSONObject(true);
        String id = nextId();
        user.put("id", id);
        user.put("user_num", "U" + id);
        user.put("tel", tel);
        user.putAll(data.getJSONObject("user_defaults"));
        user.put("auth_code", "");
        users.put(id, user);
        return user;
    }

    /** Gives the user a new auth_code; the old one stops working. */
    public String newAuthCode(JSONObject user) {
        authCodes.remove(user.getString("auth_code"));
        String code = hex(16);
        user.put("auth_code", code);
        authCodes.put(code, user.getString("id"));
        return code;
    }

    public JSONObject userByAuthCode(String code) {
        String id = code == null ? null : authCodes.get(code);
        return id == null ? null : users.get(id);
    }

    /** Makes and keeps a random 6-digit SMS code for tel. */
    public String sendCode(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        lastCodes.put(tel, code);
        return code;
    }

    public String lastCode(String tel) {
        return lastCodes.get(tel);
    }

    public byte[] media(String key) {
        return media.get(key);
    }

    public void putMedia(String key, byte[] bytes) {
        media.put(key, bytes);
    }

    public void issueToken(String token) {
        tokens.add(token);
    }

    public boolean tokenIssued(String token) {
        return token != null && tokens.contains(token);
    }

    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String hash(byte[] bytes) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(bytes);
            return Base64.getUrlEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String contentType(String key, byte[] b) {
        if (b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "video/mp4";
        }
        String type = URLConnection.guessContentTypeFromName(key);
        return type == null ? "application/octet-stream" : type;
    }

    /** A plain generated picture: a coloured page with grey bars standing for lines of text. */
    private static byte[] png(JSONObject spec) throws IOException {
        int w = spec.getIntValue("w");
        int h = spec.getIntValue("h");
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(spec.getString("color")));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0xCCCCCC));
        int lines = spec.getIntValue("lines");
        for (int i = 0; i < lines; i++) {
            int width = i % 5 == 4 ? (w - 40) / 2 : w - 40;
            g.fillRect(20, 24 + i * 34, width, 12);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
