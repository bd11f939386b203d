/*
 * Singleton access to the FZRemark table, where each remark is found by a pair of ids.
 * saveOrUpdate, removeRemark and getRemarkName all look rows up through findRemark. getRemarkName
 * fills the first id with the logged-in user's uid, so names resolve for the current user and
 * otherwise fall back to the caller's original name.
 */
package refactor.service.db.dao;

import com.fz.lib.utils.FZUtils;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.common.login.FZLoginManager;
import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.db.bean.FZRemark;

public class FZRemarkDao extends FZBaseDao<FZRemark> {

    private static FZRemarkDao instance;
    private Dao<FZRemark, String> dao;

    private FZRemarkDao() {
    }

    public static FZRemarkDao getInstance() {
        if (instance == null) {
            instance = new FZRemarkDao();
        }
        return instance;
    }

    public boolean saveOrUpdate(FZRemark entity) {
        FZRemark old = findRemark(entity.userId, entity.uid);
        if (old != null){
            entity.id = old.id;
        }
        return save(entity);
    }

    @Override
    public Dao getTableDao() throws SQLException {
        if (dao == null){
            dao = FZSqliteOpenHelper.getInstance().getDao(FZRemark.class);
        }
        return dao;
    }

    @Override
    public String getTableName() {
        return "FZRemark";
    }

    public String getRemarkName(String uid, String originalName){
        FZRemark remark = findRemark(FZLoginManager.getInstance().getUser().uid + "", uid);
        return remark != null ? remark.remarkName : originalName;
    }

    public boolean removeRemark(String uid, String userId){
        FZRemark remark = findRemark(uid, userId);
        if (remark != null){
            return delete(remark);
        }
        return false;
    }


    /**
     * The first argument is matched against the user_id column and the second against the uid
     * column. If either argument is null or empty, this returns null without querying, and an
     * SQLException is printed and also yields null.
     */
    public FZRemark findRemark(String uid, String userId){
        if (FZUtils.isNullOrEmpty(uid) || FZUtils.isNullOrEmpty(userId)){
            return null;
        }
        FZRemark remark = null;
        try {
            remark = (FZRemark) getTableDao().queryBuilder().where().eq("uid", userId).
                    and().eq("user_id", uid).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return remark;
    }

    /**
     * The int id is turned into text and used as the other user's uid, so 42 becomes "42" before
     * the lookup.
     */
    public String getRemarkNameById(int id, String originalName) {
        return getRemarkName(id + "", originalName);
    }
}
