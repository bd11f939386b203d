/*
 * Wraps a study index list, keeping the very list given to the constructor.
 */
package refactor.business.learn.model.bean;

import java.util.List;

public class StudyIndexWrapper {

    public List<StudyIndex> studyIndexes;

    public StudyIndexWrapper(List<StudyIndex> studyIndexes) {
        this.studyIndexes = studyIndexes;
    }
}
