/*
 * Singleton access to the videohistory table of FZVideoHistory rows that offers only its two
 * overrides: the table name and an ORMLite Dao fetched from FZSqliteOpenHelper.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.business.recordCourse.model.bean.FZVideoHistory;
import refactor.service.db.FZSqliteOpenHelper;

public class FZVideoHistoryDao extends FZBaseDao<FZVideoHistory> {


    /**
     * 单例对象
     */
    private static FZVideoHistoryDao instance;
    /**
     * ormlite核心接口
     *
     */
    private Dao<FZVideoHistory, Object> dao;

    private FZVideoHistoryDao() {
    }

    public static FZVideoHistoryDao getInstance() {
        if (instance == null) {
            instance = new FZVideoHistoryDao();
        }
        return instance;
    }

    @Override
    public Dao<FZVideoHistory, Object> getTableDao() throws SQLException {
        // The Dao is fetched once; later calls return the cached one without going back to the
        // helper.
        if (dao == null) {
            dao = FZSqliteOpenHelper.getInstance().getDao(FZVideoHistory.class);
        }
        return dao;
    }

    @Override
    public String getTableName() {
        return "videohistory";
    }
}
