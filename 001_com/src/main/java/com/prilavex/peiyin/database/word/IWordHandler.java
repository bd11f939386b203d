/*
 * Defines the storage contract for Word records scoped by a user id: batch and single writes,
 * deletions, and lookups filtered by upload status or word name. The DbUtils handle that
 * implementers use is injected through a setter, not a constructor.
 */
package com.prilavex.peiyin.database.word;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IWordHandler {

	public boolean deleteWordList(List<Word> list);

	public boolean saveOrUpdateWordList(List<Word> list);
	
	public boolean saveOrUpdateWord(Word word);
	
	public boolean deleteByWordName(String userId, String wordName);
	
	public List<Word> findAllWordListById(String userId);
	
	public List<Word> findAllWordListByUploadStatu(String userId, String uploadStatu);
	
	public List<Word> findAllWordListByWordName(String userId, String wordName);
	
	void setDbUtils(DbUtils dbUtils);
}
