/*
 * Holds one course record as public string fields and fills them from a JSONObject by reading each
 * key through JsonUtil. Two parse methods share the same key list; the two-argument one can take
 * the id and title from the course keys instead, and also sets showId. Both overwrite every field
 * they read and return the same instance.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Course implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Only the two-argument parse with isCourseSource true writes this field, from key "id";
	 * otherwise it keeps its previous value, which starts as "".
	 */
	public String showId = "";
    public String id = "";
    public String uid = ""; // 用户id
    public String nickname = ""; // 昵称
    public String supports = ""; // 点赞量
    public String avatar = "";
    public String title = "";
    public String course_title = "";
    /**
     * Only the one-argument parse writes this field. The two-argument parse never reads into it,
     * so it keeps its previous value there.
     */
    public String course_id = "";
    public String description = ""; // 描述
    public String comments = "";
    public String video = "";
    public String audio = "";
    public String pic = "";// 课程大图
    /**
     * Read from key "subtitle_en"; subtitleChinese comes from "subtitle_zh".
     */
    public String subtitleEnglish = "";
    public String subtitleChinese = "";
    public String categoryId = ""; // 所在课程的类型
    public String views = ""; // 课程浏览量
    public String top = ""; // 推介
    public String status = "";
    public String createTime = ""; // 创建时间

    /**
     * Read from key "album_Id", with an upper-case I, unlike the other snake_case keys.
     */
    public String albumId = ""; // 课集ID
    public String albumTitle = ""; // 课集标题

    /**
     * Read from key "ic_editor", not "editor".
     */
    public String editor = "";
    /**
     * Stays 1 until a parse runs, then takes whatever JsonUtil.getIntFromJson returns for "dif_level".
     */
    public int difLevel = 1; //难度等级
    public String ishow = "";

    /**
     * Neither parse method sets this flag, so it stays false unless other code sets it.
     */
    public boolean isCacheSrt;

    public JSONObject convertJsonObject() throws JSONException {
        return null;
    }

    /**
     * Copies each key into its field in turn and returns this, so callers can cast the result.
     * Each field takes JsonUtil's result even when the key is absent, so the "" defaults do not
     * survive a parse.
     */
    public Object convertEntityFromObject(JSONObject obj) {
        this.id = JsonUtil.getStringFromJson(obj, "id");
        this.uid = JsonUtil.getStringFromJson(obj, "uid");
        this.nickname = JsonUtil.getStringFromJson(obj, "nickname");
        this.supports = JsonUtil.getStringFromJson(obj, "supports");
        this.avatar = JsonUtil.getStringFromJson(obj, "avatar");
        this.title = JsonUtil.getStringFromJson(obj, "title");
        this.course_title = JsonUtil.getStringFromJson(obj, "course_title");
        this.course_id = JsonUtil.getStringFromJson(obj, "course_id");
        this.description = JsonUtil.getStringFromJson(obj, "description");
        this.comments = JsonUtil.getStringFromJson(obj, "comments");
        this.video = JsonUtil.getStringFromJson(obj, "video");
        this.audio = JsonUtil.getStringFromJson(obj, "audio");
        this.pic = JsonUtil.getStringFromJson(obj, "pic");
        this.subtitleEnglish = JsonUtil.getStringFromJson(obj, "subtitle_en");
        this.subtitleChinese = JsonUtil.getStringFromJson(obj, "subtitle_zh");
        this.categoryId = JsonUtil.getStringFromJson(obj, "category_id");
        this.views = JsonUtil.getStringFromJson(obj, "views");
        this.top = JsonUtil.getStringFromJson(obj, "top");
        this.status = JsonUtil.getStringFromJson(obj, "status");
        this.createTime = JsonUtil.getStringFromJson(obj, "create_time");
        this.albumId = JsonUtil.getStringFromJson(obj, "album_Id");
        this.albumTitle = JsonUtil.getStringFromJson(obj, "album_title");
        this.difLevel = JsonUtil.getIntFromJson(obj, "dif_level");
        this.editor = JsonUtil.getStringFromJson(obj, "ic_editor");
        this.ishow = JsonUtil.getStringFromJson(obj, "ishow");
        return this;
    }

    /**
     * The flag only changes where id and title come from. For
     * {"id":"7","course_id":"42","title":"B","course_title":"A"}, true gives id "42", showId "7"
     * and title "A". False gives id "7" and title "B", and leaves showId untouched.
     */
    public Object convertEntityFromObject(JSONObject obj, boolean isCourseSource) {
        if (isCourseSource) {
            this.id = JsonUtil.getStringFromJson(obj, "course_id");
            this.showId = JsonUtil.getStringFromJson(obj, "id");
            this.title = JsonUtil.getStringFromJson(obj, "course_title");
        } else {
            this.id = JsonUtil.getStringFromJson(obj, "id");
            this.title = JsonUtil.getStringFromJson(obj, "title");
        }
        // From here on the keys match the one-argument parse, except that course_id is not read.
        this.uid = JsonUtil.getStringFromJson(obj, "uid");
        this.nickname = JsonUtil.getStringFromJson(obj, "nickname");
        this.supports = JsonUtil.getStringFromJson(obj, "supports");
        this.avatar = JsonUtil.getStringFromJson(obj, "avatar");
        // Read in both branches, so with isCourseSource true, title and course_title end up equal.
        this.course_title = JsonUtil.getStringFromJson(obj, "course_title");
        this.description = JsonUtil.getStringFromJson(obj, "description");
        this.comments = JsonUtil.getStringFromJson(obj, "comments");
        this.video = JsonUtil.getStringFromJson(obj, "video");
        this.audio = JsonUtil.getStringFromJson(obj, "audio");
        this.pic = JsonUtil.getStringFromJson(obj, "pic");
        this.subtitleEnglish = JsonUtil.getStringFromJson(obj, "subtitle_en");
        this.subtitleChinese = JsonUtil.getStringFromJson(obj, "subtitle_zh");
        this.categoryId = JsonUtil.getStringFromJson(obj, "category_id");
        this.views = JsonUtil.getStringFromJson(obj, "views");
        this.top = JsonUtil.getStringFromJson(obj, "top");
        this.status = JsonUtil.getStringFromJson(obj, "status");
        this.createTime = JsonUtil.getStringFromJson(obj, "create_time");
        this.albumId = JsonUtil.getStringFromJson(obj, "album_Id");
        this.albumTitle = JsonUtil.getStringFromJson(obj, "album_title");
        this.difLevel = JsonUtil.getIntFromJson(obj, "dif_level");
        this.editor = JsonUtil.getStringFromJson(obj, "ic_editor");
        this.ishow = JsonUtil.getStringFromJson(obj, "ishow");

        return this;
    }
}
