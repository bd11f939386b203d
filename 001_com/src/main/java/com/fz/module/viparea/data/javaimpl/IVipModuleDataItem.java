/*
 * Read-only contract for one data module of the VIP area: text fields such as line, module, title,
 * subtitle and icon, a flag for showing SVIP privileges, one list per kind of content (ads,
 * privileges, packages, hot IPs, avatar frames, categories, vouchers, courses), a UserGrowBean and
 * getSnum.
 */
package com.fz.module.viparea.data.javaimpl;

import com.fz.module.viparea.data.javabean.CenterVipAD;
import com.fz.module.viparea.data.javabean.HotIp;
import com.fz.module.viparea.data.javabean.SVipVoucher;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipADItem;
import com.fz.module.viparea.data.javabean.VipAvatarFrameEntity;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.fz.module.viparea.data.javabean.VipPrivilege;

import java.util.ArrayList;
import java.util.List;

public interface IVipModuleDataItem {
    String getLine();
    String getModule();
    String getTitle();
    String getSubTitle();
    String getIcon();
    boolean showSvipPrivilege();
    List<VipADItem> getVipADItemList();
    List<CenterVipAD> getCenterVipADItemList();
    List<VipPrivilege> getPrivilege();
    List<VipPackageInfo> getVipPackageList();
    List<HotIp> getHotIpList();
    List<VipAvatarFrameEntity> getAvatarFrame();

    /**
     * These two return a concrete ArrayList rather than List, so implementations must supply that
     * exact type.
     */
    ArrayList<VipHomeCategory> getCategoryList();
    ArrayList<SVipVoucher> getVoucherDataList();
    /**
     * The wildcard lets an implementation return a list of any ISimpleCourse subtype; callers can
     * read items as ISimpleCourse but cannot add to the list.
     */
    List<? extends ISimpleCourse> getSimpleCourseList();
    UserGrowBean getUserGrowBean();
    int getSnum();
}
