/*
 * A serializable data holder for a test. It keeps level numbers, a score range, two lists of
 * TestCourse and an Achievement that holds six lists of key/value AchievementItem. There is no
 * logic, only private fields with accessors. topLevel and cunNum have getters but no setters, so
 * only code that writes fields directly can fill them. Any list stays null unless it is set.
 */
package refactor.business.learnPlan.learnPlanTest;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class TestQuestionData implements FZBean, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * topLevel and cunNum are read-only here and default to 0 when unset.
     */
    private int topLevel;
    private int cunNum;
    private int level;
    /**
     * No size or order is enforced on this list.
     */
    private List<Integer> scoreRange;
    /**
     * Warm-up and question items share the TestCourse type and are kept in separate lists.
     */
    private List<TestCourse> warmUpCourses;
    private List<TestCourse> questionCourses;
    private Achievement achievement;

    public Achievement getAchievement() {
        return achievement;
    }

    public int getCunNum() {
        return cunNum;
    }

    public int getLevel() {
        return level;
    }

    public List<TestCourse> getQuestionCourses() {
        return questionCourses;
    }

    public List<Integer> getScoreRange() {
        return scoreRange;
    }

    public int getTopLevel() {
        return topLevel;
    }

    public List<TestCourse> getWarmUpCourses() {
        return warmUpCourses;
    }

    public void setAchievement(Achievement achievement) {
        this.achievement = achievement;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setQuestionCourses(List<TestCourse> questionCourses) {
        this.questionCourses = questionCourses;
    }

    public void setScoreRange(List<Integer> scoreRange) {
        this.scoreRange = scoreRange;
    }

    public void setWarmUpCourses(List<TestCourse> warmUpCourses) {
        this.warmUpCourses = warmUpCourses;
    }

    /**
     * Holds six independent lists, a through f, each with a getter and a setter. Nothing ties the
     * lists to each other.
     */
    public static class Achievement implements Serializable, FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<AchievementItem> a;
        private List<AchievementItem> b;
        private List<AchievementItem> c;
        private List<AchievementItem> d;
        private List<AchievementItem> e;
        private List<AchievementItem> f;

        public List<AchievementItem> getA() {
            return a;
        }

        public List<AchievementItem> getB() {
            return b;
        }

        public List<AchievementItem> getC() {
            return c;
        }

        public List<AchievementItem> getD() {
            return d;
        }

        public List<AchievementItem> getE() {
            return e;
        }

        public List<AchievementItem> getF() {
            return f;
        }

        public void setA(List<AchievementItem> a) {
            this.a = a;
        }

        public void setB(List<AchievementItem> b) {
            this.b = b;
        }

        public void setC(List<AchievementItem> c) {
            this.c = c;
        }

        public void setD(List<AchievementItem> d) {
            this.d = d;
        }

        public void setE(List<AchievementItem> e) {
            this.e = e;
        }

        public void setF(List<AchievementItem> f) {
            this.f = f;
        }

        /**
         * Pairs an int key with a String value. No uniqueness of keys is enforced within a list.
         */
        public static class AchievementItem implements Serializable, FZBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * 单条数据
     */
    public static class TestCourse implements Serializable, FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 英文字幕
        private String subtitle_en;
        /**
         * srtPath has its own getter and setter, apart from subtitle_en.
         */
        private String srtPath;
        private String audio;
        private String id;
        private String pic;
        private String title;
        /**
         * video and videoPath are separate fields with their own accessors, and nothing here keeps
         * them in step.
         */
        private String video;
        private String videoPath;

        public String getAudio() {
            return audio;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        /**
         * Returns subtitle_en, not srtPath. subtitle_en has no setter, so only direct field writes
         * fill it.
         */
        public String getSrt() {
            return subtitle_en;
        }

        public String getSrtPath() {
            return srtPath;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSrtPath(String srtPath) {
            this.srtPath = srtPath;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}
