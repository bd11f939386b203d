/*
 * Stateless static helpers: password validation with a toast on failure, list and string emptiness
 * checks, duration and count formatting, a one-second countdown stream, null checks, and an
 * HMAC-MD5 hex signature.
 */
package refactor.common.utils;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public final class FZUtils {

    /**
     * 判断密码是否符合规则
     *
     * @param password 密码
     * @return boolean
     */
    public static boolean isValidPassword(Context context, String password) {
        // A valid password is 6 to 18 characters inclusive and passes both AppUtils checks. Any
        // failure shows one toast resource and returns false.
        boolean result = false;
        if (password.length() < 6 || password.length() > 18 ||
                (AppUtils.hasIllegalChar(password)) ||
                (AppUtils.isSimplePassword(password))
                ) {
            ToastUtils.show(2131824117);
        } else {
            result = true;
        }
        return result;
    }

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    public static int toMinutes(int duration) {
        // Any duration from 1 to 59 seconds counts as 1 minute; longer ones round up, so 61
        // becomes 2 and 0 stays 0.
        return duration < 60 && duration > 0 ? 1 : (int) Math.ceil((float) duration * 1.0F / 60.0F);
    }

    public static String formatDuration(int duration) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        // Splits seconds into fields; 3725 gives "1:02:05" and 125 gives "02:05", and hours are
        // shown only when above zero.
        int seconds = duration % 60;
        int minutes = duration / 60 % 60;
        int hours = duration / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString() : formatter.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
    }

    public static String formatCount(int count) {
        // Counts of 10,000 or more are shown in units of 万 with two decimals, so 12345 becomes
        // "1.23万"; smaller counts are printed as they are.
        return count >= 10000 ? String.format("%.2f万", (float) count / 10000.0F) : count + "";
    }

    /**
     * @param second 倒计时数
     * @return 倒计时秒数被观察者
     */
    public static Observable<Long> countdown(final int second) {
        // interval emits 0, 1, 2 and so on, one per second and starting at once; take(second + 1)
        // stops after the tick for zero. The map turns each tick into the seconds left, so
        // countdown(3) emits 3, 2, 1, 0 on the main thread.
        return Observable.interval(0L, 1L, TimeUnit.SECONDS).take(second + 1).map(new Func1<Long, Long>() {

            @Override
            public Long call(Long aLong) {
                return second - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isStringEmpty(String string) {
        // Only null and "" count as empty; a string of spaces does not.
        return string == null || "".equals(string);
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /**
     * 使用 HMAC-MD5 签名方法对对encryptText进行签名
     *
     * @param encryptText 被签名的字符串
     * @param encryptKey  密钥
     * @return 返回被加密后的字符串
     */
    public static String hmacMd5(String encryptText, String encryptKey) {
        // Returns the lowercase hex of the 16-byte HMAC-MD5 digest, 32 characters long, or null if
        // encoding, key setup or algorithm lookup throws.
        String encryptResult = null;
        try {
            final String MAC_NAME = "HmacMD5";
            final String ENCODING = "UTF-8";
            // 根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes(ENCODING), MAC_NAME);
            // 生成一个指定 Mac 算法 的 Mac 对象
            Mac mac = Mac.getInstance(MAC_NAME);
            // 用给定密钥初始化 Mac 对象
            mac.init(secretKey);
            byte[] text = encryptText.getBytes(ENCODING);
            // 完成 Mac 操作
            byte[] digest = mac.doFinal(text);
            StringBuffer sBuilder = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                int b = digest[i];
                // Masking with 0xFF turns a negative byte into 0 to 255, and a single hex digit is
                // padded, so the byte 0x0A is written as "0a".
                String shaHex = Integer.toHexString(b & 0xFF);
                if (shaHex.length() == 1) {
                    sBuilder.append('0');
                }
                sBuilder.append(shaHex);
            }
            encryptResult = sBuilder.toString();
        } catch (UnsupportedEncodingException e) {
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        return encryptResult;
    }
}
