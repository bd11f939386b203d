/*
 * Four public int fields that stay 0 until assigned, with no logic.
 */
package refactor.business.nwords.model.bean;

import refactor.common.base.FZBean;

public class FZNewWordsSettingBean implements FZBean{

    public int reviews;
    public int score_high_grasp;
    public int score_low_add;
    public int read_grasp;
}
