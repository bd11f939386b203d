/*
 * Holds one background music item as three String fields that default to empty;
 * convertEntityFromObject fills all three from JSON keys of the same names through JsonUtil and
 * returns this same instance.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 背景音乐
 *
 */
public class BackgroundMusic implements IConvertBetweenEntityAndJson {
	public String id = "";
	public String title = "";
	public String audio = "";

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		id = JsonUtil.getStringFromJson(jsonObject, "id");
		title = JsonUtil.getStringFromJson(jsonObject, "title");
		audio = JsonUtil.getStringFromJson(jsonObject, "audio");
		return this;
	}

}
