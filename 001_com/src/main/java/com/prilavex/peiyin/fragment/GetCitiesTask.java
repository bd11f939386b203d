/*
 * Loads the full city list from NetInterface and hands it, under the tag "GetCitiesTask", to an
 * OnLoadFinishListener. requestData goes through fetchCities to NetInterface, and notifyListener
 * casts the object it receives and passes it to deliverCities, which calls the listener.
 */
package com.prilavex.peiyin.fragment;

import android.content.Context;

import com.prilavex.peiyin.model.City;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GetCitiesTask extends ProgressTask {
	public static ChangeQuickRedirect changeQuickRedirect;
	public GetCitiesTask(Context context,OnLoadFinishListener listener) {
		// This tag is the string ChangeRankCityActivity.onLoadFinished compares against to tell
		// the city list from other results.
		super(context, "GetCitiesTask");
		this.listener = listener;
	}
	/**
	 * Optional: when null, deliverCities drops the result.
	 */
	private OnLoadFinishListener listener;
	@Override
	public Object requestData() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24059, new Class[0],
                Object.class);
        if (result.isSupported) {
            return result.result;
        }
		// Runs the network fetch; its result is handed to notifyListener.
		return fetchCities();
	}
	
	@Override
	public void notifyListener(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 24058, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
		// A null result passes the cast and reaches the listener as null, which
		// ChangeRankCityActivity ignores.
		@SuppressWarnings("unchecked")
		List<City> cities = (List<City>)obj;
		deliverCities(cities);
	}
	
	@SuppressWarnings("unchecked")
	public List<City> fetchCities() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24056, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List<City>) result.result;
        }
		return NetInterface.getInstance().getCities();
	}
	public void deliverCities(List<City> cities) {
        if (PatchProxy.proxy(new Object[]{cities}, this, changeQuickRedirect, false, 24057, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
		// Read once into a local so the null check and the call use the same reference.
		OnLoadFinishListener listener = this.listener;
		if(listener != null)
			listener.onLoadFinished(tag, cities);
	}
	
}
