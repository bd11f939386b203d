/*
 * A category entry with a display name and a numeric id.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

public class IshowClass implements Serializable
{
	private static final long serialVersionUID = 1L;
	public String class_name;
	public int id; //分类ID
}
