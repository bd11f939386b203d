package com.prilavex.peiyin.justalk.notify;

/**
 * 对方正常结束通话
 */
public interface INotifyCallEndCallback {
}
