/*
 * Callback that receives one integer, the shows count, through onCountChanged.
 */
package com.prilavex.peiyin.space.dubbingart;

public interface DubbingArtCountChangeInterface {
	public void onCountChanged(int showsCount);
}
