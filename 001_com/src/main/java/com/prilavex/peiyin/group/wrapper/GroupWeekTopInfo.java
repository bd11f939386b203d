/*
 * Data bean for one member's weekly ranking entry; weekliveness is held as a string.
 */
package com.prilavex.peiyin.group.wrapper;

import refactor.common.base.FZBean;

public class GroupWeekTopInfo implements FZBean {
    public String avatar;
    public String nickname;
    public String weekliveness;
    public int rank;
    public int uid;
}
