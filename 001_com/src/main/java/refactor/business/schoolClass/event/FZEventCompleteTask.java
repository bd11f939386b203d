/*
 * Event for a completed task; instances hold no fields, so only the event type carries meaning.
 */
package refactor.business.schoolClass.event;

/**
 * 完成任务
 */
public class FZEventCompleteTask {

    public FZEventCompleteTask(boolean success) {

    }
}
