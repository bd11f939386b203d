/*
 * Teacher bean whose getters return the raw fields under other names, for example getStatus
 * returns is_online.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

public class FZTeacher implements FZBean {
    public static final int OFFLINE = 0;
    public static final int ONLINE = 1;
    public static final int BUSY = 2;

    public int tch_id;
    public int is_online;
    public String nickname;
    public String avatar;
    public String country_cn;

    public String getHead() {
        return avatar;
    }

    public String getName() {
        return nickname;
    }

    /**
     * Compare the result with OFFLINE 0, ONLINE 1 and BUSY 2; the value is returned unchecked, so
     * other ints pass through.
     */
    public int getStatus() {
        return is_online;
    }

    public String getCountry() {
        return country_cn;
    }

    public int getId() {
        return tch_id;
    }

}
