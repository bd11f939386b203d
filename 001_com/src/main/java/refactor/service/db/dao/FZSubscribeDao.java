/*
 * Singleton access to the fzsubscribe table that supplies only the table name and an ORMLite Dao
 * for FZSubscribe, fetched from FZSqliteOpenHelper on first use and cached in dao.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.service.db.FZSqliteOpenHelper;

public class FZSubscribeDao extends FZBaseDao<FZSubscribe> {

    private static FZSubscribeDao instance;

    private FZSubscribeDao(){}

    public static FZSubscribeDao getInstance() {
        if (instance == null) {
            instance = new FZSubscribeDao();
        }
        return instance;
    }

    @Override
    public Dao getTableDao() throws SQLException {
        if (dao == null) {
            dao = FZSqliteOpenHelper.getInstance().getDao(FZSubscribe.class);
        }
        return dao;
    }

    @Override
    public String getTableName() {
        return "fzsubscribe";
    }
}
