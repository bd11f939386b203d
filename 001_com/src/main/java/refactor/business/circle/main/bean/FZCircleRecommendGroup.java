/*
 * Holds the official group recommended on the circle tab and exposes its completion state and its
 * level codes as readable grade labels.
 */
package refactor.business.circle.main.bean;

import android.text.TextUtils;

import refactor.common.base.FZBean;

public class FZCircleRecommendGroup implements FZBean {

    public String group_id;
    public String image;
    public String name;
    public int gtype;
    public String tips;
    /** 2 = completed */
    public int flag;
    public int cur_num;
    /** Level codes: 1 = 小学、初中, 2 = 高中、大学, 3 = 成人、托福雅思 */
    public String glevel;

    /**
     * Returns null for a null or empty code. Otherwise each digit found anywhere in the string
     * adds its space-padded label in the order 1, 2, 3, so "31" yields the first label followed by
     * the third.
     */
    public String getGlevel() {
        if (TextUtils.isEmpty(glevel)) {
            return null;
        }

        StringBuilder levels = new StringBuilder();
        if (glevel.contains("1")) {
            levels.append(" 小学、初中 ");
        }
        if (glevel.contains("2")) {
            levels.append(" 高中、大学 ");
        }
        if (glevel.contains("3")) {
            levels.append(" 成人、托福雅思 ");
        }

        return levels.toString();
    }

    public boolean isCompleted() {
        return flag == 2;
    }
}
