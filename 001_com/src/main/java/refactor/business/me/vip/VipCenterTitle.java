/*
 * Holds the heading and description shown above a VIP center section; the presenter creates one
 * for the privilege grid and one per course group.
 */
package refactor.business.me.vip;

import com.fz.module.viparea.data.javabean.VipPrivilege;

import java.util.List;

public class VipCenterTitle {
    public String title;
    public String desc;

    public VipCenterTitle(String title, String desc, int type, List<VipPrivilege> privileges) {
        this.title = title;
        this.desc = desc;
    }

    public VipCenterTitle(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
