/*
 * Keeps one row per collation id in the FZCollation table. saveCollation and deleteByCollationId
 * both first find the row with findByCollationId. saveCollation reuses its id so FZBaseDao.save
 * updates instead of inserting; deleteByCollationId hands the found row to FZBaseDao.delete.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.db.bean.FZDownloadCollation;

public class FZDownloadCollationDao extends FZBaseDao<FZDownloadCollation> {
    private static FZDownloadCollationDao instance;
    private Dao<FZDownloadCollation, String> dao6;

    private FZDownloadCollationDao() {

    }

    public static FZDownloadCollationDao getInstance() {
        if (instance == null) {
            instance = new FZDownloadCollationDao();
        }
        return instance;
    }

    /*存在的时候替换*/
    public boolean saveCollation(FZDownloadCollation downloadCollation) {
        FZDownloadCollation collation = findByCollationId(downloadCollation.collationId);
        if (collation != null) {
            downloadCollation.id = collation.id;
        }
        return save(downloadCollation);
    }

    @Override
    public String getTableName() {
        return FZDownloadCollation.TABLE_NAME;
    }

    @Override
    public Dao getTableDao() throws SQLException {
        if (dao6 == null) {
            dao6 = FZSqliteOpenHelper.getInstance().getDao(FZDownloadCollation.class);
        }
        return dao6;
    }

    public boolean deleteByCollationId(String collationId) {
        FZDownloadCollation collation = findByCollationId(collationId);
        // Short-circuits: an unknown collation id, or a failed lookup, returns false without
        // calling delete.
        return collation != null && delete(collation);
    }

    /**
     * Returns the first matching row, or null when none exists or the query throws; the exception
     * is only printed.
     */
    public FZDownloadCollation findByCollationId(String collationId) {
        FZDownloadCollation collation = null;
        try {
            collation = (FZDownloadCollation) getTableDao().queryBuilder().where()
                    .eq(FZDownloadCollation.COLUMN_COLLATION_ID, collationId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return collation;
    }
}
