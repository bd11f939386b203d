/*
 * Adds dub duration, score list and dub count list accessors to a dubbing course.
 */
package refactor.business.dub.model.bean;

public interface FZIDraftBoxCourse extends FZIDubbingCourse{

    int getDubDuration();
    String getScoreList();

    void setScoreList(String scoreList);
    void setDubDuration(int dubDuration);

    String getDubCountList();
}
