package com.fz.module.storage.searchHistory;

import java.util.List;

/**
 * Storage of the search keys the user typed, per search type; the app supplies the implementation.
 */
public interface ISearchHistoryDao {

    void saveSearchHistory(DbSearchHistory history);

    void deleteSearchHistory(DbSearchHistory history);

    void clearSearchHistory();

    /** Null when the key was never searched with this type. */
    DbSearchHistory findSearchHistory(int searchType, String searchKey);

    /** At most count of the type's histories. */
    List<DbSearchHistory> getSearchHistories(int searchType, int count);
}
