/*
 * Encrypts and decrypts byte arrays with Triple DES in CBC mode with PKCS5 padding, using a key
 * built from a string; decrypt undoes encrypt only when given the same key string.
 */
package app.security.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {
    public static byte[] encrypt(String keyString, byte[] clearText) {
        byte encrypted[] = null;
        try {
            // The key bytes come from the platform default charset, so both ends must turn the
            // string into the same bytes.
            SecretKeySpec key = new SecretKeySpec(keyString.getBytes(), "DESede");
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // Padding rounds the output up to the next multiple of eight bytes, so 5 bytes encrypt
            // to 8 and 8 bytes encrypt to 16.
            encrypted = cipher.doFinal(clearText);
        } catch(Exception ex) {
            throw new IllegalStateException("Encryption failed", ex);
        }
        return encrypted;
    }

    public static byte[] decrypt(String keyString, byte[] encrypted) {
        byte decrypted[] = null;
        try {
            SecretKeySpec key = new SecretKeySpec(keyString.getBytes(), "DESede");
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            decrypted = cipher.doFinal(encrypted);
        } catch(Exception ex) {
            throw new IllegalStateException("Decryption failed", ex);
        }
        return decrypted;
    }
}
