/*
 * Singleton access to the FZLocalContact table. The ORMLite Dao is fetched from FZSqliteOpenHelper
 * on first use and cached in dao. saveOrUpdate relies on findByMobile to reuse the id of a row
 * with the same mobile. Both finders log an SQLException and return null rather than throwing.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.db.bean.FZLocalContact;
import refactor.thirdParty.FZLog;

public class FZLocalContactDao extends FZBaseDao<FZLocalContact> {

    private static FZLocalContactDao instance;
    private Dao<FZLocalContact, Object> dao;

    private FZLocalContactDao() {
    }

    public static FZLocalContactDao getInstance() {
        if (instance == null) {
            instance = new FZLocalContactDao();
        }
        return instance;
    }

    /**
     * If a stored row has the same mobile, its id is copied onto entity before save; otherwise
     * entity keeps its own id.
     */
    public boolean saveOrUpdate(FZLocalContact entity) {
        FZLocalContact old = findByMobile(entity.mobile);
        if (old != null){
            entity.id = old.id;
        }
        return save(entity);
    }

    @Override
    public Dao<FZLocalContact, Object> getTableDao() throws SQLException {
        if (dao == null){
            dao = FZSqliteOpenHelper.getInstance().getDao(FZLocalContact.class);
        }
        return dao;
    }

    @Override
    public String getTableName() {
        return "FZLocalContact";
    }

    public void clearAll() {
        clearTable();
    }

    /**
     * 搜索所有本地通讯录
     */
    public List<FZLocalContact> findAll(){
        // This stays null when the query throws, so callers can tell a failed query (null) from an
        // empty table (empty list).
        List<FZLocalContact> remarks = null;
        try {
            remarks = getTableDao().queryBuilder().query();
        } catch (SQLException e) {
            FZLog.logError(FZLocalContactDao.class.getSimpleName(),
                    "findAll-error: " + e.getMessage());
        }
        return remarks;
    }

    /**
     * 搜索与手机号所对应的一条通讯录
     */
    public FZLocalContact findByMobile(String mobile){
        FZLocalContact contact = null;
        try {
            // queryForFirst returns null when no row has this mobile, which is the same result a
            // failed query gives.
            contact = getTableDao().queryBuilder().where().eq("mobile", mobile).queryForFirst();
        } catch (SQLException e) {
            FZLog.logError(FZLocalContactDao.class.getSimpleName(), "findOne-error: " + e.getMessage());
        }
        return contact;
    }
}
