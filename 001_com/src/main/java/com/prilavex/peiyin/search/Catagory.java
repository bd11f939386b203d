/*
 * Serializable category bean holding a key, a display name, a list of name/value options and a
 * checked string that starts empty. getFristValue and toString each first ask PatchProxy for a
 * redirected result and return it when the proxy reports support; otherwise they run their own
 * bodies.
 */
package com.prilavex.peiyin.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.common.base.FZBean;

public class Catagory implements Serializable ,FZBean {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private static final long serialVersionUID = 1L;
	public String key;
	public String name;
	public ArrayList<NameValue> list;
	public String checked = "";

	public class NameValue implements Serializable {
		private static final long serialVersionUID = 1L;
        String name;
        String value;
	}
	public String getFristValue(){
		  PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25863, new Class[0],
                    String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }

	// Null and empty lists both fall through to the empty string; otherwise the first option's
	// value is returned as it is, which may itself be null.
	if(list!= null && list.size()>0){
		return list.get(0).value;
	}
	return "";
	}
	
	@Override
	public String toString(){
	  PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25862, new Class[0],
                    String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }

		
		StringBuilder sb = new StringBuilder();
        sb.append("key:").append(key).append(" name:").append(name).append(" list.size():").append(list == null ? 0 : list.size());
	    return sb.toString();
	}
}
