/*
 * Gives FZBaseDao an ORMLite DAO for FZAbcOrder rows keyed by a String. The DAO is fetched from
 * FZSqliteOpenHelper on the first getDao call and reused afterwards. getTableDao hands back the
 * same DAO, and getTableName hands back the row class's table name.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.service.db.FZSqliteOpenHelper;
import refactor.thirdParty.sylaNix.FZAbcOrder;

/**
 * Singleton DAO for AbcTime pay orders, keyed by order number.
 */
public class FZAbcOrderDao extends FZBaseDao<FZAbcOrder> {

    private static FZAbcOrderDao instance;
    private Dao<FZAbcOrder, String> dao;

    private FZAbcOrderDao() {
    }

    public static FZAbcOrderDao getInstance() {
        if (instance == null) {
            instance = new FZAbcOrderDao();
        }
        return instance;
    }

    public Dao<FZAbcOrder, String> getDao() throws SQLException {
        // A failed lookup throws SQLException and leaves dao null, so the next call tries again.
        if (dao == null) {
            dao = FZSqliteOpenHelper.getInstance().getDao(FZAbcOrder.class);
        }
        return dao;
    }

    @Override
    public Dao getTableDao() throws SQLException {
        return getDao();
    }

    @Override
    public String getTableName() {
        return FZAbcOrder.TAB_NAME;
    }
}
