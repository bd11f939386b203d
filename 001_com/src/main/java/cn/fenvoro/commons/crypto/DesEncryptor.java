/*
 * Encrypts bytes with DES in ECB mode with PKCS5 padding, using the key string's platform-default
 * encoding as key material.
 */
package cn.fenvoro.commons.crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesEncryptor {

    public static byte[] encrypt(byte[] data, String key) {
        byte[] result = null;
        try {
            result = key.getBytes();
            // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException if fewer are
            // given; like any failure here, this prints the trace and returns null.
            DESKeySpec KeySpec = new DESKeySpec(result);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey secretkey = factory.generateSecret(KeySpec);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretkey);
            result = cipher.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
