/*
 * Converts text to and from uppercase hex strings of DES ciphertext, using ECB mode with PKCS5
 * padding under the class's static key. encryptToHex encodes the text with the given charset,
 * encrypts it through DesEncryptor and hex-encodes the bytes. decryptFromHex parses the hex pairs
 * back into bytes, builds the same key and cipher itself, decrypts, and decodes with the charset.
 */
package cn.fenvoro.commons.crypto;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesCodec {

    private static String key = "";

    public static String encryptToHex(String keyText, Charset charset) {
        String result = keyText;
        byte[] resultBytes;
        // DesEncryptor returns null on any failure, and the loop's length access then throws
        // NullPointerException.
        resultBytes = DesEncryptor.encrypt(result.getBytes(charset), key);
        StringBuffer sb = new StringBuffer();
        int v;
        for (int x = 0; x < resultBytes.length; x++) {
            // Masking turns the signed byte into 0 to 255: byte -1 gives 255, or "ff", and a
            // one-digit value such as "a" is padded to "0a", so each byte takes two characters.
            v = resultBytes[x] & 0xFF;
            result = Integer.toHexString(v);
            if (result.length() == 1) {
                sb.append("0" + result);
            } else {
                sb.append(result);
            }
        }
        result = sb.toString();
        result = result.toUpperCase();
        return result;
    }

    public static String decryptFromHex(String text, Charset charset) throws InvalidKeyException, 
    			NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, 
    			IllegalBlockSizeException, NoSuchPaddingException {
        String result = text;
        byte[] unicodeTextBytes;
        if (result.length() <= 0) {
            unicodeTextBytes = null;
        } else {
            unicodeTextBytes = new byte[result.length() / 2];

            for (int i = 0; i < (result.length() / 2); i++) {
                // Each pair is worked out as the first digit times 16 plus the second: "7F" gives
                // 7*16+15 = 127. An odd last character is dropped because length/2 rounds down,
                // and a non-hex character throws NumberFormatException.
                unicodeTextBytes[i] = (byte) (Integer.parseInt(result.substring(i * 2, i * 2 + 1), 16) * 16
                        + Integer.parseInt(result.substring(i * 2 + 1, i * 2 + 2), 16));
            }
        }
        byte[] DES_KEY = key.getBytes();
        byte[] data = unicodeTextBytes;
        DESKeySpec desKeySpec = new DESKeySpec(DES_KEY);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(desKeySpec);
        
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(data);
        result = new String(encryptedData, charset);
        return result;
    }
}
