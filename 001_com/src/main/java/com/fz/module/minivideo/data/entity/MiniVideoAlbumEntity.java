/*
 * Album header fields, including the share URL, title and description, returned by the
 * repository's getAlbumDetail.
 */
package com.fz.module.minivideo.data.entity;

import com.fz.module.common.data.IKeep;

public class MiniVideoAlbumEntity implements IKeep{

	public String album_title;
	public String description;
	public String pic;
	public String id;
	public String album_share_url;
	public String album_share_title;
	public String album_share_desc;
}
