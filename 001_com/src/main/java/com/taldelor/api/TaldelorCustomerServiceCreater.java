/*
 * Models a customer-service chat target holding a nickname, email, phone and gender, and builds
 * one from JSON. Both constructors mark the inherited type as customer service, and only the
 * id-taking one sets the inherited Id. The JSON parsers fill in phone, email and nickname, leaving
 * the id and gender unset.
 */
package com.taldelor.api;

import org.json.JSONException;
import org.json.JSONObject;

public class TaldelorCustomerServiceCreater extends TaldelorChatTarget{
	private static final long serialVersionUID = 2433L;
	
	private String nickname;
	private String email;
	private String phone;
	private TaldelorUserGender gender;
	
	public TaldelorCustomerServiceCreater(long id) {
		super();
		this.Id = id;
		type = TaldelorChatTargetType.TaldelorChatTargetTypeCustomerService;
	}

    public TaldelorCustomerServiceCreater() {
		super();
		type = TaldelorChatTargetType.TaldelorChatTargetTypeCustomerService;
	}
    
	/**
	 * 设置客服的昵称
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	/**
	 * 获取客服的昵称
	 */
	public String getNickname() {
		return nickname;
	}
	
	/**
	 * 设置客服的邮箱地址
	 */
	public void setEmail(String emailStr) {
		this.email = emailStr;
	}
	
	/**
	 * 获取客服的邮箱地址
	 */
	public String getEmail() {
		return email;
	}
	
	/**
	 * 设置客服的手机号码
	 */
	public void setPhone(String phoneStr) {
		this.phone = phoneStr;
	}
	
	/**
	 * 获取客服的手机号，参数未使用
	 */
	public String getPhone(String toLowerCase) {
		return phone;
	}
	/**
	 * 设置客服的性别
	 */
	public void setGender(TaldelorUserGender gender) {
		this.gender = gender;
	}
	
	/**
	 * 获取得知客服的性别
	 */
	public TaldelorUserGender getGender() {
		return gender;
	}

	/**
	 * 通过json字符串解析出对应的GotyeCustomerServiceCreater对象
	 * @param jsonCustomerServiceCreater json格式的客服对象
	 * @return 解析失败时返回null
	 */
	static TaldelorCustomerServiceCreater jsonToCustomerServiceCreater(String jsonCustomerServiceCreater) {
		// Returns null when the text is not valid JSON, since the exception is caught and logged
		// here.
		TaldelorCustomerServiceCreater cs = null;
		try {
			JSONObject object = new JSONObject(jsonCustomerServiceCreater);
			cs = jsonToCustomerServiceCreater(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cs;
	}
	
	/**
	 * 通过jsonObject解析出对应的GotyeCustomerServiceCreater对象
	 * @param object json格式的客服对象
	 */
	static TaldelorCustomerServiceCreater jsonToCustomerServiceCreater(JSONObject object) {
		// Uses optString, so a missing key yields an empty string rather than an exception; note
		// that the key read for the nickname is nickName.
		TaldelorCustomerServiceCreater u = new TaldelorCustomerServiceCreater();
		
		u.setPhone(object.optString("phone"));
		u.setEmail(object.optString("email"));
		u.setNickname(object.optString("nickName"));
			
		return u;
	}
}
