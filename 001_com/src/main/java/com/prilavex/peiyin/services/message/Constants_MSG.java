/*
 * Gathers string constants shared across the messaging code: commands for audio recording, live
 * sessions and talks, keys for stored or passed data, and broadcast action names for chat, room,
 * notification and network events. The class holds only these values and has no methods or state,
 * so each constant is just a fixed string that must be matched exactly.
 */
package com.prilavex.peiyin.services.message;

public class Constants_MSG {
    /**
     * Recording commands; each value is a distinct lowercase string, so a handler can tell them
     * apart with string equality or a string switch.
     */
    public final static String PAUSE_RECORD_ADUIO = "pause_record_audio";//暂停
	public final static String STOP_RECORD_ADUIO = "stop_record_audio";//停止
	public final static String START_RECORD_ADUIO = "start_record_audio";//开始录制
	public final static String RESUME_RECORD_ADUIO = "resume_record_audio";//继续录制
    
	public final static String KEY_CHAT_MESSAGE="chat_message_key";//用于保存消息
	
	/**
	 * Key names such as this one are plain lowercase strings, while the ACTION_ constants use a
	 * dotted package-style prefix that keeps them apart from other apps' broadcast actions.
	 */
	public final static String KEY_USER_LIST="user_list_key";
	//用于刷新视频上部分的页码
	public final static String CHANAGE_PAGE = "chanage_page";
	/**
	 * Room entry and exit commands, kept as short lowercase strings like the recording commands
	 * above.
	 */
	public final static String ENTER_ROOM="enter_room";
	public final static String LEAVE_ROOM="leave_room";
	//语音交友的请求类型，需要的参数请见参数类型
	public final static String KEY_AUDIO_REQ_TYPE= "key_audio_req_type";
	public final static String KEY_AUDIO_REQ_DATA="key_audio_req_data";
	public final static String KEY_FILE_PATH="file_path_key";
	public static final String ACTION_RECV_GROUP_MESSAGE_SHOW = "com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW";
	public static final String ACTION_SEND_GROUP_MESSAGE_SHOW = "com.prilavex.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW";
	public static final String ACTION_SEND_ROOM_MESSAGE_SHOW = "com.prilavex.peiyin.services.message.ACTION_SEND_GROUP_MESSAGE_SHOW";
	
	public static final String ACTION_SEND_USER_MESSAGE_SHOW = "com.prilavex.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW";
	public static final String ACTION_RECV_USER_MESSAGE_SHOW = "com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW";
	
	public static final String ACTION_NOTIFICATION_DATA = "com.prilavex.peiyin.services.message.ACTION_NOTIFICATION_DATA";
	/**
	 * Unlike most actions here, this value uses the receivers prefix instead of services.message,
	 * so any filter must copy the constant rather than build the name from the package.
	 */
	public static final String ACTION_ALL_NOTIFY_MESSAGE_SHOW = "com.prilavex.peiyin.receivers.ACTION_ALL_NOTIFY_MESSAGE_SHOW";
	 
	
	public static final String ACTION_RECV_USER_AUDIO_CHAT_MESSAGE_SHOW = "com.prilavex.peiyin.services.message.ACTION_RECV_USER_AUDIO_CHAT_MESSAGE_SHOW";

	public static final String ACTION_RECV_ROOM_MESSAGE_SHOW = "com.prilavex.peiyin.services.message.ACTION_RECV_ROOM_MESSAGE_SHOW";

	public static final String ACTION_ROOM_USER_LIST = "com.prilavex.peiyin.services.message.ACTION_ROOM_USER_LIST";
	
	public final static String KEY_PAGE_RESERVE="page_reserve_key";
	public final static String KEY_PAGE_INDEX="page_index_key";
	/**
	 * The value begins with a space, which is part of the key, so readers and writers must both
	 * use this constant instead of typing the text.
	 */
	public final static String KEY_TRANSFER_TYPE=" message_transfer_type";
	public static final String KEY_TALDELOR_USER = "user_info_key";
	
	public static final String ACTION_LOCAL_NOTIFY = "com.prilavex.peiyin.services.message.ACTION_LOCAL_NOTIFY";
	
	
	public static final String ACTION_RECV_GROUP_MESSAGE_OFFLIVE_SHOW = "com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_OFFLIVE_SHOW";
	public static final String ACTION_RECV_USER_MESSAGE_OFFLIVE_SHOW = "com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_OFFLIVE_SHOW";
	
	public static final String KEY_CHAT_GROUP = "key_chat_group";
	/**
	 * Unlike the lowercase keys around it, this value matches its constant name in capitals.
	 */
	public static final String OFFLIVE_MSG_COUNT = "OFFLIVE_MSG_COUNT";
	
	public static final String SENDER = "sender";
	public static final String RECEIVER = "receiver";
		
	public static final String FLOWER = "flowers";
	
	/**
	 * Shares the services prefix but not the message subpackage used by the other actions.
	 */
	public static final String ACTION_NETWORK_CONNECTION_CHANGE = "com.prilavex.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE";
	
	/**
	 * Live and talk commands, plain lowercase strings like the recording commands.
	 */
	public static final String START_LIVE = "start_live";
	public static final String STOP_TALK = "stop_talk";
	public static final String START_TALK = "start_talk";
	public static final String END_LIVE = "end_live";
	
	
	public static final String KEY_TYID = "tyid_key";//tiyin id
	
	
	
	//通知栏需要保存的数据
	//总的数量
	public static final String KEY_SYSTEM_TOTAL_COUNT = "key_system_total";
	/**
	 * Besides the total, each notification category has its own key; these and the message data
	 * and type keys below are plain strings.
	 */
	public static final String KEY_SYSTEM_SYSTEM = "key_system_system";
	public static final String KEY_SYSTEM_BESTSHOW = "key_system_bestshow";
	public static final String KEY_SYSTEM_OPERATE_PROCESS = "key_system_operate_process";
	public static final String KEY_SYSTEM_WAIT_PROCESS = "key_system_wait_proocess";
	
	public static final String KEY_SYSTEM_VISITOR = "key_system_visitor";
	public static final String KEY_SYSTEM_GUESTBOOK = "key_system_guestbook";
	public static final String KEY_SYSTEM_COMMENTS = "key_system_comments";
	public static final String KEY_SYSTEM_SUPPORTS = "key_system_supports";
	public static final String KEY_SYSTEM_FOLLOWS = "key_system_follows";
	
	
	public static final String KEY_SYSTEM_MESSAGE_DATA = "key_system_message_data";
	public static final String KEY_SYSTEM_MESSAGE_TYPE = "key_system_message_type";

	public static final String UPDATE_ALL_BLTN_NUM = "update_all_bltn_num";
	public static final String TALK_ROOM_ID = "talk_room_id";
	
	
	public static final String KEY_NOTIFY_TYPE = "nofity_type_key";

	public static final String KEY_FLOWER_COUNT = "flower_count_key";
	public static final String ACTION_ROOM_NOTIFY_SHOW = "com.prilavex.peiyin.services.message.ACTION_ROOM_NOTIFY_SHOW";
	
	/**
	 * Notification actions for system, operate-process and wait-process events, named to match the
	 * KEY_SYSTEM_ count keys above.
	 */
	public static final String SYSTEM_NOTIFICATION = "com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION";
	public static final String OPERATE_PROCESS_NOTIFICATION = "com.prilavex.peiyin.services.message.OPERATE_PROCESS_NOTIFICATION";
	public static final String WAIT_PROCESS_NOTIFICATION = "com.prilavex.peiyin.services.message.WAIT_PROCESS_NOTIFICATION";
	public static final String KEY_OPERATE_PROCESS_DATA = "KEY_OPERATE_PROCESS_DATA";

}
