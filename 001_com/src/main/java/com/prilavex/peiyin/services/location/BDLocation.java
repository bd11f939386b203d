/*
 * Wraps the Baidu LocationClient so callers can start continuous updates or ask for a single fix,
 * and forwards each received location to an OnLocationListener as an FZLocationInfo. The
 * constructor builds the clients and registers the inner listener only when the application
 * context is available; otherwise start returns false and stop does nothing. getLocationInfo
 * starts with a 100 ms scan span and sets a flag that makes the next callback stop the client,
 * which still delivers that result.
 */
package com.prilavex.peiyin.services.location;

import refactor.service.location.FZLocationInfo;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.view.CLog;

public class BDLocation {

	private static final String TAG = "BDLocation";
	/**
	 * Left null when the application context was unavailable; start and stop check locationClient
	 * for this case.
	 */
	public LocationClient locationClient = null;
	public GeofenceClient mGeofenceClient;
	public MyLocationListener myLocationListener = null;

	private boolean isGetLocation;
	private OnLocationListener onLocationListener;

	public BDLocation(OnLocationListener cb) {
		Context context = IShowDubbingApplication.getInstance()
				.getApplicationContext();
		if (context != null) {
			locationClient = new LocationClient(context);
			mGeofenceClient = new GeofenceClient(context);
			myLocationListener = new MyLocationListener();
			locationClient.registerLocationListener(myLocationListener);
		}
		onLocationListener = cb;
	}

	private void initLocation(int scanSpan, boolean isNeedAdress) {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
		option.setCoorType("gcj02");// 可选，默认gcj02，设置返回的定位结果坐标系
		// Non-positive spans become 1000; for example 0 gives 1000, while 100 from getLocationInfo
		// passes unchanged.
		option.setScanSpan(scanSpan > 0 ? scanSpan : 1000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
		option.setIsNeedAddress(isNeedAdress);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.
												// getAddrStr()来获取，在网络定位时有用
		locationClient.setLocOption(option);
	}

	public boolean start(int scanSpan, boolean isNeedAdress) {
		if (locationClient == null) {
			return false;
		}
		initLocation(scanSpan, isNeedAdress);
		// Removing then adding the listener restores it after stop, which unregisters it.
		locationClient.unRegisterLocationListener(myLocationListener);
		locationClient.registerLocationListener(myLocationListener);
		locationClient.start();
		return true;
	}

	/**
	 * Unregisters the listener before stopping. A later start on this instance registers the
	 * listener again.
	 */
	public void stop() {
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(myLocationListener);
			locationClient.stop();
		}
	}

	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(com.baidu.location.BDLocation bdLocation) {
			// A one-shot request from getLocationInfo stops the client on the first callback and
			// clears the flag; the location is still passed on below.
			if (isGetLocation) {
				stop();
				isGetLocation = false;
			}

			if (onLocationListener != null) {
				onLocationListener.onLocationInfoCallback(
						bdLocation.getTime(), getLocationInfo(bdLocation));
			}
		}

		private FZLocationInfo getLocationInfo(com.baidu.location.BDLocation bdLocation) {
			if (bdLocation == null) {
				return null;
			}
			FZLocationInfo info = new FZLocationInfo();
			info.setProvince(bdLocation.getProvince());
			info.setCityCode(bdLocation.getCityCode());
			info.setCity(bdLocation.getCity());
			info.setDistrict(bdLocation.getDistrict());
			info.setStreetNumber(bdLocation.getSatelliteNumber());
			info.setStreet(bdLocation.getStreet());
			info.setLatitude(bdLocation.getLatitude());
			info.setLongitude(bdLocation.getLongitude());
			info.setSpeed(bdLocation.getSpeed());
			info.setDirection(bdLocation.getDirection());
			return info;
		}
	}

	public boolean getLocationInfo(boolean isNeedAdress) {
		boolean isStart = start(100, isNeedAdress);
		if (!isStart) {
			CLog.d(TAG, "getLocationInfo");
			return false;
		}
		// Set only after start succeeds, so the first location delivered afterwards stops the
		// client.
		isGetLocation = true;
		return true;
	}
}
