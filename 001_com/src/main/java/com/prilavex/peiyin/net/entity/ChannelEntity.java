/*
 * Carries one channel record in 37 fields and converts it to and from org.json objects through the
 * two interface methods. convertJsonObject writes only 17 of the fields. convertEntityFromObject
 * reads those same 17 keys plus state and carNum, so state and carNum are lost when a record is
 * written and read back. The remaining 18 fields are never touched by either JSON method and
 * change only through their setters. Parsing writes straight into this instance, so it replaces
 * the 19 parsed fields whatever the setters stored before.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.net.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelEntity implements IConvertBetweenEntityAndJson {
	
		/**
		 * This field and the 17 others that have no key in either JSON method keep their empty or
		 * zero defaults unless a setter changes them.
		 */
		private String channelClass = "";
		private int channelNum = 0;
		private String deviceCode = "";
		private int deviceType = 0;
		private String deviceName = "";
		private String belongedDeviceType = "";
		private String belongedDeviceCategory = "";
		private int type = 0;
		private String unitSeq = "";
		/**
		 * mapX and mapY are boxed Doubles, so a setter may store null; put(String, Object) then
		 * removes the key instead of writing a value, because unlike unitSeq they have no explicit
		 * null branch.
		 */
		private Double mapX = 0.0;
		private Double mapY = 0.0;
		private String name = "";
		private String hdFlag = "";
		private String manufacture = "";
		private String orgName = "";
		private String org = "";
		private String resSubType = "";
		private String radiateType = "";
		private String targetType = "";
		private String faultCause = "";
		private String defenseLineStr = "";
		private String shineRange = "";
		private String shineDistance = "";
		private String shineAngle = "";
		private int state = 0;
		private String direction = "";
		private String sn = "";
		private String cameraModel = "";
		private String cameraManfac = "";
		private String supportViewDomain = "";
		private String devIp = "";
		private String location = "";
		private String maintainCount = "";
		private String carName = "";
		private String userId = "";
		private String mapId = "";
		private String carNum = "";
		
		/**
		 * Builds a new JSONObject from 17 fields. The declared JSONException comes from put, which
		 * org.json throws for non-finite numbers such as a NaN or infinite mapX.
		 */
		@Override
		public JSONObject convertJsonObject() throws JSONException{
			JSONObject obj = new JSONObject();
			obj.put("channelNum", channelNum);
			obj.put("deviceCode", deviceCode);
			obj.put("deviceType", deviceType);
			// org.json's put drops a key whose value is null, so a null unitSeq is written as
			// JSONObject.NULL to keep the key and emit a JSON null.
			if(unitSeq == null)
				obj.put("unitSeq", JSONObject.NULL);
			else
				obj.put("unitSeq", unitSeq);
			obj.put("type", type);
			obj.put("mapX", mapX);
			obj.put("mapY", mapY);
			// The String fields other than unitSeq go to put unchecked, so one that a setter set
			// to null is left out of the output.
			obj.put("name", name);
			obj.put("location", location);
			obj.put("hdFlag", hdFlag);
			obj.put("manufacture", manufacture);
			obj.put("maintainCount",maintainCount);
			obj.put("orgName", orgName);
			obj.put("org", org);
			obj.put("userId",userId);
			obj.put("mapId", mapId);
			obj.put("carName", carName);
			
			return obj;
			
		}
		/**
		 * Replaces 19 fields from the given object, using the JsonUtil getter that matches each
		 * field's type (int, Double or String), and returns this so the Object result can be cast
		 * back to ChannelEntity.
		 */
		@Override
		public Object convertEntityFromObject(JSONObject jsonObject) {
			channelNum = JsonUtil.getIntFromJson(jsonObject, "channelNum");
			deviceCode = JsonUtil.getStringFromJson(jsonObject, "deviceCode");
			deviceType = JsonUtil.getIntFromJson(jsonObject, "deviceType");
			unitSeq = JsonUtil.getStringFromJson(jsonObject, "unitSeq");
			type = JsonUtil.getIntFromJson(jsonObject, "type");
			mapX = JsonUtil.getDoubleFromJson(jsonObject, "mapX");
			mapY = JsonUtil.getDoubleFromJson(jsonObject, "mapY");
			name = JsonUtil.getStringFromJson(jsonObject, "name");
			location = JsonUtil.getStringFromJson(jsonObject, "location");
			hdFlag = JsonUtil.getStringFromJson(jsonObject, "hdFlag");
			manufacture = JsonUtil.getStringFromJson(jsonObject, "manufacture");
			maintainCount = JsonUtil.getStringFromJson(jsonObject, "maintainCount");
			orgName =JsonUtil.getStringFromJson(jsonObject, "orgName");
			org = JsonUtil.getStringFromJson(jsonObject, "org");
			userId = JsonUtil.getStringFromJson(jsonObject, "userId");
			mapId = JsonUtil.getStringFromJson(jsonObject, "mapId");
			carName = JsonUtil.getStringFromJson(jsonObject, "carName");
			// state and carNum are the two keys read here that convertJsonObject never emits; for
			// example an entity parsed with state 2 produces output with no state key.
			state = JsonUtil.getIntFromJson(jsonObject, "state");
			carNum = JsonUtil.getStringFromJson(jsonObject, "carNum");
			return this;
		}
		/**
		 * Plain accessors follow; they neither validate nor copy, and a value set through them
		 * reaches JSON output only if its field is one of the 17 written keys.
		 */
		public String getChannelClass() {
			return channelClass;
		}
		public void setChannelClass(String channelClass) {
			this.channelClass = channelClass;
		}
		public int getChannelNum() {
			return channelNum;
		}
		public void setChannelNum(int channelNum) {
			this.channelNum = channelNum;
		}
		public String getDeviceCode() {
			return deviceCode;
		}
		public void setDeviceCode(String deviceCode) {
			this.deviceCode = deviceCode;
		}
		public int getDeviceType() {
			return deviceType;
		}
		public void setDeviceType(int deviceType) {
			this.deviceType = deviceType;
		}
		public String getDeviceName() {
			return deviceName;
		}
		public void setDeviceName(String deviceName) {
			this.deviceName = deviceName;
		}
		public String getBelongedDeviceType() {
			return belongedDeviceType;
		}
		public void setBelongedDeviceType(String belongedDeviceType) {
			this.belongedDeviceType = belongedDeviceType;
		}
		public String getBelongedDeviceCategory() {
			return belongedDeviceCategory;
		}
		public void setBelongedDeviceCategory(String belongedDeviceCategory) {
			this.belongedDeviceCategory = belongedDeviceCategory;
		}
		public int getType() {
			return type;
		}
		public void setType(int type) {
			this.type = type;
		}
		public String getUnitSeq() {
			return unitSeq;
		}
		public void setUnitSeq(String unitSeq) {
			this.unitSeq = unitSeq;
		}
		/**
		 * Returns the boxed Double; a caller that unboxes it gets a NullPointerException if
		 * setMapX stored null.
		 */
		public Double getMapX() {
			return mapX;
		}
		public void setMapX(Double mapX) {
			this.mapX = mapX;
		}
		public Double getMapY() {
			return mapY;
		}
		public void setMapY(Double mapY) {
			this.mapY = mapY;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getHdFlag() {
			return hdFlag;
		}
		public void setHdFlag(String hdFlag) {
			this.hdFlag = hdFlag;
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
		public String getResSubType() {
			return resSubType;
		}
		public void setResSubType(String resSubType) {
			this.resSubType = resSubType;
		}
		public String getOrg() {
			return org;
		}
		public void setOrg(String org) {
			this.org = org;
		}
		public String getRadiateType() {
			return radiateType;
		}
		public void setRadiateType(String radiateType) {
			this.radiateType = radiateType;
		}
		public String getTargetType() {
			return targetType;
		}
		public void setTargetType(String targetType) {
			this.targetType = targetType;
		}
		public String getFaultCause() {
			return faultCause;
		}
		public void setFaultCause(String faultCause) {
			this.faultCause = faultCause;
		}
		public String getDefenseLineStr() {
			return defenseLineStr;
		}
		public void setDefenseLineStr(String defenseLineStr) {
			this.defenseLineStr = defenseLineStr;
		}
		public String getShineRange() {
			return shineRange;
		}
		public void setShineRange(String shineRange) {
			this.shineRange = shineRange;
		}
		public String getShineDistance() {
			return shineDistance;
		}
		public void setShineDistance(String shineDistance) {
			this.shineDistance = shineDistance;
		}
		public String getShineAngle() {
			return shineAngle;
		}
		public void setShineAngle(String shineAngle) {
			this.shineAngle = shineAngle;
		}
		/**
		 * A state set here is kept in memory only, because convertJsonObject omits it.
		 */
		public int getState() {
			return state;
		}
		public void setState(int state) {
			this.state = state;
		}
		public String getDirection() {
			return direction;
		}
		public void setDirection(String direction) {
			this.direction = direction;
		}
		public String getSn() {
			return sn;
		}
		public void setSn(String sn) {
			this.sn = sn;
		}
		public String getCameraModel() {
			return cameraModel;
		}
		public void setCameraModel(String cameraModel) {
			this.cameraModel = cameraModel;
		}
		public String getCameraManfac() {
			return cameraManfac;
		}
		public void setCameraManfac(String cameraManfac) {
			this.cameraManfac = cameraManfac;
		}
		public String getSupportViewDomain() {
			return supportViewDomain;
		}
		public void setSupportViewDomain(String supportViewDomain) {
			this.supportViewDomain = supportViewDomain;
		}
		public String getDevIp() {
			return devIp;
		}
		public void setDevIp(String devIp) {
			this.devIp = devIp;
		}
		public String getLocation() {
			return location;
		}
		public void setLocation(String location) {
			this.location = location;
		}
		/**
		 * maintainCount is a String, so it is serialized as a JSON string, not a number.
		 */
		public String getMaintainCount() {
			return maintainCount;
		}
		public void setMaintainCount(String maintainCount) {
			this.maintainCount = maintainCount;
		}
		public String getCarName() {
			return carName;
		}
		public void setCarName(String carName) {
			this.carName = carName;
		}
		public String getUserId() {
			return userId;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		public String getMapId() {
			return mapId;
		}
		public void setMapId(String mapId) {
			this.mapId = mapId;
		}
		public String getCarNum() {
			return carNum;
		}
		public void setCarNum(String carNum) {
			this.carNum = carNum;
		}
		
}
