/*
 * School or area entry; Gson maps JSON id to code and initial to header, and the other two fields
 * keep their JSON names.
 */
package com.prilavex.peiyin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class SchoolAndArea implements Serializable, FZBean
{
	private static final long serialVersionUID = 1L;
	@SerializedName("id")
	public String code;
	@SerializedName("initial")
	public String header;//首字母
	public String school_name;
	public String area_id;
	

}
