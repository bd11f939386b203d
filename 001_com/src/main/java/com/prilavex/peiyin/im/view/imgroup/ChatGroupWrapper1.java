package com.prilavex.peiyin.im.view.imgroup;

import java.util.List;

/**
 * The user's group list as the server sends it (group/my_group_list): the conversations and the
 * counts of pending tasks. new_time is in seconds as received.
 */
public class ChatGroupWrapper1 {

	public int wait_nosee_num;
	public int wait_do_num;
	public long new_time;
	public List<GroupImConversation> lists;

}
