/*
 * Defines a fixed set of life-stage entries, each a stateless subclass that supplies a display
 * title and an age span, so a list can show the stages and an age can be matched to one of them.
 * Every call builds its result anew.
 */
package refactor.testReady.data;

public abstract class EvaluateGuideItem {

    public abstract String getTitle();

    /**
     * Each subclass returns a new two-element array {low, high} on every call, so callers may
     * change it freely. Read as inclusive integer bounds, the seven subclasses cover 0 through
     * 10000 with no gap or overlap; for example, age 9 falls only in OneToThree's {7, 9}.
     */
    public abstract int[] getAgeRange();

    public static class BeforeSchool extends EvaluateGuideItem{
        @Override
        public String getTitle() {
            return "学龄前";
        }

        @Override
        public int[] getAgeRange() {
            return new int[]{0, 6};
        }
    }

    public static class OneToThree extends EvaluateGuideItem{
        @Override
        public String getTitle() {
            return "一至三年级";
        }

        @Override
        public int[] getAgeRange() {
            return new int[]{7, 9};
        }
    }

    public static class FourToSix extends EvaluateGuideItem{
        @Override
        public String getTitle() {
            return "四至六年级";
        }

        @Override
        public int[] getAgeRange() {
            return new int[]{10, 12};
        }
    }

    public static class MiddleSchool extends EvaluateGuideItem{
        @Override
        public String getTitle() {
            return "初中生";
        }

        @Override
        public int[] getAgeRange() {
            return new int[]{13, 15};
        }
    }

    public static class HeightSchool extends EvaluateGuideItem{
        @Override
        public String getTitle() {
            return "高中生";
        }

        @Override
        public int[] getAgeRange() {
            return new int[]{16, 18};
        }
    }

    public static class University extends EvaluateGuideItem{
        @Override
        public String getTitle() {
            return "大学生";
        }

        @Override
        public int[] getAgeRange() {
            return new int[]{19, 22};
        }
    }

    public static class OfficeWorker extends EvaluateGuideItem{
        @Override
        public String getTitle() {
            return "上班族";
        }

        @Override
        public int[] getAgeRange() {
            // The large upper bound lets this entry take every age from 23 upward.
            return new int[]{23, 10000};
        }
    }

}
