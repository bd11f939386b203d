/*
 * Receives each location that BDLocation reports, as its time string and converted info.
 */
package com.prilavex.peiyin.services.location;

import refactor.service.location.FZLocationInfo;

public interface OnLocationListener {
	 public void onLocationInfoCallback(String time, FZLocationInfo info);
}
