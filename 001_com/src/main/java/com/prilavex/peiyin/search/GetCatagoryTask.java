/*
 * Background task that loads one page of categories for a category key through NetInterface and
 * passes the list to an OnLoadFinishListener. requestData delegates the request to
 * fetchCategories. notifyListener(Object) casts the untyped result and hands it to the typed
 * overload, which reports it under the tag "GetCatagoryTask". Each method returns a PatchProxy
 * result instead when the proxy reports support.
 */
package com.prilavex.peiyin.search;

import android.app.Activity;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GetCatagoryTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
	private OnLoadFinishListener listener;
	private String categoryKey;
	private int page;

	public GetCatagoryTask(Activity activity,OnLoadFinishListener listener,String categoryKey,int page) {
		super(activity);
		this.listener = listener;
		this.categoryKey = categoryKey;
		this.page = page;
	}

	@Override
	public Object requestData() throws Exception {
		  PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25867, new Class[0],
                    Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }

		return fetchCategories();
	}

	@Override
	public void notifyListener(Object result) {
		  if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 25866, new Class[]{Object.class}, Void.TYPE).isSupported){
              return ;
       	 }
		// The cast makes this call bind to the more specific List overload instead of recursing
		// into this method; null passes through, while a non-List result throws
		// ClassCastException.
		notifyListener((List<Catagory>) result);
	}

	public List<Catagory> fetchCategories() throws Exception{
          PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25864, new Class[0],
                    List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }

		return NetInterface.getInstance().getCategories(categoryKey,page );
	}

	public void notifyListener(List<Catagory> result){
		  if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 25865, new Class[]{List.class}, Void.TYPE).isSupported){
              return ;
       	 }
              // With no listener set, the result is dropped.
              if (listener != null){
	          listener.onLoadFinished("GetCatagoryTask", result);
	      }
	}

}
