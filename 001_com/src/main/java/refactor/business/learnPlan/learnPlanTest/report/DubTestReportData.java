package refactor.business.learnPlan.learnPlanTest.report;

import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.common.base.FZBean;

/**
 * The user's latest dubbing test rating as the server keeps it: the rating, how often the user was
 * rated, and the achievement texts the rating's codes point into.
 */
public class DubTestReportData implements FZBean {

    private UserRate userRate;
    private int rateTimes;
    private TestQuestionData.Achievement achievement;

    public UserRate getUserRate() {
        return userRate;
    }

    public int getRateTimes() {
        return rateTimes;
    }

    public TestQuestionData.Achievement getAchievement() {
        return achievement;
    }

    /**
     * One rating: level, the four scores, the achievement codes a to f and when it was made.
     */
    public static class UserRate implements FZBean {
        private int userRateLevel;
        private int speed;
        private int integrity;
        private int fluency;
        private int accuracy;
        private int a;
        private int b;
        private int c;
        private int d;
        private int e;
        private int f;
        private int updateTime;

        public int getUserRateLevel() {
            return userRateLevel;
        }

        public int getSpeed() {
            return speed;
        }

        public int getIntegrity() {
            return integrity;
        }

        public int getFluency() {
            return fluency;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public int getA() {
            return a;
        }

        public int getB() {
            return b;
        }

        public int getC() {
            return c;
        }

        public int getD() {
            return d;
        }

        public int getE() {
            return e;
        }

        public int getF() {
            return f;
        }

        public int getUpdateTime() {
            return updateTime;
        }
    }
}
