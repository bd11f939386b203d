/*
 * Declares the conversation store. Lookups and updates take a conversation id; list and unread
 * totals take an account. ContactorHandler implements it.
 */
package com.prilavex.peiyin.database.contactor;

import com.lidroid.xutils.DbUtils;

import java.util.List;

/**
 * Storage of the conversation list. contactorId names one conversation, userId an account.
 */
public interface IContactorHandler {
	public void setDbUtils(DbUtils dbUtils);
	public void clearContactor(String contactorId);
	public void updateContactorState(String contactorId, int state);
	public void updateContactorUnreadCount(String contactorId, int count);
	public void deleteContactor(String contactorId);
	public void saveOrUpdateContactor(Contactor contactor);
	public void saveOrUpdateContactorList(List<Contactor> list);
	public Contactor findContactor(String contactorId);
	public List<Contactor> findContactorList(String userId);
	/**
	 * In ContactorHandler, both unread methods return 0 rather than failing when nothing is
	 * stored.
	 */
	public int getUnreadCount(String contactorId);
	public int getAllUnreadCount(String userId);
}
