/*
 * Wraps a Baidu LocationClient so callers can run continuous location updates or take a single
 * fix, and turns each SDK result into an FZLocationInfo passed to the FZOnLocationListener given
 * at construction. startLocation applies the options, attaches the inner listener and starts the
 * client, and stopLocation detaches it and stops the client. requestLocation starts with a 100 ms
 * span and sets a shared flag that makes the inner listener stop the client after its first
 * result. Each result is also logged, and its city is mapped to an area code that is saved in
 * preferences before the callback runs.
 */
package refactor.service.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.util.LocationUtil;

import refactor.FZApplicationCompat;
import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.thirdParty.FZLog;

public class FZBDLocation {
    public LocationClient locationClient;//定位类
    public MyLocationListener locationListener; //回调方法

    /**
     * Set by requestLocation and read and cleared on the SDK callback, so only the first result
     * after a one-shot request stops the client.
     */
    private boolean stopOnFirstFix;
    private FZOnLocationListener callback;

    public FZBDLocation(FZOnLocationListener callback) {
        //获取全局上下文
        Context applicationContext = IShowDubbingApplication.getInstance().getApplicationContext();
        // Without an application context the client and listener stay null, so startLocation
        // returns false and stopLocation does nothing.
        if (null != applicationContext) {
            //创建客户端
            locationClient = new LocationClient(applicationContext);
            //创建监听器
            locationListener = new MyLocationListener();
            //监听器和定位客户端绑定
            locationClient.registerLocationListener(locationListener);
        }

        this.callback = callback;
    }

    private void configureOption(int scanSpan, boolean isNeedAddress) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        // gcj02 sets the coordinate system of the latitude and longitude returned in results.
        option.setCoorType("gcj02");//坐标类型gcj02
        // A zero or negative span falls back to 1000 ms; requestLocation passes 100, so its span
        // stays 100.
        if (scanSpan <= 0) scanSpan = 1000;
        option.setScanSpan(scanSpan);//频次(毫秒)
        option.setIsNeedAddress(isNeedAddress);//返回的定位结果包含地址信息
        locationClient.setLocOption(option);
    }

    public boolean startLocation(int scanSpan, boolean isNeedAddress) {
        FZLogger.debug("FZBDLocation", "start location 111 ");
        if (null == locationClient){
            return false;
        }
        FZLogger.debug("FZBDLocation", "start location 222 ");
        // Options are rebuilt on each start, so a later call can change the span or the address
        // lookup.
        configureOption(scanSpan, isNeedAddress);
        // Registering again is needed because stopLocation removes the listener.
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
        return true ;
    }

    /**
     * 卸载定位
     */
    public void stopLocation() {
        if (null != locationClient) {
            // The listener is unregistered before stop; startLocation registers it again.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
    }

    //外面调用的方法
    public boolean requestLocation(boolean isNeedAddress) {
        if (!startLocation(100, isNeedAddress)) {
            FZLogger.debug("FZBDLocation", "getLocationInfo");
            return false;
        }
        // The flag is set only after a successful start, so a failed start leaves no one-shot
        // state behind.
        stopOnFirstFix = true;
        return true;
    }

    //定位回调
    public class MyLocationListener implements BDLocationListener {
        private FZLocationInfo toLocationInfo(BDLocation bdLocation) {
            // A null result gives null.
            if (bdLocation == null) return null;
            FZLocationInfo locationInfo = new FZLocationInfo();
            locationInfo.setProvince(bdLocation.getProvince());
            locationInfo.setCityCode(bdLocation.getCityCode());
            locationInfo.setCity(bdLocation.getCity());
            locationInfo.setDistrict(bdLocation.getDistrict());
            locationInfo.setStreetNumber(bdLocation.getSatelliteNumber());
            locationInfo.setStreet(bdLocation.getStreet());
            locationInfo.setAddress(bdLocation.getAddrStr());
            locationInfo.setLatitude(bdLocation.getLatitude());
            locationInfo.setLongitude(bdLocation.getLongitude());
            locationInfo.setSpeed(bdLocation.getSpeed());
            locationInfo.setDirection(bdLocation.getDirection());
            return locationInfo;
        }

        /**
         * 定位SDK监听函数
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 速度 单位：km/h
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append(location.getDirection());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
            }
            FZLogger.debug("FZBDLocation", "百度定位成功:" + sb.toString());
            // For a one-shot request the client is stopped before the result is handed on, and the
            // result is still delivered below.
            if (stopOnFirstFix) {
                stopLocation();
                stopOnFirstFix = false;
            }

            FZLocationInfo info = toLocationInfo(location);
            try {
                // Any exception from the city-to-area-code lookup is discarded, so a failed lookup
                // never blocks the callback; a null code leaves the saved area unchanged.
                String areaCode = LocationUtil.getCityCode(LocationUtil.trimCitySuffix(FZApplicationCompat.getAppContext(), info.getCity()));
                if (areaCode != null) {
                    FZLog.logError(FZApplicationGlobalData.class.getSimpleName(), "onLocationInfoCallback:" + areaCode);
                    FZPreferenceHelper.getInstance().setArea(areaCode);
                }
            } catch (Exception e) {
            }  // 城市和区号对应关系

            // The callback receives the SDK's time string and the converted info; a null callback
            // only skips this step.
            if (null != callback) {
                callback.onLocation(location.getTime(), info);
            }
        }
    }
}
