/*
 * Groups images under a bucket name; count is a separate field, not derived from imageList.
 */
package com.prilavex.peiyin.localaImageManager.entity;

import java.util.List;

public class ImageBucket extends BaseData{

	private static final long serialVersionUID = 1L;
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
