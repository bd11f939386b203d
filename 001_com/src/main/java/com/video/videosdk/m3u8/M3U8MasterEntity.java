package com.video.videosdk.m3u8;

import java.util.ArrayList;
import java.util.List;

/**
 * A master playlist: one item per variant stream.
 */
public class M3U8MasterEntity extends M3U8Entity {

	public List<M3U8Item> itemList = new ArrayList<>();

	public M3U8MasterEntity() {
		entityType = M3U8EntityType.M3U8_TYPE_MASTER;
	}

	/**
	 * One variant: its program id, bandwidth and the uri of its media playlist.
	 */
	public class M3U8Item {
		public int programId;
		public int bandWidth;
		public String uri;
	}
}
