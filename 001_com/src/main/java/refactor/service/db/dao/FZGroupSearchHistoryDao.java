/*
 * Stores group search keywords with their search time and reads back the newest ones. saveHistory
 * reuses the id of a row with the same keyword, so FZBaseDao.save updates its time instead of
 * adding a duplicate. findRecent sorts by search time, newest first, with a limit, and clear
 * empties the table through clearTable.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.db.bean.FZGroupSearchHistory;
import refactor.thirdParty.FZLog;

public class FZGroupSearchHistoryDao extends FZBaseDao<FZGroupSearchHistory> {
    private static FZGroupSearchHistoryDao instance;
    private Dao<FZGroupSearchHistory, Object> dao8;

    private FZGroupSearchHistoryDao() {

    }

    public static FZGroupSearchHistoryDao getInstance() {
        if (instance == null) {
            instance = new FZGroupSearchHistoryDao();
        }
        return instance;
    }

    public boolean saveHistory(FZGroupSearchHistory searchHistory) {
        FZGroupSearchHistory history = findBySearchKey(searchHistory.searchKey);
        if (history != null) {
            searchHistory.id = history.id;
        }
        return save(searchHistory);
    }

    @Override
    public String getTableName() {
        return FZGroupSearchHistory.TABLE_NAME;
    }

    @Override
    public Dao<FZGroupSearchHistory, Object> getTableDao() throws SQLException {
        if (dao8 == null) {
            dao8 = FZSqliteOpenHelper.getInstance().getDao(FZGroupSearchHistory.class);
        }
        return dao8;
    }

    public void clear() {
        // The boolean from clearTable is dropped, so a failed clear shows only in the log.
        clearTable();
    }

    /**
     * Exact match on the keyword; returns null when it is absent or when a logged failure occurs.
     */
    public FZGroupSearchHistory findBySearchKey(String key) {
        FZGroupSearchHistory history = null;
        try {
            history = getTableDao().queryBuilder().where()
                    .eq(FZGroupSearchHistory.COLUMN_SEARCH_KEY, key).queryForFirst();
        } catch (SQLException e) {
            FZLog.logError(FZGroupSearchHistoryDao.class.getSimpleName(), "findOne-error: " + e.getMessage());
        }
        return history;
    }

    /**
     * orderBy with false sorts newest first. Example: with 15 stored keywords and count 10, the 10
     * most recently searched come back. null is returned if the query throws.
     */
    public List<FZGroupSearchHistory> findRecent(long count) {
        List<FZGroupSearchHistory> list = null;
        try {
            list = getTableDao().queryBuilder()
                    .limit(Long.valueOf(count)).orderBy(FZGroupSearchHistory.COLUMN_SEARCH_TIME, false)
                    .query();
        } catch (SQLException e) {
            FZLog.logError(FZGroupSearchHistoryDao.class.getSimpleName(), "findAll-error: " + e.getMessage());
        }
        return list;
    }

}
