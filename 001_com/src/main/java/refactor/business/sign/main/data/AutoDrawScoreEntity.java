/*
 * Plain data holder with a description, two ints (num and score) and a list of nested reward
 * records, each with a number, picture and title. Every value is set and read through bean
 * accessors, with no derived values or checks.
 */
package refactor.business.sign.main.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.common.base.FZBean;

public class AutoDrawScoreEntity implements FZBean {
    /**
     * Hook field read by the patch proxy; none of the accessors in this class consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String desc;
    private int num;
    private List<RewardEntity> reward;
    private int score;

    public String getDesc() {
        return desc;
    }

    public int getNum() {
        return num;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object; it is null until set.
     */
    public List<RewardEntity> getReward() {
        return reward;
    }

    public int getScore() {
        return score;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReward(List<RewardEntity> reward) {
        this.reward = reward;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Static nested type, so reward items can be created without an enclosing AutoDrawScoreEntity
     * instance.
     */
    public static class RewardEntity implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int number;
        private String pic;
        private String title;

        public int getNumber() {
            return number;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
