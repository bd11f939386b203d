/*
 * Holds the levels a custom plan offers and the level the user is rated at, each exposed only
 * through getters. Each level also carries two flags that are set on the client side.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * The levels a custom plan can aim at, and the level the user's tests rate them at.
 */
public class LevelData implements FZBean {

    /**
     * The level the tests rated the user at, on the same scale as each Level's getRateLevel.
     */
    private int user_rate_level;
    private List<Level> rate_level;

    public int getUserRateLevel() {
        return user_rate_level;
    }

    public List<Level> getRateLevel() {
        return rate_level;
    }

    public static class Level implements FZBean {
        private int rate_level;
        private String title;
        private String sub_title;
        private String description;
        private int level_up_course_nums;
        /**
         * Marked transient, so these flags stay out of the serialized form. They start false and
         * change only through setEnable and setSelected.
         */
        private transient boolean enable;
        private transient boolean selected;

        public int getRateLevel() {
            return rate_level;
        }

        /**
         * Number of courses to learn to go up from this level.
         */
        public int getLevelUpCourseNums() {
            return level_up_course_nums;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public String getDescription() {
            return description;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
