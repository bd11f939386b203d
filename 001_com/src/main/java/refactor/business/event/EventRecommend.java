/*
 * Immutable wrapper for one boolean flag, set once in the constructor and read back through
 * getRecommend.
 */
package refactor.business.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventRecommend {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean recommend;

    public EventRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean getRecommend() {
        return this.recommend;
    }
}
