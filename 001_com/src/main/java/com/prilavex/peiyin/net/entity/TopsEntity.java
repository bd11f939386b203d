package com.prilavex.peiyin.net.entity;

import java.io.Serializable;
import java.util.List;

/** 
 * this is an entity of top map.
 * 
 */
public class TopsEntity implements Serializable {
	
	/**
	 * courses stays null until HomeEntity finds a "tops" array.
	 */
	public TopsEntity() {
		
	}

	/**a list tops courses*/
	public List<Course> courses;
	
}
