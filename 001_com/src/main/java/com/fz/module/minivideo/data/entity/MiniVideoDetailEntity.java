/*
 * Full detail record for one video: author info, media URLs, viewer-specific int flags, nested
 * statistics counts and album reference, plus an advert list. The repository's getVideoDetail
 * returns it in a Response.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class MiniVideoDetailEntity implements IKeep {
    public StatisticsEntity statistics;
    public String id;
    public String uid;
    public String avatar;
    public String nickname;
    public String title;
    public int views;
    public String pic;
    public String video;
    public String srt;
    public int fans;
    /**
     * These int flags default to 0 when not set, and no helper here turns them into booleans.
     */
    public int is_open;
    public int is_followed;
    public int is_collected;
    public int is_supported;
    public int isforbid_comment;
    public String report_url;
    public String h5_url;
    public AlbumEntity album;
    public String collect_id;
    public int is_vip;
    public int is_svip;
    public int show_type;
    public String mini_id;
    public String mini_path;
    /**
     * Defaults to null until set, so callers should check it before iterating.
     */
    public List<MiniVideoAdvert> advert;

    public static class StatisticsEntity implements IKeep {
        public int supports;
        public int comments;
        public int shares;
        public int collects;
    }

    public static class AlbumEntity implements IKeep {
        public String id;
        public String album_title;
    }
}
