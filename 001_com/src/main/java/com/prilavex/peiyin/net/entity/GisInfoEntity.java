/*
 * Holds one GIS record as 14 String fields that default to empty, with a getter and setter for
 * each. convertJsonObject writes every field under a key of the same name, and
 * convertEntityFromJson reads the same 14 keys back into this instance through JsonUtil, so the
 * two make a matching round trip. Fields such as mapX, angle and speed are Strings, so they are
 * written as JSON strings and never parsed as numbers here.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GisInfoEntity implements IConvertBetweenEntityAndJson {

	private String deviceCode = "";
	private String type = "";
	private String unitSeq = "";
	/**
	 * mapX is a String here, unlike ChannelEntity's Double, so 120.5 stored as "120.5" is emitted
	 * as the JSON string "120.5", not the number 120.5.
	 */
	private String mapX = "";
	private String mapY = "";
	private String carNum = "";
	private String angle = "";
	private String manufacture = "";
	private String orgName = "";
	private String org  = "";
	/**
	 * state is a String here, whereas ChannelEntity keeps state as an int.
	 */
	private String state = "";
	private String unitType = "";
	private String alarmDataStr = "";
	private String speed =  "";
	
	
	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUnitSeq() {
		return unitSeq;
	}

	public void setUnitSeq(String unitSeq) {
		this.unitSeq = unitSeq;
	}

	public String getMapX() {
		return mapX;
	}

	public void setMapX(String mapX) {
		this.mapX = mapX;
	}

	public String getMapY() {
		return mapY;
	}

	public void setMapY(String mapY) {
		this.mapY = mapY;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getAngle() {
		return angle;
	}

	public void setAngle(String angle) {
		this.angle = angle;
	}

	public String getManufacture() {
		return manufacture;
	}

	public void setManufacture(String manufacture) {
		this.manufacture = manufacture;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUnitType() {
		return unitType;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public String getAlarmDataStr() {
		return alarmDataStr;
	}

	public void setAlarmDataStr(String alarmDataStr) {
		this.alarmDataStr = alarmDataStr;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	/**
	 * Writes all 14 fields. A field left at its empty default is emitted as an empty string, while
	 * one a setter set to null is dropped, because org.json's put removes keys whose value is
	 * null.
	 */
	@Override
	public JSONObject convertJsonObject() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("deviceCode", deviceCode);
		obj.put("unitSeq", unitSeq);
		obj.put("type", type);
		obj.put("mapX", mapX);
		obj.put("mapY", mapY);
		obj.put("manufacture", manufacture);
		obj.put("orgName", orgName);
		obj.put("org",org);
		obj.put("carNum",carNum);
		obj.put("angle", angle);
		obj.put("state", state);
		obj.put("unitType", unitType);
		obj.put("alarmDataStr", alarmDataStr);
		obj.put("speed", speed);
		
		return obj;
	}
	
	/**
	 * Replaces all 14 fields from the given object, each through JsonUtil's String getter, and
	 * returns this. Its key names match convertJsonObject exactly, so that method's output parses
	 * back field for field.
	 */
	public Object convertEntityFromJson(JSONObject jsonObject){
		deviceCode = JsonUtil.getStringFromJson(jsonObject, "deviceCode");
		unitSeq = JsonUtil.getStringFromJson(jsonObject, "unitSeq");
		type = JsonUtil.getStringFromJson(jsonObject, "type");
		mapX = JsonUtil.getStringFromJson(jsonObject, "mapX");
		mapY = JsonUtil.getStringFromJson(jsonObject, "mapY");
		manufacture = JsonUtil.getStringFromJson(jsonObject, "manufacture");
		orgName = JsonUtil.getStringFromJson(jsonObject, "orgName");
		org = JsonUtil.getStringFromJson(jsonObject, "org");
		carNum = JsonUtil.getStringFromJson(jsonObject, "carNum");
		angle = JsonUtil.getStringFromJson(jsonObject, "angle");
		state = JsonUtil.getStringFromJson(jsonObject, "state");
		unitType = JsonUtil.getStringFromJson(jsonObject, "unitType");
		alarmDataStr = JsonUtil.getStringFromJson(jsonObject, "alarmDataStr");
		speed = JsonUtil.getStringFromJson(jsonObject, "speed");
		return this;
	}

	@Override
	public Object convertEntityFromObject(JSONObject jsonObject) {
		return null;
	}


}
