package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

/**
 * Plain record of one growth change. Nothing checks that type is only 1 or 2.
 */
public class UserGrowRecordBean implements IKeep {

    public String source; // source 类型 普通可点击、消息、total  显示名称
    public long create_time; // 时间
    public String description;  // 来源信息
    public int num;             // 成长值
    public int type;            // 1 增加 2 减少
}
