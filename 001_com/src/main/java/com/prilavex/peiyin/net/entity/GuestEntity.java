/*
 * Holds a guest's id, nickname, avatar and auth token as Strings that default to empty, supports
 * Java serialization, and fills the four fields from JSON in convertEntityFromObject, which
 * returns this instance.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestEntity implements Serializable,IConvertBetweenEntityAndJson{
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String nickname = "";
	public String avatar = "";
	public String auth_token = "";
	
	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		// id is read from the uid key, not from an id key.
		id = JsonUtil.getStringFromJson(jsonObject, "uid");
		nickname = JsonUtil.getStringFromJson(jsonObject, "nickname");
		avatar = JsonUtil.getStringFromJson(jsonObject, "avatar");
		auth_token = JsonUtil.getStringFromJson(jsonObject, "auth_token");
		return this;
	}


}
