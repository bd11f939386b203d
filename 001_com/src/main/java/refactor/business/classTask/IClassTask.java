/*
 * Read-only task data; ClassTaskModel keys and deduplicates held tasks by getId.
 */
package refactor.business.classTask;

public interface IClassTask {
    String getCover();

    String getId();

    String getTitle();

    boolean isNeedBuy();

    boolean isVipCourse();
}
