/*
 * Singleton access to the fzusermodel table of FZUser rows. Writes go through ORMLite
 * createOrUpdate, so saveUser and upsertUser behave the same. clearUsers empties the table with
 * raw SQL that names the same table getTableName returns. The read and write methods catch any
 * exception, log it, and report failure as false or null.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import refactor.business.login.model.FZUser;
import refactor.service.db.FZSqliteOpenHelper;
import refactor.thirdParty.FZLog;

public class FZUserDao extends FZBaseDao {

    private static FZUserDao instance;
    private Dao<FZUser, String> dao;

    private FZUserDao() {
    }

    public static FZUserDao getInstance() {
        if (instance == null) {
            instance = new FZUserDao();
        }
        return instance;
    }

    public boolean saveUser(FZUser user) {
        try {
            // createOrUpdate inserts when no row has the user's id and updates the existing row
            // otherwise.
            getTableDao().createOrUpdate(user);
            return true;
        } catch (Exception e) {
            FZLog.logError(FZUserDao.class.getSimpleName(), "saveUser-error: " + e.getMessage());
            return false;
        }
    }

    @Override
    public Dao getTableDao() throws SQLException {
        if (dao == null) {
            dao = FZSqliteOpenHelper.getInstance().getDao(FZUser.class);
        }
        return dao;
    }

    public boolean clearUsers() {
        try {
            // The raw statement removes every row but keeps the table itself.
            getTableDao().executeRaw("delete from fzusermodel");
            return true;
        } catch (Exception e) {
            FZLog.logError(FZUserDao.class.getSimpleName(), "clearUsers-error: " + e.getMessage());
            return false;
        }
    }

    /**
     * This returns the first row in queryForAll order whose uid is positive, skipping rows with
     * uid 0 or below. null means that no row qualified or that the query failed.
     */
    public FZUser findCurrentUser() {
        try {
            List<FZUser> remarks = getTableDao().queryForAll();
            if (remarks != null && remarks.size() > 0) {
                for (FZUser fzUser : remarks) {
                    if (fzUser.uid > 0) {
                        return fzUser;
                    }
                }
            }
        } catch (Exception e) {
            FZLog.logError(FZUserDao.class.getSimpleName(), "queryUser-error: " + e.getMessage());
        }
        return null;
    }

    /**
     * 插入或者覆盖user
     */
    public boolean upsertUser(FZUser user) {
        try {
            getTableDao().createOrUpdate(user);
            return true;
        } catch (Exception e) {
            FZLog.logError(FZUserDao.class.getSimpleName(), "saveUser-error: " + e.getMessage());
            return false;
        }
    }

    @Override
    public String getTableName() {
        return "fzusermodel";
    }


}
