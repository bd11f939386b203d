/*
 * Serializable pair of class id and class name, held in User.class_list.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

public class TeacherClassInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String class_id;
	public String class_name;

}
