package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this is a show course entity.
 */
public class ShowCourse implements IConvertBetweenEntityAndJson,
		Serializable {
	private static final long serialVersionUID = 1L;


	/**
	 * Every field starts empty so an unparsed instance never holds nulls.
	 */
	public ShowCourse() {
		id = "";
		uid = "";
		nickName = "";
		avatar = "";
		courseTitle = "";
		videoUrl = "";
		audioUrl = "";
		subtitleEnglish = "";
		subtitleChinese = "";
		courseId = "";
		comments = "";
		supports = "";
		create_time = "";
		pic = "";
        editor = "";
	}


	/**
	 * the id of this show course.
	 */
	public String id;

	/**
	 * the uid of this show course.
	 */
	public String uid;
	
	/**
	 * the user name of this show course.
	 */
	public String nickName;
	
	/**
	 * the user avatar of this show course.
	 */
	public String avatar;
	
	/**
	 * the course title of this show course.
	 */
	public String courseTitle;
	
	/**
	 * the video url of this show course.
	 */
	public String videoUrl;
	
	/**
	 * the audio url of this show course.
	 */
	public String audioUrl;
	
	/**
	 * the subtitle(English) url of this show course.
	 */
	public String subtitleEnglish;
	
	/**
	 * the subtitle(Chinese) url of this show course.
	 */
	public String subtitleChinese;
	/**
	 * the course Id of this show course.
	 */
	public String courseId;

	
	/**the comment count*/ 
	public String comments;
	
	/**the support count*/ 
	public String supports;
	
	public String create_time;
	public String pic;

    public String editor;

	@Override
	public JSONObject convertJsonObject() throws JSONException {

		return null;
	}


	/**
	 * Only the JSON key names differ from the fields: "nickname" to nickName, "video"/"audio" to
	 * the URL fields, "ic_editor" to editor.
	 */
	@Override
	public Object convertEntityFromObject(JSONObject data) {
		id = JsonUtil.getStringFromJson(data, "id");
		uid = JsonUtil.getStringFromJson(data, "uid");
		nickName = JsonUtil.getStringFromJson(data, "nickname");
		avatar = JsonUtil.getStringFromJson(data, "avatar");
		courseTitle = JsonUtil.getStringFromJson(data, "course_title");
		videoUrl = JsonUtil.getStringFromJson(data, "video");
		audioUrl = JsonUtil.getStringFromJson(data, "audio");
		subtitleChinese = JsonUtil.getStringFromJson(data, "subtitle_zh");
		subtitleEnglish = JsonUtil.getStringFromJson(data, "subtitle_en");
		courseId = JsonUtil.getStringFromJson(data, "course_id");
		comments = JsonUtil.getStringFromJson(data, "comments");
		supports = JsonUtil.getStringFromJson(data, "supports");
		create_time = JsonUtil.getStringFromJson(data, "create_time");
		pic = JsonUtil.getStringFromJson(data, "pic");
        // Same "ic_editor" key that HomeEntity maps for Course.
        editor = JsonUtil.getStringFromJson(data, "ic_editor");

        return this;
	}

}
