package com.video.videosdk.m3u8;

import com.video.videosdk.DataCtrlInputStream;

import java.util.ArrayList;
import java.util.List;

/**
 * A media playlist: its header values and its segments in order.
 */
public class M3U8MediaEntity extends M3U8Entity {

	public int targetDuration = -1;
	public int mediaSequence = 0;
	public int discSequence = 0;
	public List<TSItem> itemList = new ArrayList<>();
	public DataCtrlInputStream m3u8DataCtrlInputStream = null;

	public M3U8MediaEntity() {
		entityType = M3U8EntityType.M3U8_TYPE_MEDIA;
	}

	/**
	 * One segment: its length in seconds, sequence number and full uri.
	 */
	public class TSItem {
		public double duration;
		public int seqNum;
		public String uri;
	}
}
