/*
 * Serializable pair of a title and a Course list; courses starts as null, not an empty list.
 */
package com.prilavex.peiyin.net.entity;

import java.io.Serializable;
import java.util.List;

public class CoursesEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	public String title = "";
    public List<Course> courses = null;
}
