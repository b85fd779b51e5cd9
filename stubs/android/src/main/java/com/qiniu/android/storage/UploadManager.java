// Stand-in for Qiniu's UploadManager: Qiniu's storage servers can't be reached, so the file goes to
// the stub server, which hands out tokens of the form "stub:sig:" + base64url(JSON policy) with an
// "uploadUrl" inside. put() reads the file on a background thread and POSTs its bytes to
// uploadUrl?key=..&token=.. (both URL-encoded); the server answers {"key":..,"hash":..}. The
// handler is told on the main thread: complete(key, info, json) with info.isOK() on HTTP 200,
// otherwise info.error holds the reason (the answer's "error" text) and json is null.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadManager {
    private final Configuration config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * The options argument is ignored. In Qiniu's SDK, UploadOptions carries a progress handler
     * and a cancellation signal, so this stub reports no progress and an upload cannot be
     * cancelled.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(filePath, key, token, handler);
            }
        }, "qiniu-standin-upload").start();
    }

    private void upload(String filePath, String key, String token, UpCompletionHandler handler) {
        String uploadUrl;
        try {
            String policy = token.substring(token.lastIndexOf(':') + 1);
            uploadUrl = new JSONObject(new String(Base64.decode(policy, Base64.URL_SAFE), "UTF-8")).getString("uploadUrl");
        } catch (JSONException | IOException | RuntimeException e) {
            finish(handler, key, new ResponseInfo(-4, "invalid token"), null);
            return;
        }
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            finish(handler, key, new ResponseInfo(-3, "file not found: " + filePath), null);
            return;
        }
        try {
            byte[] bytes;
            try (InputStream in = new FileInputStream(file)) {
                bytes = readAll(in);
            }
            String query = (key == null ? "" : "key=" + URLEncoder.encode(key, "UTF-8") + "&")
                    + "token=" + URLEncoder.encode(token, "UTF-8");
            HttpURLConnection conn = (HttpURLConnection) new URL(uploadUrl + (uploadUrl.contains("?") ? "&" : "?") + query).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(config.connectTimeout * 1000);
            conn.setReadTimeout(config.responseTimeout * 1000);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
            int status = conn.getResponseCode();
            InputStream body = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = body == null ? "" : new String(readAll(body), "UTF-8");
            conn.disconnect();
            if (status == 200) {
                JSONObject json = new JSONObject(text);
                finish(handler, json.optString("key", key), new ResponseInfo(200, null), json);
            } else {
                String error = text.startsWith("{") ? new JSONObject(text).optString("error", text) : text;
                finish(handler, key, new ResponseInfo(status, error.isEmpty() ? "HTTP " + status : error), null);
            }
        } catch (IOException | JSONException e) {
            finish(handler, key, new ResponseInfo(-1, e.toString()), null);
        }
    }

    private void finish(final UpCompletionHandler handler, final String key, final ResponseInfo info, final JSONObject json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, json);
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
