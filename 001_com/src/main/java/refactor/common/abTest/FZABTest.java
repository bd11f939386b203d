/*
 * Plain data holder for one A/B test answer from the server, read through its public fields by the
 * request code.
 */
package refactor.common.abTest;

import refactor.common.base.FZBean;

public class FZABTest implements FZBean {
    public static final String TYPE_EVAL = "eval";
    public static final String TYPE_SCORE = "score";
    public int adkey;
    public int show_time;
    public int score;
    public String type;
    public String isfinal;
    public String score_num;
}
