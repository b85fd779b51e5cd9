package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * mod=res endpoints: session and key (get_para), ads, agreement images, upload tokens.
 */
class ResApi {

    static void register(StubServer s) {
        s.plain("res/get_para", ResApi::getPara);
        s.plain("res/imgs", ResApi::imgs);
        s.open("res/get_ads", ResApi::getAds);
        s.user("res/get_qiniu_upl_token_api", ResApi::qiniuToken);
    }

    /** → {session_id, ser_pub_key, img, video}; a new unbound session each time. */
    private static Object getPara(Call c) {
        JSONObject msg = new JSONObject(true);
        msg.put("session_id", c.store.newSession());
        msg.put("ser_pub_key", c.server.rsa().publicKey());
        msg.put("img", c.server.imgBase());
        msg.put("video", c.server.videoBase());
        return msg;
    }

    /** {file: page title} → {list: [image URLs]}. */
    private static Object imgs(Call c) throws ApiError {
        JSONArray names = c.store.data().getJSONObject("imgs").getJSONArray(c.str("file"));
        if (names == null) {
            throw new ApiError("文件不存在");
        }
        List<String> list = new ArrayList<>();
        for (Object name : names) {
            list.add(c.server.imgUrl((String) name));
        }
        JSONObject msg = new JSONObject(true);
        msg.put("list", list);
        return msg;
    }

    /** → {domain, list}; the app loads "http://" + domain + "/" + item. */
    private static Object getAds(Call c) {
        JSONObject msg = new JSONObject(true);
        msg.put("domain", c.server.imgBase().substring("http://".length()));
        msg.put("list", c.store.data().getJSONArray("ads"));
        return msg;
    }

    /**
     * {type: 1 image, 2 video, 3 other} → {token, key}. The token is Qiniu-shaped,
     * "stub:sig:" + base64url(policy JSON), and the policy's uploadUrl is where the Qiniu
     * stand-in posts the file.
     */
    private static Object qiniuToken(Call c) {
        int type = c.num("type", 1);
        String key = (type == 2 ? "video_" : type == 1 ? "img_" : "file_") + c.store.hex(8)
                + (type == 2 ? ".mp4" : type == 1 ? ".jpg" : "");
        JSONObject policy = new JSONObject(true);
        policy.put("scope", "stub:" + key);
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.put("uploadUrl", c.server.uploadUrl());
        String token = "stub:sig:" + Base64.getUrlEncoder().encodeToString(
                JSON.toJSONString(policy).getBytes(StandardCharsets.UTF_8));
        c.store.issueToken(token);
        JSONObject msg = new JSONObject(true);
        msg.put("token", token);
        msg.put("key", key);
        return msg;
    }
}
