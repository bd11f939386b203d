/*
 * Holds one teacher's profile as public mutable fields whose names mirror the JSON fields they are
 * filled from, plus a toString and three online-state codes. No method reads or checks the fields,
 * so any parsed value is kept as it is.
 */
package com.prilavex.peiyin.nicetalk;

public class TeacherlInfo {
	/**
	 * 对应json字段开始
	 */
	public int id;
	public String email;
	public String nickname;
	public String mobile;
	public String country;
	public String province;
	public String city;
	public String sign;
	public int sex;
	public String avatar;
	public String price;
	public int is_online;
	public String  star;
	public int total_online;
	public String reg_ip;
	public String last_login_time;
	public int status;
	/**
	 * The two timestamps are held as long numbers, while last_login_time and birthday stay as
	 * strings.
	 */
	public long create_time;
	public long update_time;
	public int tch_id;
	public String birthday;
	public String country_en;
	public String country_cn;
	public String level_name;
	@Override
	public String toString() {
		// Concatenates every field in declaration order; a null String field prints as the text
		// null.
		return "TeacherlInfo [id=" + id + ", email=" + email + ", nickname="
				+ nickname + ", mobile=" + mobile + ", country=" + country
				+ ", province=" + province + ", city=" + city + ", sign="
				+ sign + ", sex=" + sex + ", avatar=" + avatar + ", price="
				+ price + ", is_online=" + is_online + ", star=" + star
				+ ", total_online=" + total_online + ", reg_ip=" + reg_ip
				+ ", last_login_time=" + last_login_time + ", status=" + status
				+ ", create_time=" + create_time + ", update_time="
				+ update_time + ", tch_id=" + tch_id + ", birthday="
				+ birthday + ", country_en=" + country_en + ", country_cn="
				+ country_cn + ", level_name=" + level_name + "]";
	}

	public static final int OLIEN_STATE_OFFLINE = 0;//不在线
	public static final int ONLINE_STATE_ONLIE = 1;//在线
	public static final int ONLINE_STATE_BUSY = 2; //忙
	
}
