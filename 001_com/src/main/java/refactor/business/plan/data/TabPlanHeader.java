/*
 * Header data for the plan tab, stored as raw strings, with getters that turn a null or empty
 * field into "0" and parse numbers to int. Any parse failure gives 0.
 */
package refactor.business.plan.data;

import android.text.TextUtils;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.common.data.IKeep;

public class TabPlanHeader extends OnItemExposeListener.BaseExposeItem implements IKeep{
    public String avatar;
    public String evaluate_level;
    public String evaluate_level_str;
    public String next_level;
    public String level;
    public String open_times;
    public String finish_times;
    public String score;
    public String study_seconds;
    public boolean showSpeakUp, showDurationUp, showPlanUp;


    /**
     * Returns a bare instance with every field null, so each getter falls back to its default of
     * "0" or 0.
     */
    public static TabPlanHeader createGuesterEntity() {
        return new TabPlanHeader();
    }

    public int getFinishTimeInt() {
        return getInt(getFinishTimes());
    }

    public String getFinishTimes() {
        return TextUtils.isEmpty(finish_times) ? "0" : finish_times;
    }

    /**
     * Converts seconds to whole minutes, rounding up, and any positive time under a minute counts
     * as 1. For example, 125 gives 2+1=3 and 120 gives 2, while a value that is zero, negative or
     * unparsable gives "0".
     */
    public String getLearnDuration() {
        int time = getInt(study_seconds);
        if (time <= 0) {
            return "0";
        }
        if (time < 60) {
            return "1";
        }
        return (time / 60 + ((time % 60 == 0) ? 0:1)) + "";
    }

    public int getLearnDurationInt() {
        return getInt(getLearnDuration());
    }

    public String getLevel() {
        return TextUtils.isEmpty(level) ? "0" : level;
    }

    public String getOpenTimes() {
        return TextUtils.isEmpty(open_times) ? "0" : open_times;
    }

    /**
     * Always 0; no field backs a day count.
     */
    public int getLearnDayInt(){
        return 0;
    }

    public int getOpenTimesInt() {
        return getInt(getOpenTimes());
    }

    public int getProgress() {
        return getInt(score);
    }

    /**
     * Any parse exception, including one from null, empty or non-numeric text, makes the result 0.
     */
    private int getInt(String learnDuration) {
        try {
            return Integer.parseInt(learnDuration);
        } catch (Exception exception) {
        }
        return 0;
    }

    /**
     * True when evaluate_level is null, empty or "-1".
     */
    public boolean showEvaluate() {
        return TextUtils.isEmpty(evaluate_level) || "-1".equals(evaluate_level);
    }
}
