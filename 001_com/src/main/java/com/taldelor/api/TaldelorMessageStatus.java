/*
 * The states a message passes through; a new TaldelorMessage starts at Created, and
 * TaldelorAPI.sendMessage moves it straight to SendingFailed.
 */
package com.taldelor.api;

/**
 * 消息的状态：刚创建、发送中、已发送、发送失败
 */
public enum TaldelorMessageStatus {
	TaldelorMessageStatusCreated,
	TaldelorMessageStatusSending,
	TaldelorMessageStatusSent,
	TaldelorMessageStatusSendingFailed
}
