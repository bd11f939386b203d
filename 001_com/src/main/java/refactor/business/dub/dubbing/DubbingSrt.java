/*
 * Static helpers that read the first line of a subtitle string and turn it into scoring input.
 * getScoreType picks a score type from the line's shape, and the other methods strip or rewrite
 * the same line for the evaluator. isBlend is the shared test that routes most of them: a line
 * with a braced word carrying a "(z:...)" or "(Z:...)" annotation counts as blended and is
 * rewritten, while other lines pass through unchanged. getPhonicsToString and getCustomPhonics
 * both emit pairs of token lists, where the second list repeats the first and ends in an extra
 * "sil" token. The class keeps no state beyond the patch hook, so calls need no order.
 */
package refactor.business.dub.dubbing;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refactor.common.base.FZBean;

@Keep
public class DubbingSrt implements Serializable, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Of these codes getScoreType only ever returns "1", "3" and "4"; no method in this class
     * returns "2" or "5".
     */
    public static final String SCORE_TYPE_WORD = "2";
    public static final String SCORE_TYPE_PHO = "3";
    public static final String SCORE_TYPE_SYLLABLE = "4";
    public static final String SCORE_TYPE_SEN = "1";
    public static final String SCORE_TYPE_BLEND = "5";


    /**
     * 获取评测类型，无法识别时按句子评测处理
     */
    public static String getScoreType(final String srt){
        // When a Robust patch is installed for this method id, the patched result is returned and
        // the body below is skipped; the same guard opens every method here.
        if(PatchProxy.isSupport(new Object[]{srt}, null, changeQuickRedirect, true, 31088, new Class[]{String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{srt}, null, changeQuickRedirect, true, 31088, new Class[]{String.class}, String.class);
        }

            // Only the first line decides the type. An empty input splits to a single empty
            // element, which the next check maps to sentence scoring.
            String srtOneLine =  srt.split("\n")[0];

            if(TextUtils.isEmpty(srtOneLine)){
                return SCORE_TYPE_SEN;
            } else {
                // Stripping "\r" first lets CRLF text such as "/h ir/\r" still end with "/" and so
                // count as phonetic.
                srtOneLine = srtOneLine.replaceAll("\r", "").replaceAll("\n", "");
                if ((srtOneLine.startsWith("/") && srtOneLine.endsWith("/"))      // 音标
                        ||(srtOneLine.startsWith("[") && srtOneLine.endsWith("]"))
                        ||(srtOneLine.startsWith("【") && srtOneLine.endsWith("】"))) {
                    return SCORE_TYPE_PHO;
                }else if(isBlend(srtOneLine)){
                    return SCORE_TYPE_SYLLABLE;
                }else {
                   return SCORE_TYPE_SEN;
                }
            }

    }

    /**
     * 获取字幕首行的音标
     */
    public static String getPhonicsToString(String srt){
        if(PatchProxy.isSupport(new Object[]{srt}, null, changeQuickRedirect, true, 31094, new Class[]{String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{srt}, null, changeQuickRedirect, true, 31094, new Class[]{String.class}, String.class);
        }

        String srtOneLine;
        String[] srts = srt.split("\n");
        if(srts.length > 0){
            srtOneLine = srts[0];
            if(srtOneLine != null && !srtOneLine.equals("")){
                // Trimming stops leading or trailing spaces from becoming extra "sil" and empty
                // tokens in the split below.
                srtOneLine = srtOneLine.trim();
            }else{
                return "";
            }
        }else{
            return "";
        }
        // Example "/h ir/": "ir" becomes "ia", the slashes are dropped, and each space becomes "
        // sil ", so the split gives [h, sil, ia].
        String[] s0 = srtOneLine.replaceAll("oo", "oh")
                .replaceAll("ir", "ia")
                .replaceAll("ar", "ea")
                .replaceAll("ur", "ua")
                .replaceAll("axr", "er")
                .replaceAll("\\/", "").replaceAll(" ", " sil ").split(" ");

        String[] s1 = new String[s0.length + 1];

        System.arraycopy(s0, 0, s1, 0, s0.length);

        // s1 is s0 with a trailing "sil". For the example the result is "[[h, sil, ia],[h, sil,
        // ia, sil]]", using the ", " separator of Arrays.toString.
        s1[s0.length] = "sil";

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("[").append(Arrays.toString(s0)).append(",").append(Arrays.toString(s1)).append("]");

        return stringBuilder.toString();
    }

    /**
     * 获取字幕首行的自定义分词单词
     */
    public static String getCustomWord(String srt){
        if(PatchProxy.isSupport(new Object[]{srt}, null, changeQuickRedirect, true, 31095, new Class[]{String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{srt}, null, changeQuickRedirect, true, 31095, new Class[]{String.class}, String.class);
        }

        // Null or empty input is returned as it is.
        if(TextUtils.isEmpty(srt)) return srt;

        String[] srts = srt.split("\n");
        String srtOneLine = srts[0];

        if (isBlend(srtOneLine)) {

                return srtOneLine.replaceAll("\\((z|Z):[^\\)]*\\)", "(p:1)")
                        .replaceAll("\\{", "")
                        .replaceAll("\\}", "")
                        .replaceAll("\r","")
                        .trim();

            }

        // A first line that is not blended comes back unchanged, untrimmed and with any "\r" still
        // in it.
        return srtOneLine;
    }

    /**
     * 获取字幕中自定义分词的音标
     */
    public static String getCustomPhonics(String srt){
        if(PatchProxy.isSupport(new Object[]{srt}, null, changeQuickRedirect, true, 31096, new Class[]{String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{srt}, null, changeQuickRedirect, true, 31096, new Class[]{String.class}, String.class);
        }

        if(TextUtils.isEmpty(srt)) return srt;

        String[] srts = srt.split("\n");
        String srtOneLine = srts[0];

        if (isBlend(srtOneLine)) {
                // Only the first line is tested, but the rewrite and the search below run over the
                // whole text, so parenthesised groups on later lines are collected too.
                srt = srt.replaceAll("\\{", "").replaceAll("\\}", "")
                        .replaceAll("\\((z|Z):", "(");

                Matcher matcher = Pattern.compile("(?<=\\()[^\\)]+").matcher(srt);
                StringBuffer sb = new StringBuffer("[");

                //循环贴音标
                while (matcher.find()) {
                    String[] s0 = matcher.group().split(" ");
                    String[] s1 = new String[s0.length + 1];
                    System.arraycopy(s0, 0, s1, 0, s0.length);
                    s1[s0.length] = "sil";
                    sb.append("[").append(Arrays.toString(s0)).append(",").append(Arrays.toString(s1)).append("]").append(",");
                }
                // Removes the comma after the last pair. For the example the result is "[[[l, ai,
                // k],[l, ai, k, sil]]]".
                sb.delete(sb.length() - 1, sb.length());

                sb.append("]");

                return sb.toString();
            }


        return srtOneLine;
    }

    /**
     * 合成词评测判断
     */
    public static boolean isBlend(String srt){
        if(PatchProxy.isSupport(new Object[]{srt}, null, changeQuickRedirect, true, 31091, new Class[]{String.class}, boolean.class)){
            return (Boolean) PatchProxy.accessDispatch(new Object[]{srt}, null, changeQuickRedirect, true, 31091, new Class[]{String.class}, boolean.class);
        }

        // Pattern.matches needs the whole string to match. That means a "{", then "(z:" or "(Z:",
        // then ")" and "}" in that order. Before the "}", "." cannot cross a line break, but
        // anything, including "\r" and "\n", may follow it.
        return Pattern.matches(".*\\{.*\\((z|Z):[^)]*\\).*\\}(.|\r|\n)*",srt);
    }

    //整句评测srt
    public static String getFormatEnglish(String srt){
        if(PatchProxy.isSupport(new Object[]{srt}, null, changeQuickRedirect, true, 31089, new Class[]{String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{srt}, null, changeQuickRedirect, true, 31089, new Class[]{String.class}, String.class);
        }

        if(TextUtils.isEmpty(srt)) return srt;

        String[] srts = srt.split("\n");
        String srtOneLine = srts[0];

        if (isBlend(srtOneLine)) {
            return srtOneLine.replaceAll("\\((z|Z):[^\\)]*\\)", "").replaceAll("\\{", "").replaceAll("\\}", "");
        }

        return srtOneLine;

    }

    /** 评分用的内容*/
    public static String getScoreBody(String srt){
        if(PatchProxy.isSupport(new Object[]{srt}, null, changeQuickRedirect, true, 31090, new Class[]{String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{srt}, null, changeQuickRedirect, true, 31090, new Class[]{String.class}, String.class);
        }

            if(TextUtils.isEmpty(srt)) return srt;

            String[] srts = srt.split("\n");
            String srtOneLine = srts[0];

            if (isBlend(srtOneLine)) {
                /** 合成词只需要 音标 评分用 */
                return srtOneLine.replaceAll("\\{", "").replaceAll("\\}", "");
            }
            return srtOneLine;
        }

    /**
     * 统计字符出现次数
     */
    private static int getCharCount(String srt, char character) {
        if(PatchProxy.isSupport(new Object[]{srt, new Character(character)}, null, changeQuickRedirect, true, 31092, new Class[]{String.class, char.class}, Integer.TYPE)){
            return (Integer) PatchProxy.accessDispatch(new Object[]{srt, new Character(character)}, null, changeQuickRedirect, true, 31092, new Class[]{String.class, char.class}, Integer.TYPE);
        }

        // Scans every character once; an empty string gives 0.
        int count = 0;
        char[] chars = srt.toCharArray();
        for (char one : chars) {
            if (one == character) {
                ++count;
            }
        }
        return count;
    }

    public static String removeHeadTail(String source) {
        if(PatchProxy.isSupport(new Object[]{source}, null, changeQuickRedirect, true, 31093, new Class[]{String.class}, String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{source}, null, changeQuickRedirect, true, 31093, new Class[]{String.class}, String.class);
        }

        // Null, or anything shorter than two characters, gives an empty string. "/ab/" gives "ab",
        // and "ab" gives an empty string.
        if (null == source) return "";
        if (source.length() < 2) return "";
        return source.substring(1, source.length() - 1);
    }

}
