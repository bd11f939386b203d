/*
 * Bundles an action string with a boolean flag into one event payload. Both are set by the
 * constructor and stay publicly writable.
 */
package refactor.business.circle.topic.bean;

/**
 * Description EventBus 事件参数
 */

public class FZDebateEventBusAction {
    /**
     * 事件动作
     */
    public String action;
    /**
     * 事件标识
     */
    public boolean flag;


    public FZDebateEventBusAction(String action, boolean flag) {
        this.action = action;
        this.flag = flag;
    }
}
