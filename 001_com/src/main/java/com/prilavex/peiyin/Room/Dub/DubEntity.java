/*
 * Holds the subtitle entries for a dubbing session; the list stays null until setSrtList is
 * called.
 */
package com.prilavex.peiyin.Room.Dub;

import com.prilavex.peiyin.Room.Srt;

import java.util.List;

public class DubEntity {

	private List<Srt> srtList = null;

	public List<Srt> getSrtList() {
		return srtList;
	}

	public void setSrtList(List<Srt> srtList) {
		this.srtList = srtList;
	}

}
