/*
 * Reads and writes Word rows through an xUtils DbUtils. The constructor makes sure the word table
 * exists. Save and delete calls return false when there is no database or the library throws, and
 * true otherwise. The three lookups build a Selector filtered by user id and run it through
 * findAll, which returns null rather than a list when there is no database or a DbException
 * occurs.
 */
package com.prilavex.peiyin.database.word;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class WordHandler implements IWordHandler {
	private static final String TAG = "WordHandler";
	private DbUtils mDbUtils;

	public WordHandler(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
		try {
			// A failure here is only printed, so construction always completes with the given
			// DbUtils kept.
			mDbUtils.createTableIfNotExist(Word.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}

	@Override
	public boolean deleteWordList(List<Word> list) {
		if (mDbUtils == null) {
			return false;
		}
		try {
			mDbUtils.deleteAll(list);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean saveOrUpdateWordList(List<Word> list) {
		// An empty or null list returns false, the same as a failed write, so callers cannot tell
		// the two apart.
		if (mDbUtils == null || list == null || list.isEmpty()) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdateAll(list);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean saveOrUpdateWord(Word word) {
		if (mDbUtils == null || word == null) {
			return false;
		}
		try {
			mDbUtils.saveOrUpdate(word);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean deleteByWordName(String userId, String wordName) {
		if (mDbUtils == null) {
			return false;
		}
		try {
			// Matches on both user and word, so the same word saved by another user is kept.
			mDbUtils.delete(Word.class, WhereBuilder.b("uid", "=", userId).and("word", "=", wordName));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public List<Word> findAllWordListById(String userId) {
		return findAll(Selector.from(Word.class).where("uid", "=", userId));
	}

	@Override
	public List<Word> findAllWordListByUploadStatu(String userId, String uploadStatu) {
		// The status is compared as given; per Word's flag, "1" selects words already on the
		// server.
		return findAll(Selector.from(Word.class).where("uid", "=", userId).and("uploaded", "=", uploadStatu));
	}

	@Override
	public List<Word> findAllWordListByWordName(String userId, String wordName) {
		return findAll(Selector.from(Word.class).where("uid", "=", userId).and("word", "=", wordName));
	}

	/**
	 * Shared by the three lookups; callers must handle null as well as an empty list.
	 */
	private List<Word> findAll(Selector selector) {
		if (mDbUtils == null) {
			return null;
		}
		try {
			return mDbUtils.findAll(selector);
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}
}
