/*
 * Copies the constructor's id string unchanged into the public fmId field.
 */
package refactor.business.event;

/**
 * desc   : 福莓订阅状态改变
 */

public class FZEventFmSubscribe {
    public String fmId;
    public FZEventFmSubscribe(String id) {
        fmId = id;
    }
}
