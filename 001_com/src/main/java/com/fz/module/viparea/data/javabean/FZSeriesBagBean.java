/*
 * Describes one series bundle: its title, description, cover picture and course count, with the
 * count kept as a string.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

public class FZSeriesBagBean implements IKeep {
    public String id;
    public String title; // 主题
    public String description;
    public String pic; // 图片
    public String num; // 包换课程的数量
    public String status;
    public String create_time;
}
