/*
 * Holds shared string and int constants: intent action names, intent extra keys for a chat peer
 * and other screens, numeric codes for share targets and login types, and the text used when
 * sharing.
 */
package com.prilavex.peiyin.justalk.mtc;

public class BaseConstant {
	
	public static final String APPLICATION_NAME = "ishowdubing_justalk";
	public static final String PACKAGE_NAME = "com.prilavex.peiyin";
	public static final String INTENT_ACTION_HEAD = "com.prilavex.peiyin.intent.action";
	
	/**
	 * Most action strings are PACKAGE_NAME plus a suffix, so they are unique to this package;
	 * ACTION_WX_PAY_RESULT is a bare string without that prefix.
	 */
	public static final String ACTION_FORCE_LOGIN_JUSTALK = PACKAGE_NAME + ".action.loginJustalk";	
	public static final String ACTION_WX_PAY_RESULT = "action_wx_pay_result";
	public static final String ACTION_END_CALL_FLOAT_WINDOW = PACKAGE_NAME + ".END_CALL_FLOAT_WINDOW";
	// 悬浮窗口关闭
	public static final String ACTION_CLOASE_FLOAT_WINDOW = PACKAGE_NAME + ".action.CLOASE_FLOAT_WINDOW";
	public static final String ACTION_NETWORK_CONNECTED = PACKAGE_NAME + ".action.network_connected";
	public static final String ACTION_NETWORK_DISCONNECTED = PACKAGE_NAME + ".action.network_disconnected";

	public static final String WX_PAY_RESULT = "wx_pay_result";
	
	/**
	 * These keys name extras describing the chat peer, so the sender and reader of an intent must
	 * use the same constant.
	 */
	public static final String KEY_CHAT_PEER_NICKNAME = "chat_pear_nickname";
	public static final String KEY_CHAT_PEER_AVATAR = "chat_pear_avatar";
	public static final String KEY_CHAT_PEER_UID = "chat_pear_uid";
	public static final String KEY_CHAT_PEER_IS_TEACHER = "chat_pear_is_teacher";
	public static final String KEY_CHAT_JUSTALK_ID = "chat_pear_justalkid";
	public static final String KEY_CHAT_UC_ID = "chat_pear_ucid";
	public static final String KEY_BONUS_CAN_WITHDRAW = "key_bonus_can_withdraw";

	public static final String TEACHER_TYPE_ID = "match_teacher_type";

	/**
	 * Share codes run from 1 to 5 and login codes from 1 to 3, so the same number appears in both
	 * sets; a value only has meaning together with the set it came from.
	 */
	public static final int KEY_THIRD_SHARE_WEIBO = 1;
	public static final int KEY_THIRD_SHARE_WECHAT = 2;
	public static final int KEY_THIRD_SHARE_WECHAT_ZONE = 3;
	public static final int KEY_THIRD_SHARE_QQ = 4;
	public static final int KEY_THIRD_SHARE_QZONE = 5;

	public static final int KEY_THIRD_LOGIN_WEIBO = 1;
	public static final int KEY_THIRD_LOGIN_WECHAT = 2;
	public static final int KEY_THIRD_LOGIN_QQ = 3;

    //分享参数
	public static final String SHARE_TITLE = "外教在身边，一键聊聊天" ;
	public static final String SHARE_URL = "http://share.example/index.php?m=&c=index&a=student_pc" ;
	public static final String SHARE_TEXT = "国内首款真人外教一对一移动视频软件，练口语其实很简单。" ;
	public static final String SHARE_NOTICE = "新用户下载并注册，输入邀请码后即可获得通话奖励。新用户与外教听话后，分享者也将获得通话奖励。";
}
