/*
 * Carries the score parts of one dubbing attempt; getScore joins them with commas in the order
 * total, accuracy, fluency, integrity, visible, e.g. 90,85,88,92,1.
 */
package refactor.business.dub.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZDubScoreResult implements Serializable, FZBean {
    public int integrity;
    public int accuracy;
    public int fluency;
    public int totalScore;
    public int visible;
    public boolean isOnlyTotalScore;

    public String getScore() {
        return totalScore + "," + accuracy + "," + fluency + "," + integrity + "," + visible;
    }
}
