/*
 * Holds one learning route's details together with the user's own settings on it. RouteInfoEntity
 * gives the route's text, counts, switches and time plans; UserRouteEntity records the school age,
 * time plan type, daily target and chosen volume, unit and grade.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class RouteDetailEntity implements IKeep{

    public RouteInfoEntity routeInfo;
    public UserRouteEntity userRoute;

    public static class UserRouteEntity implements IKeep{
        public String id;
        public String route_id;
        //学龄阶段
        public String school_age;
        //学习时长
        public int time_plan_type;
        //学习目标
        public int purpose_plan_day;
        //自选课本
        public String volume;
        //学习计划
        public String unit;
        //学习计划
        public String grade;
    }

    public static class RouteInfoEntity implements IKeep {
        public String id;
        //标题
        public String title;
        //简介
        public String introduce;
        //头图
        public String banner;
        //学习人数
        public String learn_num;
        //所需知识量
        public int knowledge_num;
        //是否开启选择课本
        public int is_volume;
        //是否开启选择单元
        public int is_unit;
        //是否开启选择年级
        public int is_grade;
        //单元信息
        public List<String> unit;
        //学龄阶段
        public String school_age;
        //学习时长
        public List<TimePlanEntity> time_plan;
        //学习目标
        public String purpose;
        //排序
        public String sort;
        //状态（1：上架）
        public String status;
    }

    public static class TimePlanEntity implements IKeep{
        //所需时长
        public int dayTime;
        //每天安排新词
        public int dayWords;
    }
}
