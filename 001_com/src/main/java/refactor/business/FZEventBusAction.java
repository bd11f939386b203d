/*
 * Pairs an action name with a payload of any type, so one EventBus event class carries many kinds
 * of events.
 */
package refactor.business;

/**
 * Description EventBus 事件：动作名与所带的数据
 */
public class FZEventBusAction<T> {
    /**
     * 事件动作
     */
    public String action;
    /**
     * 事件数据
     */
    public T data;

    public FZEventBusAction(String action, T data) {
        this.action = action;
        this.data = data;
    }
}
