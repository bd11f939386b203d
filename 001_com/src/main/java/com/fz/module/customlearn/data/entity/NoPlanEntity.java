/*
 * Holds data for a user without a plan: intro banners with image, link and id, and a titled list
 * of routes to choose from.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class NoPlanEntity implements IKeep {
    public List<IntroduceEntity> introduceBannerList;
    /**
     * Starts with a capital letter, unlike the other fields; RouteListTitle does too.
     */
    public List<RouteEntity> RouteList;
    public String RouteListTitle;

    public static class IntroduceEntity implements IKeep{
        public String image;
        public String url;
        public String id;
    }

    /**
     * ChooseRouteEntity reuses this type for its route list.
     */
    public static class RouteEntity implements IKeep{
        public String id;
        public String banner;
        public String title;
        public int knowledge_num;
        public int learn_num;
        public int is_recommend;
        public String introduce;
        public String school_age;
    }
}
