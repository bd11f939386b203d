/*
 * Singleton access to FreeDubRecord rows, each identified by a uid and course_id pair.
 * saveOrUpdate and removeRecord both find the row with findByCourseAndUid. SQLExceptions are
 * printed and turned into null results. The table name reported by getTableName is
 * "FreeDubRecordDao".
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.db.bean.FreeDubRecord;

public class FreeDubRecordDao extends FZBaseDao<FreeDubRecord> {

    private static FreeDubRecordDao instance;
    private Dao<FreeDubRecord, Object> dao;

    private FreeDubRecordDao() {
    }

    public static FreeDubRecordDao getInstance() {
        if (instance == null) {
            instance = new FreeDubRecordDao();
        }
        return instance;
    }


    /**
     * The id of the row with the same uid and course_id is copied onto entity before save; with no
     * match, entity's id stays as given.
     */
    public boolean saveOrUpdate(FreeDubRecord entity) {
        FreeDubRecord old = findByCourseAndUid(entity.courseId, entity.uid);
        if (old != null){
            entity.id = old.id;
        }
        return save(entity);
    }

    @Override
    public Dao<FreeDubRecord, Object> getTableDao() throws SQLException {
        if (dao == null){
            dao = FZSqliteOpenHelper.getInstance().getDao(FreeDubRecord.class);
        }
        return dao;
    }

    public List<FreeDubRecord> findByUid(String uid){
        try {
            // This returns every record for this uid, or null (not an empty list) when the query
            // throws.
            return getTableDao().queryBuilder().where().eq("uid", uid).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public FreeDubRecord findByCourseAndUid(String courseId, String uid){
        FreeDubRecord remark = null;
        try {
            remark = getTableDao().queryBuilder().where().eq("uid", uid).
                    and().eq("course_id", courseId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return remark;
    }

    public boolean removeRecord(String courseId, String uid){
        FreeDubRecord remark = findByCourseAndUid(courseId, uid);
        return remark != null && delete(remark);
    }

    @Override
    public String getTableName() {
        return "FreeDubRecordDao";
    }
}
