/*
 * One module of groups: a display name, a module key, a category id, flags for same-city and
 * horizontal display, and its group items.
 */
package refactor.business.group.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * Desc: 模块信息，包括模块名字和对应模块下的所有圈子
 */
public class FZGroupModuleInfo implements Serializable, FZBean {
    public static final String CATEGORY_GROUP = "categoryGroup";// 官方圈子
    public static final String BACKSTAGE_GROUP = "backstageGroup";// 后台配置圈子
    public static final String AREAGROUP = "areaGroup";// 地区圈
    public static final String USERTAG_GROUP = "userTagGroup";// 个人特征
    public static final String WEEKLYGROUP = "weeklyGroup";// 活跃圈子
    private static final long serialVersionUID = 1L;
    /**
     * FZFindGroupPresenter calls isEmpty on this list for each module it receives, so it is
     * expected to be non-null there.
     */
    public List<FZPersonGroup.FZPersonGroupItem> lists;
    public String name;
    public String module;
    public boolean isSameCity;// 是否同城
    public int category_id;
    public boolean isReverse;// 同一模块里的圈子采用横拉方式展示
}
