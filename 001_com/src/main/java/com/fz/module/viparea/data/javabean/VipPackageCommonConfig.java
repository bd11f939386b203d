/*
 * Plain configuration holder with two string fields and no behavior.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

public class VipPackageCommonConfig implements IKeep {

    public String pic;  // 头部背景图
    public String pid;  // 默认选中的套餐ID

}
