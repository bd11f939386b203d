/*
 * Gathers the banner, first_list and topic JSON lists into one Gson-decoded object whose public
 * field names are the JSON keys. A list missing from the response stays null.
 */
package com.fz.module.dub.works.data;

import com.fz.module.dub.data.IKeep;

import java.util.List;

public class WorkTopEntity implements IKeep {

    public List<BannerEntity> banner;
    public List<FirstListEntity> first_list;
    public List<TopicEntity> topic;

    public static class BannerEntity implements IKeep{
        public String id;
        public String image;
        public String jump_type;
        public String tag;
        public String title;
        public String url;
    }

    /**
     * Declares the same fields as BannerEntity but is a distinct type, so neither can be stored in
     * a list of the other.
     */
    public static class TopicEntity implements IKeep{
        public String id;
        public String image;
        public String jump_type;
        public String tag;
        public String title;
        public String url;
    }

    public static class FirstListEntity implements IKeep{
        public String avatar;
        public String nickname;
        public String title;
        public String type;
    }
}
