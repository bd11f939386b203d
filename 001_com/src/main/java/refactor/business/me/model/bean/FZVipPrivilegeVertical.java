/*
 * Holds the VipPrivilege given to the constructor and nothing else.
 */
package refactor.business.me.model.bean;

import com.fz.module.viparea.data.javabean.VipPrivilege;

public class FZVipPrivilegeVertical {

    public VipPrivilege privilege;

    public FZVipPrivilegeVertical(VipPrivilege privilege) {
        this.privilege = privilege;
    }
}
