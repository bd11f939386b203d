package refactor.business.schoolClass.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops typed or pasted text that contains emoji (surrogate pairs and symbol characters), keeping
 * names plain text.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (isEmoji(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    private static boolean isEmoji(char c) {
        int type = Character.getType(c);
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
    }
}
