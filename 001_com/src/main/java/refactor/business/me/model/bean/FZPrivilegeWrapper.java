/*
 * A titled group of VIP privileges with a layout type and a hide flag; isHide defaults to false
 * and list defaults to null.
 */
package refactor.business.me.model.bean;

import com.fz.module.viparea.data.javabean.VipPrivilege;

import java.util.List;

import refactor.common.base.FZBean;

public class FZPrivilegeWrapper implements FZBean {


    // 类型：1 普通 2 横行滚动
    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_HORIZONTAL = 2;

    public boolean isHide;
    public String title;
    public int type;
    public List<VipPrivilege> list;
}
