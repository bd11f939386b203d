/*
 * One user photo: id, image paths at two sizes, cover and avatar flags, and a selection flag set
 * only on the client.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 
 * 照片
 *
 */
public class Photo implements Serializable, FZBean
{
	private static final long serialVersionUID = -7271561807271513860L;
	public long photo_id;
	/**
	 * **_930.jpg
	 */
	public String photo;
	/**
	 * orignal/*.jpg
	 */
	public String big_photo;
	public long iscover;
	public int isavatar;
	
	//not for json
	public boolean isSelected;

}
