package auth.sdk.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The one-key-login SDK's request encryption helpers: a random key, RSA for the key, AES for the
 * body.
 */
public final class SdkUtils {

    private SdkUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** A random UUID without dashes (32 hex digits). */
    public static String randomUuidNoDash() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The RSA public key in base64 X.509 form; null when it cannot be read. */
    public static PublicKey parsePublicKey(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    /** data encrypted with key (RSA, PKCS#1 padding) as lowercase hex; "" when it fails. */
    public static String rsaEncryptToHex(byte[] data, PublicKey key) {
        if (data == null || key == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(data);
            StringBuilder sb = new StringBuilder(encrypted.length * 2);
            for (byte b : encrypted) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** data encrypted with AES/CBC/PKCS5 under key (16 chars) and iv (16 chars); null when it fails. */
    public static byte[] aesEncrypt(byte[] data, String key, String iv) {
        if (data == null || key == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
