/*
 * Immutable holder of one int count, fixed at construction and exposed only through a getter; any
 * int, negatives included, is stored as given.
 */
package refactor.business.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventShowUnLearnCount {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int unLearnCount;

    public EventShowUnLearnCount(int unLearnCount) {
        this.unLearnCount = unLearnCount;
    }

    public int getUnLearnCount() {
        return unLearnCount;
    }
}
