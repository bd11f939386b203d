package refactor.common.utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * Turns Chinese text into its pinyin spelling (other characters stay as they are), used to sort
 * names by letter.
 */
public class FZCharacterParser {
    private static FZCharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized FZCharacterParser getInstance() {
        if (instance == null) {
            instance = new FZCharacterParser();
        }
        return instance;
    }

    public String getPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return transliterator.transliterate(text).replace(" ", "");
    }
}
