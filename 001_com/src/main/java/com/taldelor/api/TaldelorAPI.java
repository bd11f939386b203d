/*
 * A process-wide singleton for a messaging service that has no server to reach. init only stores
 * the context and key, and login, profile change and send all return 700, while isOnline returns
 * 0. login and sendMessage also pass that result to the registered delegates, calling them on the
 * caller's thread from a copy of the list. Because of that copy, a delegate may add or remove
 * delegates while it is being called.
 */
package com.taldelor.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息服务的入口。本地版本：没有可连接的服务器，登录、发送、修改资料都以“网络未连接”(700)失败，
 * 始终不在线；结果同时通过已注册的 TaldelorDelegate 回调。
 */
public class TaldelorAPI {
	/** 操作成功 */
	public static final int STATUS_OK = 0;
	/** 网络未连接 */
	public static final int STATUS_NETWORK_DISCONNECTED = 700;

	private static TaldelorAPI instance;

	private Context context;
	private String appKey;
	private long lastDbId;
	private final List<TaldelorDelegate> listeners = new ArrayList<TaldelorDelegate>();

	/**
	 * Created lazily under the class lock, so concurrent first calls share one instance.
	 */
	public static synchronized TaldelorAPI getInstance() {
		if (instance == null) {
			instance = new TaldelorAPI();
		}
		return instance;
	}

	/**
	 * 初始化，保存应用上下文和appkey
	 */
	public int init(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
		return STATUS_OK;
	}

	public synchronized void addListener(TaldelorDelegate listener) {
		// Null and duplicate delegates are skipped, so each is called once per event.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(TaldelorDelegate listener) {
		listeners.remove(listener);
	}

	private synchronized List<TaldelorDelegate> getListeners() {
		// A snapshot taken under the lock, so callbacks run without holding it.
		return new ArrayList<TaldelorDelegate>(listeners);
	}

	/**
	 * 登录。连不上服务器，返回700，并以同样的结果回调onLogin
	 */
	public int login(String name, String password) {
		// The user carries only the given name.
		TaldelorUser user = new TaldelorUser(name);
		for (TaldelorDelegate listener : getListeners()) {
			listener.onLogin(STATUS_NETWORK_DISCONNECTED, user);
		}
		return STATUS_NETWORK_DISCONNECTED;
	}

	/**
	 * 登出。没有登录的连接，直接成功
	 */
	public int logout() {
		return STATUS_OK;
	}

	/**
	 * 在线状态：0表示不在线
	 */
	public int isOnline() {
		return 0;
	}

	/**
	 * 修改用户资料。连不上服务器，返回700
	 */
	public int reqModifyUserInfo(TaldelorUser user, String iconPath) {
		return STATUS_NETWORK_DISCONNECTED;
	}

	/**
	 * 发送消息：分配本地数据库id，连不上服务器，消息状态为发送失败，返回700并回调onSendMessage
	 */
	public int sendMessage(TaldelorMessage message) {
		synchronized (this) {
			// Ids start at 1 and grow by one per call under the instance lock; they live only in
			// memory and restart in a new process.
			message.dbId = ++lastDbId;
		}
		// The message is marked failed before any delegate sees it.
		message.status = TaldelorMessageStatus.TaldelorMessageStatusSendingFailed;
		for (TaldelorDelegate listener : getListeners()) {
			listener.onSendMessage(STATUS_NETWORK_DISCONNECTED, message);
		}
		return STATUS_NETWORK_DISCONNECTED;
	}
}
