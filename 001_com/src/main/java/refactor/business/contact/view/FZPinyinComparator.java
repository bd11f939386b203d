/*
 * Orders contacts by their sortLetters string, with any Object cast to FZContactInfo, so other
 * types throw ClassCastException. Unequal keys that are neither marker fall back to
 * String.compareTo.
 */
package refactor.business.contact.view;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import java.util.Comparator;

import refactor.business.contact.model.bean.FZContactInfo;

public class FZPinyinComparator implements Comparator {

    public int compareContacts(FZContactInfo o1, FZContactInfo o2) {
        // "@" sorts first and "#" last
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        }
        if (o1.sortLetters.equals("@")
                || o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#")
                || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            // Next comes the string resource pinyin_a: for example, that value against "M" gives
            // -1, while "B" against "M" gives the compareTo result.
            if (o1.sortLetters.equals(IShowDubbingApplication.getInstance().getString(R.string.pinyin_a))) {
                return -1;
            } else if (o2.sortLetters.equals(IShowDubbingApplication.getInstance().getString(R.string.pinyin_a))) {
                return 1;
            } else {
                return o1.sortLetters.compareTo(o2.sortLetters);
            }
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Lets the raw Comparator be passed to Collections.sort on a contact list.
        return compareContacts((FZContactInfo) lhs, (FZContactInfo) rhs);
    }
}
