/*
 * Bean for one textbook version: its id, its title and the grades it offers, each paired with its
 * own volumes.
 */
package refactor.business.classTask.taskPlan;

import java.util.List;

import refactor.common.base.FZBean;

public class FZWorkPlanCategory implements FZBean {
    public String id;
    public String title;

    /**
     * Each entry pairs one grade with its volumes; TaskPlanActivity reads this list at grade row
     * minus one.
     */
    public List<GradeVolumeBean> grade_volume;

    public static class GradeVolumeBean implements FZBean {
        public GradeBean grade;
        public List<VolumeBean> volume;

        public static class GradeBean implements FZBean {
            public String id;
            public String title;
        }

        public static class VolumeBean implements FZBean {
            public String id;
            public String title;
        }
    }
}
