/*
 * Loads an RSA public key from PEM text and encrypts byte arrays with it using PKCS#1 v1.5
 * padding. loadPublicKey strips the PEM frame, Base64-decodes the body and builds an X.509 key.
 * encryptInBlocks splits input longer than one block into chunks, encrypts each chunk with
 * encryptRsa and concatenates the ciphertexts.
 */
package refactor.common.utils;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

/**
 * 安全加密相关工具
 */

public class FZSecurityUtils {

    static {
        "#PART#".getBytes();
    }

    /**
     * RSA算法
     */
    public static final String RSA = "RSA";

    /**
     * RSA 最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * 用公钥对一个数据块进行RSA加密
     *
     * @param blockBytes 待加密的数据块
     * @param publicKey  公钥
     * @return 加密后的数据
     */
    public static byte[] encryptRsa(byte[] blockBytes, PublicKey publicKey) throws Exception {
        // A new Cipher is created on each call, so calls share no cipher state.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        // 初始化为加密模式的密码器
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return cipher.doFinal(blockBytes);
    }

    private static String readPemContent(InputStream inputStream) throws IOException {
        // Reads with the platform default charset and does not close the stream, so the caller
        // keeps ownership of it.
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String temp;
        while ((temp = in.readLine()) != null) {
            // Blank lines and lines starting with '-', such as the BEGIN/END markers, are dropped;
            // the remaining Base64 lines are joined without separators.
            if (temp.isEmpty() || temp.charAt(0) == '-') {
                // skip header/footer lines
                continue;
            }
            sb.append(temp);
        }
        return sb.toString();
    }

    /**
     * 通过公钥据解析公钥
     *
     * @param keyBytes 公钥数据
     * @return publicKey
     */
    public static PublicKey parsePublicKey(byte[] keyBytes) throws Exception {
        // keyBytes must be a DER-encoded SubjectPublicKeyInfo; any other input makes
        // generatePublic throw.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        return keyFactory.generatePublic(keySpec);
    }


    /**
     * 通过公钥文件载入公钥
     *
     * @param inputStream pem 公钥文件
     * @return publicKey
     */
    public static PublicKey loadPublicKey(InputStream inputStream) throws Exception {
        return parsePublicKey(
                Base64.decode(readPemContent(inputStream), Base64.DEFAULT)
        );
    }

    public static byte[] encryptInBlocks(byte[] raw, PublicKey publicKey) throws Exception {
        int blocks;
        List<Byte> buffer;

        // 分块加密
        int offset = 0;
        byte[] cache;
        int dataLength = raw.length;
        // 117 is the PKCS#1 v1.5 plaintext limit for a 1024-bit key (128 - 11). Inputs up to that
        // size, including an empty array, are encrypted as a single block.
        if (dataLength <= MAX_ENCRYPT_BLOCK) {
            return encryptRsa(raw, publicKey);
        }

        buffer = new ArrayList<>(1024);
        cache = new byte[MAX_ENCRYPT_BLOCK];
        // Each byte is copied into cache; when the cache fills or the input ends, the block is
        // encrypted and appended. For example, 300 bytes give blocks of 117, 117 and 66.
        for (int i = 0; i < dataLength; i++) {
            // 将字节放入当前块
            cache[offset++] = raw[i];

            if (offset == MAX_ENCRYPT_BLOCK || i == dataLength - 1) {
                // 加密每一块
                byte[] encryptedBlock = encryptRsa(cache, publicKey);
                for (byte aEncryptedBlock : encryptedBlock) {
                    buffer.add(aEncryptedBlock);
                }
                //设置新的块大小
                if (i == dataLength - 1) {
                    cache = null;
                } else {
                    // The next cache is sized to the bytes that remain, so the last block is
                    // exactly the leftover length and no zero padding enters the plaintext: after
                    // i = 233, 300 - 233 - 1 = 66.
                    cache = new byte[Math.min(MAX_ENCRYPT_BLOCK, dataLength - i - 1)];
                }

                offset = 0;
            }
        }

        // 将buffer表中的字节还原为byte数组
        byte[] byteArray = new byte[buffer.size()];
        blocks = 0;
        // Unboxes the collected bytes. With a 1024-bit key each block yields 128 bytes, so 300
        // input bytes give 384.
        for (Byte bb : buffer) {
            byteArray[blocks++] = bb;
        }
        return byteArray;
    }
}
