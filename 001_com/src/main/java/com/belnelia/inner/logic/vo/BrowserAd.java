/*
 * An ad of alias "5" that, when shown, calls its show URLs and then sends a real-time request to
 * sysShowUrl that includes this ad's url.
 */
package com.belnelia.inner.logic.vo;

import com.belnelia.inner.logic.RealTimeTrackProcessor;

import java.net.URLEncoder;
import java.util.Map;

public class BrowserAd extends Ad{
	public String url ;

	@Override
	public void show() {
		if(b(1)){
			show(null);
		}
	}

	@Override
	public void show(Map<String,String> params) {
		doTrackUrlList(this.showUrl, params);
		Map<String, String> _params = b();
		if(_params!=null && this.url !=null){
			// The URL is added as encoded shwUrl only when b() returned a map and url is not null.
			// The single-argument encode uses the platform default charset.
			_params.put("shwUrl", URLEncoder.encode(this.url));
		}
		RealTimeTrackProcessor.get().send(this.sysShowUrl,_params,null);
	}
	
	@Override
	public String toString() {
		return "BrowserAd{url='" + url + "'}";
	}

	@Override
	public String getAlias() {
		return "5";
	}

	
}
