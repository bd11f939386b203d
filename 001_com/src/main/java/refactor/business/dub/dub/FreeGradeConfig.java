/*
 * Data holder for a free grading quota: a current count, a maximum, and a list of courses, each
 * with an id and a published flag. Both classes implement IKeep and contain only accessors;
 * nothing here compares freeCount with freeMax, so any limit check is up to the caller.
 */
package refactor.business.dub.dub;

import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FreeGradeConfig implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int freeCount;
    private int freeMax;
    private List<FreeGradeCourse> freeGradeCourseList;

    public int getFreeCount() {
        return freeCount;
    }

    public List<FreeGradeCourse> getFreeGradeCourseList() {
        return freeGradeCourseList;
    }

    public int getFreeMax() {
        return freeMax;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setFreeGradeCourseList(List<FreeGradeCourse> freeGradeCourseList) {
        this.freeGradeCourseList = freeGradeCourseList;
    }

    public void setFreeMax(int freeMax) {
        this.freeMax = freeMax;
    }

    public static class FreeGradeCourse implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Fixed at construction; only the published flag can change afterwards.
         */
        private final String id;
        private boolean isPublish;

        public FreeGradeCourse(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public boolean isPublish() {
            return isPublish;
        }

        public void setPublish(boolean publish) {
            isPublish = publish;
        }
    }
}
