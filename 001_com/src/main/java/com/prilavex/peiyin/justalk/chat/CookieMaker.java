/*
 * Returns increasing long values from one shared static counter; pre-increment makes the first
 * call return 1.
 */
package com.prilavex.peiyin.justalk.chat;

public class CookieMaker {
	private static long cookie = 0;
	
	public static long getCookie(){
		return ++cookie;
	}
}
