package com.prilavex.peiyin.justalk.notify;

/**
 * 同步双方关闭微课控制
 */
public interface INotifyChatEndCallback {
}
