/*
 * A list of group items plus a group_num count. Each item keeps nearly all its values as strings,
 * ids, coordinates and member counts included, so callers must parse any numbers themselves.
 */
package refactor.business.group.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * Desc: 圈子列表
 */
public class FZPersonGroup implements Serializable, FZBean {
    private static final long serialVersionUID = 1L;

    public List<FZPersonGroupItem> lists;  // 圈子列表
    /**
     * Held apart from lists; nothing here keeps it equal to lists.size().
     */
    public int group_num;

    /**
     * Other beans in this package, the module and confirm info, hold this nested type directly.
     */
    public static class FZPersonGroupItem implements Serializable, FZBean {
        private static final long serialVersionUID = 1L;

        public String tag_id;    // 圈子类型ID
        public String cur_num;    // 当前群成员 显示已存在的成员
        public String id;
        public String latitude;    // 纬度
        public int gtype;
        public String image;
        public String name;
        public String create_time;
        public String longitude;    // 经度
        public String info;    // 简介
        public String category_name;    // 圈子名称
        public String weekliveness;    // 周活跃度
        public String uid;    // 圈主id
        public String area_id;    // 圈子地区ID
        public String limit_num;    // 群圈成员上限
        public String category_id;    // 圈子id
        public String tag_name;    // 圈子名称
    }

}
