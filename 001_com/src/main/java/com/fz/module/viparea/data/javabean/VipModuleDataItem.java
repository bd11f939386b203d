/*
 * Holds the data of one VIP-area module. module is its key string, and getSimpleCourseList returns
 * pay_album only when that key is "pay_album". Most getters return fields as stored.
 * getVipPackageList and getCategoryList mark the first entry as chosen when none is, and
 * getPrivilege moves year-SVIP privileges out of vip_info into removeList, or back, according to
 * isHideSvipYear. These getters change the lists they return, so later calls see earlier changes.
 * Each guarded method lets PatchProxy answer first.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.business.center.data.OtherWayEntity;
import com.fz.module.viparea.business.center.data.VipHelpEntity;
import com.fz.module.viparea.data.javaimpl.IKeep;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipModuleDataItem extends OnItemExposeListener.BaseExposeItem implements IVipModuleDataItem, IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String module;
    /**
     * No constructor sets this, so it stays false until setUpdateVisible is called.
     */
    private boolean isUpdateVisible;
    public String title;
    public String sub_title;
    public String link;
    public String icon;
    public String fun_url;
    public int is_svip; // 是否显示svip状态
    public List<VipAdBean> vipAdCenterList;

    public List<CenterVipAD> vip;

    public List<SVipPrivateAlbum> svip_content;// svip定制课程
    public List<VipNewAlbum> vip_album;
    public ArrayList<VipPrivilege> vip_info; // vip特权、svip权益
    public ArrayList<SVipVoucher> coupon;
    public LearningEntity learning;// 正在学习课程
    public List<VipHelpEntity> vip_help;
    /**
     * Private, filled only by the four-argument constructor and read back through getPopAdlist.
     */
    private List<VipAdBean> vip_pop;// vip POP
    /**
     * Private, set by the three- and four-argument constructors and read through getVipAdlist.
     */
    private List<VipAdBean> vip_adlist;// vip广告
    public List<VipADItem> slider;// svip广告
    public List<VipADItem> jk_slider;
    public List<VipPackageCommonConfig> commonVipConfig;
    public List<VipAvatarFrameEntity> avatar_frame; // 头像框列表

    /**
     * The constructors store the caller's list reference, so the default selection made by
     * getVipPackageList is visible through that list too.
     */
    public List<VipPackageInfo> mVipPackageList;
    public int mVipShowIndex = 0;

    public UserGrowBean userGrowBean;
    public UserService mUserService;

    /**
     * When true, getPrivilege hides year-SVIP privileges. When false, it puts back any it hid
     * before.
     */
    public boolean isHideSvipYear;

    public ArrayList<VipHomeCategory> category; // 分类
    public List<VipDiscountAlbum> pay_album;
    private int is_pay;
    public int snum;// 会员课单课数量
    public List<OtherWayEntity> other_ways;
    public List<HotIp> hot_series;// 热门ip
    /**
     * Holds privileges taken out of vip_info by getPrivilege while isHideSvipYear is true, so a
     * later call can put them back.
     */
    public List<VipPrivilege> removeList;
    public List<OtherWayEntity> vip_modules;
    public String des_url;

    public boolean showSvipPrivilege = true;
    public ArrayList<VipNewAlbum> new_album;


    public List<VipAuidoStrate> audio_strate;

    /**
     * Looks only at isSelected and ignores the choose field. The caller must make sure
     * mVipPackageList is non-null.
     */
    private boolean hasSelectedPackge() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15301, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isExsits = false;
        for (int i = 0; i < mVipPackageList.size(); i++) {
            if (mVipPackageList.get(i).isSelected()) {
                isExsits = true;
                break;
            }
        }
        return isExsits;
    }


    public boolean isUpdateVisible() {
        return isUpdateVisible;
    }

    public void setUpdateVisible(boolean updateVisible) {
        isUpdateVisible = updateVisible;
    }

    public VipModuleDataItem(String module) {
        this.module = module;
    }

    public VipModuleDataItem(String module, List<VipPackageInfo> package_list) {
        this.module = module;
        this.mVipPackageList = package_list;
    }

    public VipModuleDataItem(String module, List<VipPackageInfo> package_list, List<VipAdBean> vip_adlist) {
        this.module = module;
        this.mVipPackageList = package_list;
        this.vip_adlist = vip_adlist;
    }

    public VipModuleDataItem(String module, List<VipPackageInfo> package_list, List<VipAdBean> vip_adlist, List<VipAdBean> vip_pop) {
        this.module = module;
        this.mVipPackageList = package_list;
        this.vip_adlist = vip_adlist;
        this.vip_pop = vip_pop;
    }

    @Override
    public String getModule() {
        return module;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<CenterVipAD> getCenterVipADItemList() {
        return vip;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getLine() {
        return link;
    }

    @Override
    public List<VipPackageInfo> getVipPackageList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15300, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // hasSelectedPackge runs only after FZUtils.isNotEmpty passes. Example: with three
        // packages and none selected, the first gets choose = 1 and isSelected = true, so both
        // isChecked and isSelected report it. A second call finds it selected and changes nothing.
        if (FZUtils.isNotEmpty(mVipPackageList) && !hasSelectedPackge()) {
            // 没有选中的套餐时默认选中第一个
            VipPackageInfo vipPackageInfo = mVipPackageList.get(0);
            vipPackageInfo.choose = 1;
            vipPackageInfo.isSelected = true;
            mVipPackageList.set(0, vipPackageInfo);
        }
        return mVipPackageList;
    }

    public List<VipHelpEntity> getVipHelp() {
        return vip_help;
    }

    @Override
    public UserGrowBean getUserGrowBean() {
        return userGrowBean;
    }

    @Override
    public List<VipADItem> getVipADItemList() {
        return slider;
    }

    @Override
    public List<VipPrivilege> getPrivilege() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15299, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // On the restore path, hidden items go back at the front, not at their old positions. With
        // vip_info [B] and removeList [A, C], the result is [A, C, B] and removeList is emptied.
        if (!isHideSvipYear) {
            if (removeList != null && !removeList.isEmpty()) {
                vip_info.addAll(0, removeList);
                removeList.clear();
            }
            return vip_info;
        }
        // On the hide path, vip_info must be non-null. Example: [A(year), B, C(year)] becomes [B],
        // with A and C appended to removeList, and calling again changes nothing. A privilege
        // counts as a year item whenever is_year_svip is 1, which is VipPrivilege's default.
        Iterator<VipPrivilege> iterator = vip_info.iterator();
        if (removeList == null) {
            removeList = new ArrayList<>();
        }
        while (iterator.hasNext()) {
            VipPrivilege item = iterator.next();
            if (item.isSvipYear()) {
                removeList.add(item);
                // Removing through the iterator keeps the loop valid. Calling vip_info.remove
                // inside the loop would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
        return vip_info;
    }

    public String getFunUrl() {
        return fun_url;
    }

    @Override
    public ArrayList<SVipVoucher> getVoucherDataList() {
        return coupon;
    }

    @Override
    public boolean showSvipPrivilege() {
        return showSvipPrivilege;
    }

    @Override
    public ArrayList<VipHomeCategory> getCategoryList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15298, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        boolean hasSelected = false;
        // category must be non-null. An empty list skips both the scan and the default and comes
        // back as is. Example: with [X, Y] and neither checked, X.isChecked becomes true.
        for (int i = 0; i < category.size(); i++) {
            if (category.get(i).isChecked) {
                hasSelected = true;
                break;
            }
        }
        if (!hasSelected && category.size() > 0) {
            VipHomeCategory typeagry = category.get(0);
            typeagry.isChecked = true;
            category.set(0, typeagry);
        }
        return category;
    }


    @Override
    public List<? extends ISimpleCourse> getSimpleCourseList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15297, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // module must be non-null. "pay_album" returns the pay_album field, which may itself be
        // null, and any other module string returns null.
        if (!module.equals("pay_album")) {
            return null;
        }
        return pay_album;
    }

    public String getDesUrl() {
        return des_url;
    }

    @Override
    public List<HotIp> getHotIpList() {
        return hot_series;
    }

    @Override
    public int getSnum() {
        return snum;
    }

    public List<OtherWayEntity> getOtherWays() {
        return other_ways;
    }

    public List<VipAdBean> getPopAdlist() {
        return vip_pop;
    }

    @Override
    public List<VipAvatarFrameEntity> getAvatarFrame() {
        return avatar_frame;
    }

    public List<VipAdBean> getVipAdlist() {
        return vip_adlist;
    }
}
