/*
 * Serializable group of Course items with a title, icon and category. The id starts at -1, the
 * strings start empty and the list starts null.
 */
package com.prilavex.peiyin.model;

import com.prilavex.peiyin.net.entity.Course;

import java.io.Serializable;
import java.util.List;

public class CoursesEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id = -1;
	public String title = "";
	public String iconUrl = "";
	public String categoryId = "";
	public List<Course> courses = null;
}
