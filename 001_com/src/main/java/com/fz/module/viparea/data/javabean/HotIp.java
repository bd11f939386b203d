/*
 * Describes one hot item: title, description, picture, string count, status and creation time.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

public class HotIp implements IKeep {
    public String id;
    public String title;
    public String description;
    public String pic;
    public String num;
    public String status;
    public String create_time;
}
