/*
 * Wraps one FZSubscribe reference, assigned once by the constructor but left publicly writable.
 */
package refactor.business.event;

import refactor.business.me.subscribe.model.bean.FZSubscribe;

public class FZEventSubcribeNews {
    public FZSubscribe subscribe;
    public FZEventSubcribeNews(FZSubscribe subscribe) {
        this.subscribe = subscribe;
    }
}
