/*
 * Serializable ranked fan record with the same fields as ArtRank: profile data plus two counts.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

public class RankFans implements Serializable {

	private static final long serialVersionUID = 1L;

	public String avatar;
	public String nickname;
	public String mobile;
	public int sex;
	public int uid;
	public int new_num;
	public int total_num;
}
