/*
 * DAO for FZGuessLoveLocal that supplies only the table name and a lazily fetched, cached ORMLite
 * DAO, relying on FZBaseDao for every operation.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.business.dub.model.bean.FZGuessLoveLocal;
import refactor.service.db.FZSqliteOpenHelper;

public class FZGuessLoveDao extends FZBaseDao<FZGuessLoveLocal> {
    private static FZGuessLoveDao instance;
    private Dao<FZGuessLoveLocal, String> dao9;

    private FZGuessLoveDao() {

    }

    public static FZGuessLoveDao getInstance() {
        if (instance == null) {
            instance = new FZGuessLoveDao();
        }
        return instance;
    }

    @Override
    public String getTableName() {
        // clearTable's raw delete uses this name, so it must equal the table FZGuessLoveLocal maps
        // to.
        return "fzguesslove";
    }

    @Override
    public Dao getTableDao() throws SQLException {
        if (dao9 == null) {
            dao9 = FZSqliteOpenHelper.getInstance().getDao(FZGuessLoveLocal.class);
        }
        return dao9;
    }
}
