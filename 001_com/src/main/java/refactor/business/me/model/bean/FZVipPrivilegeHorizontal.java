/*
 * Holds one VipPrivilege passed to the constructor, with no other state.
 */
package refactor.business.me.model.bean;

import com.fz.module.viparea.data.javabean.VipPrivilege;

public class FZVipPrivilegeHorizontal {

    public VipPrivilege privilege;

    public FZVipPrivilegeHorizontal(VipPrivilege privilege) {
        this.privilege = privilege;
    }
}
