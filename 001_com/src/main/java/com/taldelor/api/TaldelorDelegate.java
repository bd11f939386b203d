/*
 * A callback base with empty bodies, so a subclass overrides only the events it needs. Of these
 * methods, TaldelorAPI calls onLogin and onSendMessage, passing its STATUS_ codes.
 */
package com.taldelor.api;

import java.util.List;

/**
 * 回调：登录、登出、用户资料、消息收发。需要哪个就覆盖哪个
 */
public class TaldelorDelegate {

	public void onLogin(int code, TaldelorUser currentLoginUser) {
	}

	public void onLogout(int code) {
	}

	public void onGetProfile(int code, TaldelorUser user) {
	}

	public void onGetOfflineMessageList(int code, List<TaldelorMessage> messagelist) {
	}

	public void onGetMessageList(int code, List<TaldelorMessage> list) {
	}

	public void onSendMessage(int code, TaldelorMessage message) {
	}

	public void onReceiveMessage(TaldelorMessage message) {
	}
}
