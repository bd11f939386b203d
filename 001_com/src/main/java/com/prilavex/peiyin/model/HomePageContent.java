/*
 * Represents one home page module, whose module string says which list field holds its items:
 * show, slider, album or course. The same object can also carry a best_show list, a title, an
 * icon, a cover and an optional Advert, so a reader checks module before choosing which list to
 * use.
 */
package com.prilavex.peiyin.model;

import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class HomePageContent implements Serializable, FZBean {
	public int id;
	public String module; //类别模块:show  配音秀
                            // slider 焦点图
                            // album 配音pk
                            // course  课程

    public String title;
    public String icon;
    public String cover;
    public List<DubbingArt> show; //配音秀
    public List<HomeTopItem> slider; //焦点图
    public List<CourseAlbum> album; //配音pk
    public List<Course> course; //课程
    public List<DubbingArt> best_show; //精品堂
    public Advert ad; // 广告
}
