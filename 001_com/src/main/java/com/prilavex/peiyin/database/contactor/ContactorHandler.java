/*
 * Stores the conversation list in an xUtils database. Each update reads the row through
 * findContactor, changes one field, and writes the whole row back through saveOrUpdateContactor.
 * An update for an id that is not stored is therefore dropped without notice. Database errors are
 * printed and become null, 0 or no action, and a null DbUtils makes every method do nothing.
 */
package com.prilavex.peiyin.database.contactor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ContactorHandler implements IContactorHandler {
	private static final String TAG = "ContactorHandler";
	private DbUtils mDbUtils;

	public ContactorHandler(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
		// If creating the table fails, the error is only printed and the handler is still built.
		try {
			mDbUtils.createTableIfNotExist(Contactor.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Later calls use the new DbUtils. Passing null turns every method into a no-op.
	 */
	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}

	// The conversation stays in the list without its last message and unread count.
	@Override
	public void clearContactor(String contactorId) {
		Contactor contactor = findContactor(contactorId);
		if (contactor != null) {
			contactor.setContent("");
			contactor.setUnreadCount(0);
			saveOrUpdateContactor(contactor);
		}
	}

	@Override
	public void updateContactorState(String contactorId, int state) {
		Contactor contactor = findContactor(contactorId);
		if (contactor != null) {
			contactor.setState(state);
			saveOrUpdateContactor(contactor);
		}
	}

	@Override
	public void updateContactorUnreadCount(String contactorId, int count) {
		// The stored count is replaced, not added to, so callers pass the new total.
		Contactor contactor = findContactor(contactorId);
		if (contactor != null) {
			contactor.setUnreadCount(count);
			saveOrUpdateContactor(contactor);
		}
	}

	@Override
	public void deleteContactor(String contactorId) {
		if (mDbUtils == null) {
			return;
		}
		try {
			mDbUtils.deleteById(Contactor.class, contactorId);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void saveOrUpdateContactor(Contactor contactor) {
		if (mDbUtils == null || contactor == null) {
			return;
		}
		try {
			mDbUtils.saveOrUpdate(contactor);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void saveOrUpdateContactorList(List<Contactor> list) {
		if (mDbUtils == null || list == null || list.isEmpty()) {
			return;
		}
		try {
			mDbUtils.saveOrUpdateAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Contactor findContactor(String contactorId) {
		// A null id returns null before any query runs.
		if (mDbUtils == null || contactorId == null) {
			return null;
		}
		try {
			return mDbUtils.findById(Contactor.class, contactorId);
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	// Newest conversation first.
	@Override
	public List<Contactor> findContactorList(String userId) {
		if (mDbUtils == null) {
			return null;
		}
		try {
			// Returns null, not an empty list, when the database is missing or the query fails.
			return mDbUtils.findAll(Selector.from(Contactor.class).where("accountName", "=", userId).orderBy("createTime", true));
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public int getUnreadCount(String contactorId) {
		// A conversation that is not stored counts as 0 unread.
		Contactor contactor = findContactor(contactorId);
		return contactor == null ? 0 : contactor.getUnreadCount();
	}

	@Override
	public int getAllUnreadCount(String userId) {
		// Adds up the unread counts of one account's rows. For example, rows with 2, 0 and 5
		// unread give 7. A failed query gives 0.
		List<Contactor> list = findContactorList(userId);
		int count = 0;
		if (list != null) {
			for (Contactor contactor : list) {
				count += contactor.getUnreadCount();
			}
		}
		return count;
	}
}
