/*
 * Holds one dub record as 14 public String fields and supports Java serialization.
 * convertEntityFromObject fills every field from JSON through JsonUtil and returns this instance.
 * Unlike in BackgroundMusic or Comment, the fields have no initializer, so they stay null until
 * parsing runs.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DubEntity implements Serializable,IConvertBetweenEntityAndJson {

	/**
	 * An explicit serialVersionUID stops Java from deriving one from the class shape, so adding a
	 * field leaves older serialized forms readable.
	 */
	private static final long serialVersionUID = 1L;
	public String id;
	public String uid;
	public String nickname;
	public String supports;
	public String avatar;
	public String course_title;
	public String course_id;
	public String comments;
	public String video;
	public String audio;
	public String pic;
	public String subtitle_en;
	public String subtitle_zh;
	public String create_time;

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		// Each key matches its field name exactly, snake case included, for example course_title.
		id = JsonUtil.getStringFromJson(jsonObject, "id");
		uid = JsonUtil.getStringFromJson(jsonObject, "uid");
		nickname = JsonUtil.getStringFromJson(jsonObject, "nickname");
		supports = JsonUtil.getStringFromJson(jsonObject, "supports");
		avatar = JsonUtil.getStringFromJson(jsonObject, "avatar");
		course_title = JsonUtil.getStringFromJson(jsonObject, "course_title");
		course_id = JsonUtil.getStringFromJson(jsonObject, "course_id");
		comments = JsonUtil.getStringFromJson(jsonObject, "comments");
		video = JsonUtil.getStringFromJson(jsonObject, "video");
		audio = JsonUtil.getStringFromJson(jsonObject, "audio");
		pic = JsonUtil.getStringFromJson(jsonObject, "pic");
		subtitle_en = JsonUtil.getStringFromJson(jsonObject, "subtitle_en");
		subtitle_zh = JsonUtil.getStringFromJson(jsonObject, "subtitle_zh");
		create_time = JsonUtil.getStringFromJson(jsonObject, "create_time");
		supports = JsonUtil.getStringFromJson(jsonObject, "supports");
		return this;
	}
}
