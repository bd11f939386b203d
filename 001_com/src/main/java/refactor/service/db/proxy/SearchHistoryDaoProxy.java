/*
 * Adapts ISearchHistoryDao onto the FZSearchHistoryDao singleton, converting DbSearchHistory to
 * FZSearchHistory for writes and back again for reads. Saving goes through saveOrUpdate, deletion
 * removes by search key, and clearing delegates to clearAll. Reads either look up one entry by key
 * or fetch the most recent entries of a type, capped at count. A null input does nothing, and a
 * null lookup result comes back as null.
 */
package refactor.service.db.proxy;

import android.support.annotation.Nullable;

import com.fz.lib.utils.FZUtils;
import com.fz.module.storage.searchHistory.DbSearchHistory;
import com.fz.module.storage.searchHistory.ISearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZSearchHistory;
import refactor.service.db.dao.FZSearchHistoryDao;

public class SearchHistoryDaoProxy implements ISearchHistoryDao {

    @Override
    public void saveSearchHistory(DbSearchHistory history) {
        FZSearchHistory fzSearchHistory = toFZSearchHistory(history);
        if (fzSearchHistory != null) {
            FZSearchHistoryDao.getInstance().saveOrUpdate(fzSearchHistory);
        }
    }

    @Override
    public void deleteSearchHistory(DbSearchHistory history) {
        FZSearchHistoryDao.getInstance();
        FZSearchHistory fzSearchHistory = toFZSearchHistory(history);
        if (fzSearchHistory != null) {
            // Only the search key selects the record to remove; the passed history's time and type
            // play no part.
            FZSearchHistoryDao.getInstance().removeByKey(fzSearchHistory.searchKey);
        }
    }

    @Override
    public void clearSearchHistory() {
        FZSearchHistoryDao.getInstance().clearAll();
    }

    @Nullable
    @Override
    public DbSearchHistory findSearchHistory(int searchType, String searchKey) {
        // searchType is not used here: the lookup goes by key alone, and a null result from
        // findByKey is returned as null.
        return toDbSearchHistory(FZSearchHistoryDao.getInstance().findByKey(searchKey));
    }

    @Override
    public List<DbSearchHistory> getSearchHistories(int searchType, int count) {
        List<DbSearchHistory> list = new ArrayList<>();
        List<FZSearchHistory> fzSearchHistories = FZSearchHistoryDao.getInstance().findRecentByType(searchType, count);
        // A null or empty result from findRecentByType yields an empty list rather than null.
        if (FZUtils.isNotEmpty(fzSearchHistories)) {
            for (FZSearchHistory history : fzSearchHistories) {
                DbSearchHistory history1 = toDbSearchHistory(history);
                if (history1 != null) {
                    list.add(history1);
                }
            }
        }
        return list;
    }

    @Nullable
    private FZSearchHistory toFZSearchHistory(DbSearchHistory history) {
        if (history == null) {
            return null;
        }
        // The DbSearchHistory id is not passed on; only key, time and type reach the
        // FZSearchHistory.
        return new FZSearchHistory(history.getSearchKey(), history.getSearchTime(), history.getSearchType());
    }

    @Nullable
    private DbSearchHistory toDbSearchHistory(FZSearchHistory history) {
        if (history == null) {
            return null;
        }
        // The DbSearchHistory constructor takes id, type, time, key, which is a different order
        // from the FZSearchHistory constructor used above.
        return new DbSearchHistory(history.id, history.searchType, history.searchTime, history.searchKey);
    }
}
