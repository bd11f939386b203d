package app.text.filter;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The forbidden words in memory. init loads the list FilterUpdater saved last time; update swaps
 * in a newly fetched one.
 */
public class KeywordStore {

    private static volatile Set<String> keywords = Collections.emptySet();

    public static void init(Context context) {
        String saved = context.getSharedPreferences("xd_text_filter_sp", Context.MODE_PRIVATE)
                .getString("xd_filter_content", "");
        update(saved);
    }

    public static void update(String filter) {
        Set<String> words = new HashSet<>();
        if (!TextUtils.isEmpty(filter)) {
            for (String word : filter.split("[,|\\s]+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        keywords = words;
    }

    public static boolean contains(String str) {
        return keywords.contains(str);
    }
}
