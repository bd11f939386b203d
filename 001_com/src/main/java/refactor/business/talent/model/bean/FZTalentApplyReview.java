/*
 * Holds the user's talent application as the server returns it: review status, real name, mobile
 * and photos, with a string form for logging.
 */
package refactor.business.talent.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZTalentApplyReview implements Serializable, FZBean{

    private static final long serialVersionUID = 1L;

    /**
     * These are the values check_status is compared against: 1 means under review, 2 passed and 3
     * refused.
     */
    public static final int STATUS_CHECK_ING = 1;
    public static final int STATUS_PASS = 2;
    public static final int STATUS_REFUSE = 3;


    public int check_status;
    public String realname;
    public String mobile;
    /**
     * The photos arrive as one string, not as a list.
     */
    public String photos;

    @Override
    public String toString() {
        return "FZTalentApplyReview{" +
                "check_status=" + check_status +
                ", realname='" + realname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", photos='" + photos + '\'' +
                '}';
    }
}
