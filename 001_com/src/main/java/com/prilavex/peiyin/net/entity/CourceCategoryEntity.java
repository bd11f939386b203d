package com.prilavex.peiyin.net.entity;

import java.util.List;

/**
 * A course category of the home page with its courses.
 */
public class CourceCategoryEntity {
	public String id;
	public String title;
	public String iconUrl;
	public List<Course> courses;
}
