/*
 * Extends the inherited user fields with an email and fills them from a JSON object, reading the
 * id from the uid key. setEntityNull resets every field that the parser fills back to an empty
 * string rather than null.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the user entity, it is the base user info.
 * 
 */
public class UserEntity extends GuestEntity {
	private static final long serialVersionUID = 1L;

	public String email;
	public UserEntity() {
		super();
		email = "";
	}

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	@Override
	public Object convertEntityFromObject(JSONObject data) {
		id = JsonUtil.getStringFromJson(data, "uid");
		nickname = JsonUtil.getStringFromJson(data, "nickname");
		avatar = JsonUtil.getStringFromJson(data, "avatar");
		auth_token = JsonUtil.getStringFromJson(data, "auth_token");
		email = JsonUtil.getStringFromJson(data, "email");
		return this;
	}
	
	public void setEntityNull() {
		id = "";
		nickname = "";
		avatar = "";
		auth_token = "";
		email = "";
	}
}
