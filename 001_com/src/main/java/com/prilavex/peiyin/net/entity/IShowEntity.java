/*
 * Holds the show section's id, title, icon URL and cover URL, each starting as an empty string.
 */
package com.prilavex.peiyin.net.entity;

import java.io.Serializable;

public class IShowEntity implements Serializable{
	public IShowEntity() {
		id = "";
		title = "";
		iconUrl = "";
		cover = "";
	}
	public String id;
	/** title */
	public String title;
	/**icon url*/
	public String iconUrl;
	/**cover url*/
	public String cover;
	
}
