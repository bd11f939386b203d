/*
 * Serializable record of one ranked user: profile fields plus the new_num and total_num counts.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

public class ArtRank implements Serializable {

	private static final long serialVersionUID = 1L;

	public String avatar;
	public String nickname;
	public String mobile;
	public int sex;
	public int uid;
	public int new_num;
	public int total_num;
}
