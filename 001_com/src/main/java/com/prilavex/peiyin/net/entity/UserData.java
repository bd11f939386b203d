package com.prilavex.peiyin.net.entity;

import java.io.Serializable;

/**
 * the login user data info entity.
 * 
 */
public class UserData  implements Serializable{
	/**
	 * Empty strings rather than null mark a logged-out or unset user.
	 */
	public UserData() {
		id = "";
		auth_token = "";
	}

	/**
	 * the user id.
	 */
	public String id;

	/**
	 * the user login unique key.
	 */
	public String auth_token;
}
