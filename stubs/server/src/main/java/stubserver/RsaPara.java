package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The server side of the app's rsa_para scheme (Api.rsaMap): an RSA-2048 key pair made at start,
 * the public key handed out by get_para, and the undoing of rsa_para.
 */
class RsaPara {

    private final KeyPair keyPair;

    RsaPara() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the X.509 SubjectPublicKeyInfo (get_para msg.ser_pub_key). */
    String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /**
     * "C1;C2;...;" where each Ci = Base64(RSA-PKCS1(piece)) and the pieces joined are
     * Base64(UTF-8 JSON).
     */
    JSONObject decode(String rsaPara) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        StringBuilder joined = new StringBuilder();
        for (String piece : rsaPara.split(";")) {
            // '+' may arrive as ' ' after URL decoding; other whitespace is line wrapping.
            String text = piece.replace(' ', '+').replaceAll("\\s", "");
            if (text.isEmpty()) {
                continue;
            }
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(text));
            joined.append(new String(plain, StandardCharsets.US_ASCII));
        }
        String b64 = joined.toString().replace(' ', '+').replaceAll("\\s", "");
        String json = new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
        return JSON.parseObject(json);
    }
}
