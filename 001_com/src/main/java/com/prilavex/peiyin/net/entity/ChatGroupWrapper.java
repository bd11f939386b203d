/*
 * Plain holder for two int counters, a long and a ChatGroup list, which stays null until assigned.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.database.group.ChatGroup;

import java.util.List;

public class ChatGroupWrapper {
	
	public int wait_nosee_num;
	public int wait_do_num;
	public long new_time;
	public List<ChatGroup> lists;

}
