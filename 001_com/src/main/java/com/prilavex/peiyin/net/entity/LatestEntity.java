package com.prilavex.peiyin.net.entity;

import java.io.Serializable;

/**
 * this is a entity of latest.
 */
public class LatestEntity extends CoursesEntity implements Serializable {
	/**
	 * The default title is fixed here and is not read from JSON.
	 */
	public LatestEntity() {
		title = "最新配音";
	}

	/**
	 * the title of latest module.
	 */
	public String title;
}
