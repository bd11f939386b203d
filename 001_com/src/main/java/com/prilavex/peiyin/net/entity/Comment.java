/*
 * Holds one comment: its id, the author's uid, nickname and avatar, the text, an audio link and
 * the creation time, all Strings that default to empty. convertEntityFromObject fills them through
 * JsonUtil and returns this instance.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论
 *
 */
public class Comment implements IConvertBetweenEntityAndJson {
	public String id = "";
	public String uid = "";
	public String nickname = "";
	public String avatar = "";
	public String comment = "";
	public String audioUrl = "";
	public String createTime = "";

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		id = JsonUtil.getStringFromJson(jsonObject, "id");
		uid = JsonUtil.getStringFromJson(jsonObject, "uid");
		nickname = JsonUtil.getStringFromJson(jsonObject, "nickname");
		avatar = JsonUtil.getStringFromJson(jsonObject, "avatar");
		comment = JsonUtil.getStringFromJson(jsonObject, "comment");
		// The JSON key is audio even though the field is named audioUrl.
		audioUrl = JsonUtil.getStringFromJson(jsonObject, "audio");
		// The snake-case key create_time fills the camel-case field createTime.
		createTime = JsonUtil.getStringFromJson(jsonObject, "create_time");
		return this;
	}	
}
