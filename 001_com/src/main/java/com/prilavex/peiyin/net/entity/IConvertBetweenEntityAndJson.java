package com.prilavex.peiyin.net.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-way mapping between an entity and its JSON form; several implementations return null from
 * convertJsonObject.
 */
public interface IConvertBetweenEntityAndJson {

	/**
	 * convert from entity to json object.
	 * @throws JSONException
	 */
	JSONObject convertJsonObject() throws JSONException;
	
	/**
	 * convert from json object to entity.
	 */
	Object convertEntityFromObject(JSONObject data);
}
