package com.fz.module.storage.searchHistory;

/**
 * One stored search: its type, when it was made and the key searched for.
 */
public class DbSearchHistory {
    private long id;
    private int searchType;
    private long searchTime;
    private String searchKey;

    public DbSearchHistory(long id, int searchType, long searchTime, String searchKey) {
        this.id = id;
        this.searchType = searchType;
        this.searchTime = searchTime;
        this.searchKey = searchKey;
    }

    public int getSearchType() {
        return searchType;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
