/*
 * Event for quitting a class; instances hold no fields, so the event type alone carries meaning.
 */
package refactor.business.schoolClass.event;

/**
 * 退出课堂
 */
public class FZEventQuitClass {

    public FZEventQuitClass(boolean success) {

    }
}
