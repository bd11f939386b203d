/*
 * Id and title of one video category, listed by getCategories.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.module.common.data.IKeep;

public class MiniVideoCategoryEntity implements IKeep{

	public String id;
	public String title;
}
