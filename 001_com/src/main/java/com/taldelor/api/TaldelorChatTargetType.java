/*
 * The kinds of chat target; TaldelorUser and TaldelorGroup set theirs when built.
 */
package com.taldelor.api;

/**
 * 聊天对象的类型：用户、聊天室、群、客服
 */
public enum TaldelorChatTargetType {
	TaldelorChatTargetTypeUser,
	TaldelorChatTargetTypeRoom,
	TaldelorChatTargetTypeGroup,
	TaldelorChatTargetTypeCustomerService
}
