/*
 * Holds the user's talent status from the server, along with share data and counts, with a string
 * form for logging. FZTalentDialogPresenter stores one after loading it. It uses talent_share_url
 * as the share link and talent_head_img as the share image.
 */
package refactor.business.talent.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZTalentCheckInfo implements Serializable, FZBean{

    private static final long serialVersionUID = 1L;

    /**
     * These are the values talent_status is compared against. A user who has never applied gets 0.
     */
    public static final int STATUS_NOT_APPLY = 0;  // 未申请
    public static final int STATUS_CHECK_ING = 1;  // 审核中
    public static final int STATUS_PASS = 2;       // 审核通过
    public static final int STATUS_FROZEN = 3;     // 冻结


    public int talent_status;
    /**
     * An empty or null URL passes straight into the share entity, because nothing checks it before
     * sharing.
     */
    public String talent_share_url;
    public String talent_head_img;
    public int talent_light_sign;
    public int talent_light_day;
    public int user_fans;
    public int lower_fans;
    public int follows;
    public int lower_follows;
    public int shows;
    public int lower_shows;

    @Override
    public String toString() {
        return "FZTalentCheckInfo{" +
                "talent_status=" + talent_status +
                ", talent_share_url='" + talent_share_url + '\'' +
                ", talent_head_img='" + talent_head_img + '\'' +
                ", talent_light_sign=" + talent_light_sign +
                ", talent_light_day=" + talent_light_day +
                ", user_fans=" + user_fans +
                ", lower_fans=" + lower_fans +
                ", follows=" + follows +
                ", lower_follows=" + lower_follows +
                ", shows=" + shows +
                ", lower_shows=" + lower_shows +
                '}';
    }
}
