/*
 * Decrypts an RSA ciphertext with a PKCS#8 private key, both given as Base64 text, and returns the
 * plaintext as a string.
 */
package com.galnerex.mrouter.utils;

import android.util.Base64;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

  /**
   * The ciphertext is URL-decoded before Base64 decoding, so percent-escaped values are accepted
   * as they arrive. Any failure, from a malformed key to a padding error, yields null rather than
   * an exception.
   */
  public static String decryptWithPrivateKey(String privateKeyBase64, String originBase64) {
    try {
      String srcStr = URLDecoder.decode(originBase64, "UTF-8");

      byte[] privateKeyBytes = Base64.decode(privateKeyBase64, Base64.DEFAULT);

      PKCS8EncodedKeySpec pkcs8EncodedKeySpec =
          new PKCS8EncodedKeySpec(privateKeyBytes);

      KeyFactory keyFactory = KeyFactory.getInstance("RSA");

      PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.DECRYPT_MODE, privateKey);

      byte[] decryptedBytes = cipher.doFinal(Base64.decode(srcStr, Base64.DEFAULT));

      // The bytes become text with the platform default charset.
      return new String(decryptedBytes);
    } catch (Exception e) {
      return null;
    }
  }

}
