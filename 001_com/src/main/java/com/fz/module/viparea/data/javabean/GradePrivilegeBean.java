/*
 * Describes one grade privilege or gift pack: texts, images, share data, vip and svip rewards,
 * level, goods id and int active and use flags.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

public class GradePrivilegeBean implements IKeep {
    public String id;
    public String code_id;
    public String title;
    public String pic;
    public String description;
    public String image;
    public String share_image;
    public String share_url;
    public String unit;
    public String unit_str;
    public String status;
    public String create_time;
    public String sort;
    public String remark;
    public String svip_prize;
    public String vip_prize;
    public int level_id;
    public String goods_id;
    public int is_active;
    public int is_use; // 礼包使用状态
}
