/*
 * Holds the values that open a member-area "more" screen and returns them to the view through
 * getters. The category-list constructor sets newStyle to false. The module constructor sets it to
 * true and fills subtitle, desc and tag instead.
 */
package com.fz.module.viparea.presenter;

import com.fz.module.viparea.contract.IVipModuleMoreContract;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class VipMouleMorePresenter implements IVipModuleMoreContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<VipHomeCategory> categoryList;
    public int index;
    public String title;
    public String subtitle;
    public String desc;
    /**
     * Fixed by the constructor used. hasModuleId returns it, so it is true only for the module
     * constructor.
     */
    public final boolean newStyle;
    public String tag;

    public IVipModuleMoreContract.IView view;
    private String entrance;
    private String source;

    /**
     * Leaves subtitle, desc and tag null, so the module getters return null for this screen.
     */
    public VipMouleMorePresenter(IVipModuleMoreContract.IView view, String title, List<VipHomeCategory> categoryList, int index, String entrance, String source) {
        this.view = view;
        view.setPresenter(this);

        this.title = title;
        this.categoryList = categoryList;
        this.index = index;
        newStyle = false;
        this.entrance = entrance;
        this.source = source;
    }

    /**
     * Leaves categoryList null and index 0.
     */
    public VipMouleMorePresenter(IVipModuleMoreContract.IView view, String title, String subtitle, String desc, String tag, String entrance, String source) {
        this.view = view;
        view.setPresenter(this);

        this.title = title;
        this.subtitle = subtitle;
        this.desc = desc;
        newStyle = true;
        this.tag = tag;
        this.entrance = entrance;
        this.source = source;
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // The view reference is dropped here, so it must not be used after unsubscribe.
        view = null;
    }

    @Override
    public boolean hasModuleId() {
        return newStyle;
    }

    @Override
    public String getFrom() {
        return title;
    }

    @Override
    public String getModuleId() {
        return subtitle;
    }

    @Override
    public String getType() {
        return desc;
    }

    @Override
    public String getNatureId() {
        return tag;
    }

    @Override
    public String getPageSource() {
        return entrance;
    }

    @Override
    public String getPageTitle() {
        return source;
    }

    @Override
    public List<VipHomeCategory> getCategoryList() {
        return categoryList;
    }

    @Override
    public int getSelectedPosition() {
        return index;
    }
}
