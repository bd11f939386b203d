/*
 * Singleton access to the FZSearchHistory table, whose entries carry a search_key, a numeric
 * search_type and a search_time. saveOrUpdate and removeByKey go through findByKey, so a key
 * matches whatever its type. The helpers without a type argument, clearAll and findRecent, fix the
 * type at 0. SQL failures are logged rather than thrown, and the queries then return null.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import refactor.business.main.model.bean.FZSearchHistory;
import refactor.service.db.FZSqliteOpenHelper;
import refactor.thirdParty.FZLog;

public class FZSearchHistoryDao extends FZBaseDao<FZSearchHistory> {

    private static FZSearchHistoryDao instance;
    private Dao<FZSearchHistory, Object> dao;

    private FZSearchHistoryDao() {
    }

    public static FZSearchHistoryDao getInstance() {
        if (instance == null) {
            instance = new FZSearchHistoryDao();
        }
        return instance;
    }

    /**
     * The id of an existing row with the same search_key is copied onto entity before save; this
     * match ignores search_type.
     */
    public boolean saveOrUpdate(FZSearchHistory entity) {
        FZSearchHistory old = findByKey(entity.searchKey);
        if (old != null){
            entity.id = old.id;
        }
        return save(entity);
    }

    @Override
    public Dao<FZSearchHistory, Object> getTableDao() throws SQLException {
        if (dao == null){
            dao = FZSqliteOpenHelper.getInstance().getDao(FZSearchHistory.class);
        }
        return dao;
    }

    @Override
    public String getTableName() {
        return "FZSearchHistory";
    }

    /**
     * 清空指定类型的搜索历史
     */
    public void clearHistory(int type){
        try {
            // This loads every row of the given type and deletes that collection, so an empty
            // result leaves the table unchanged.
            getTableDao().delete(getTableDao().queryForEq("search_type", type));
        } catch (SQLException e) {
            FZLog.logError(FZSearchHistoryDao.class.getSimpleName(), "claerHistory-error: " + e.getMessage());
        }
    }

    /**
     * 清空类型为0的搜索历史
     */
    public void clearAll(){
        clearHistory(0);
    }

    /**
     * 搜索最近关键词
     */
    public List<FZSearchHistory> findRecent(long count){
        return findRecentByType(0, count);
    }

    /**
     * 搜索与关键词相同的搜索历史
     */
    public FZSearchHistory findByKey(String key){
        FZSearchHistory history = null;
        try {
            history = getTableDao().queryBuilder().where().eq("search_key",key).queryForFirst();
        } catch (SQLException e) {
            FZLog.logError(FZSearchHistoryDao.class.getSimpleName(), "findOne-error: " + e.getMessage());
        }
        return history;
    }



    public List<FZSearchHistory> findRecentByType(int type, long count) {
        List<FZSearchHistory> recent = null;
        try {
            // Rows are filtered by type, ordered by search_time descending (false means not
            // ascending) and cut to count rows. For example, type 0 with count 10 gives the ten
            // newest type-0 entries.
            recent = getTableDao().queryBuilder().limit(count).orderBy("search_time", false).
                    where().eq("search_type", type).query();
        } catch (SQLException e) {
            FZLog.logError(FZSearchHistoryDao.class.getSimpleName(), "findAll-error: " + e.getMessage());
        }
        return recent;
    }


    public boolean removeByKey(String key){
        FZSearchHistory old = findByKey(key);
        // delete runs only when a row with this key was found; otherwise the result is false.
        return old != null && delete(old);
    }
}
