/*
 * DAO for FZAudioHistory that adds nothing to the FZBaseDao save, delete, update, lookup and clear
 * operations. It supplies only a cached ORMLite DAO and the table name.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.business.audioPlay.FZAudioHistory;
import refactor.service.db.FZSqliteOpenHelper;

public class FZAudioHistoryDao extends FZBaseDao<FZAudioHistory> {
    private static FZAudioHistoryDao instance;
    private Dao<FZAudioHistory, Object> dao3;

    private FZAudioHistoryDao() {

    }

    public static FZAudioHistoryDao getInstance() {
        if (instance == null) {
            instance = new FZAudioHistoryDao();
        }
        return instance;
    }

    @Override
    public String getTableName() {
        // clearTable builds its raw delete from this name, so it has to match the table
        // FZAudioHistory is stored in.
        return "audiohistory";
    }

    @Override
    public Dao<FZAudioHistory, Object> getTableDao() throws SQLException {
        if (dao3 == null) {
            dao3 = FZSqliteOpenHelper.getInstance().getDao(FZAudioHistory.class);
        }
        return dao3;
    }

}
