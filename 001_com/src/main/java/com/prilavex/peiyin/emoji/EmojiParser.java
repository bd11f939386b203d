/*
 * Holds a fixed, insertion-ordered table from bracketed emoji tokens such as "[微笑]" to short codes
 * such as "a012". The static initializer fills it once, and getEmojiMap returns the map itself,
 * not a copy. Any caller that changes it therefore changes it for every other user. The codes are
 * not contiguous; a007, a008 and a010, for example, have no token.
 */
package com.prilavex.peiyin.emoji;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedHashMap;
import java.util.Map;

public class EmojiParser {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LinkedHashMap keeps the put order below, so iteration visits tokens in the order listed.
     * Keys include the square brackets and are case-sensitive: "[OK]" gives "a056", while "OK" or
     * "[ok]" finds nothing.
     */
    private static final Map<String, String> emojiMap = new LinkedHashMap();

    static {

        emojiMap.put("[呲牙]", "a001");
        emojiMap.put("[大笑]", "a002");
        emojiMap.put("[献吻]", "a003");
        emojiMap.put("[晕]", "a004");
        emojiMap.put("[哭]", "a005");
        emojiMap.put("[好吃]", "a006");
        emojiMap.put("[萌]", "a009");
        emojiMap.put("[流汗]", "a011");
        emojiMap.put("[微笑]", "a012");
        emojiMap.put("[困]", "a013");
        emojiMap.put("[爱钱]", "a014");
        emojiMap.put("[偷笑]", "a015");
        emojiMap.put("[酷]", "a016");
        emojiMap.put("[衰]", "a017");
        emojiMap.put("[惊讶]", "a018");
        emojiMap.put("[抠鼻]", "a021");
        emojiMap.put("[色]", "a022");
        emojiMap.put("[鼓掌]", "a023");
        emojiMap.put("[要哭]", "a024");
        emojiMap.put("[思考]", "a025");
        emojiMap.put("[可爱]", "a027");
        emojiMap.put("[可爱2]", "a028");
        emojiMap.put("[左哼哼]", "a030");
        emojiMap.put("[右哼哼]", "a031");
        emojiMap.put("[嘘]", "a032");
        emojiMap.put("[委屈]", "a033");
        emojiMap.put("[哈欠]", "a034");
        emojiMap.put("[压力]", "a035");
        emojiMap.put("[疑问]", "a036");
        emojiMap.put("[调皮]", "a037");
        emojiMap.put("[害羞]", "a038");
        emojiMap.put("[难过]", "a039");
        emojiMap.put("[再见]", "a040");
        emojiMap.put("[黑线]", "a041");
        emojiMap.put("[顶]", "a042");
        emojiMap.put("[给力]", "a044");
        emojiMap.put("[云]", "a045");
        emojiMap.put("[合照]", "a046");
        emojiMap.put("[威武]", "a047");
        emojiMap.put("[相机]", "a048");
        emojiMap.put("[汽车]", "a049");
        emojiMap.put("[飞机]", "a050");
        emojiMap.put("[在一起]", "a051");
        emojiMap.put("[奥特曼]", "a052");
        emojiMap.put("[兔子]", "a053");
        emojiMap.put("[熊猫]", "a054");
        // Latin-letter tokens are uppercase and match only in that exact form.
        emojiMap.put("[NO]", "a055");
        emojiMap.put("[OK]", "a056");
        emojiMap.put("[赞]", "a057");
        emojiMap.put("[胜利]", "a059");
        emojiMap.put("[ROCK]", "a060");
        emojiMap.put("[拳头]", "a061");
        emojiMap.put("[握手]", "a063");
        emojiMap.put("[鲜花]", "a064");
        emojiMap.put("[爱心]", "a065");
        emojiMap.put("[心碎]", "a066");
        emojiMap.put("[咖啡]", "a068");
        emojiMap.put("[麦克风]", "a069");
        emojiMap.put("[月亮]", "a070");
        emojiMap.put("[太阳]", "a071");
        emojiMap.put("[啤酒]", "a072");
        emojiMap.put("[萌字]", "a073");
        emojiMap.put("[礼物]", "a074");
        emojiMap.put("[互粉]", "a075");
        emojiMap.put("[时钟]", "a076");
        emojiMap.put("[单车]", "a077");
        emojiMap.put("[蛋糕]", "a078");
        emojiMap.put("[围巾]", "a079");
        emojiMap.put("[手套]", "a080");
        emojiMap.put("[雪]", "a081");
        emojiMap.put("[雪人]", "a082");
        emojiMap.put("[帽子]", "a083");
        emojiMap.put("[树枝]", "a084");
        emojiMap.put("[足球]", "a085");
    }

    /**
     * Callers look tokens up here or iterate the entries in insertion order, sharing the single
     * static instance.
     */
    public static Map<String, String> getEmojiMap() {

        return emojiMap;
    }
}
