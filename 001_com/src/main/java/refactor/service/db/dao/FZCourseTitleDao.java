/*
 * Stores course titles and searches them by substring. saveTitle writes one title with
 * createOrUpdate, saveTitles inserts a whole collection with create, and searchByKey runs a LIKE
 * query on the title column. Null input gives false, and SQL failures are logged and reported as
 * false or a null list.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import refactor.business.main.model.bean.FZCourseTitle;
import refactor.service.db.FZSqliteOpenHelper;
import refactor.thirdParty.FZLog;

public class FZCourseTitleDao extends FZBaseDao<FZCourseTitle> {
    private static FZCourseTitleDao instance;
    private Dao<FZCourseTitle, Object> dao5;

    private FZCourseTitleDao() {

    }

    public static FZCourseTitleDao getInstance() {
        if (instance == null) {
            instance = new FZCourseTitleDao();
        }
        return instance;
    }

    @Override
    public String getTableName() {
        return "FZCourseTitle";
    }

    @Override
    public Dao<FZCourseTitle, Object> getTableDao() throws SQLException {
        if (dao5 == null) {
            dao5 = FZSqliteOpenHelper.getInstance().getDao(FZCourseTitle.class);
        }
        return dao5;
    }


    public boolean saveTitle(FZCourseTitle title) {
        if (title == null) {
            return false;
        }
        try {
            // Unlike FZBaseDao.save, this ignores the changed-line count, so true only means no
            // exception was thrown.
            getTableDao().createOrUpdate(title);
        } catch (SQLException e) {
            FZLog.logError(FZCourseTitleDao.class.getSimpleName(), "insertCourseTitle-error: " + e.getMessage());
            return false;
        }
        return true;
    }

    public boolean saveTitles(Collection<FZCourseTitle> titles) {
        if (titles == null) {
            return false;
        }
        try {
            // Every title goes through create, which inserts rather than updates, in contrast to
            // saveTitle.
            getTableDao().create(titles);
        } catch (SQLException e) {
            FZLog.logError(FZCourseTitleDao.class.getSimpleName(), "insertCourseTitle-error: " + e.getMessage());
            return false;
        }
        return true;
    }

    public List<FZCourseTitle> searchByKey(String key) {
        List<FZCourseTitle> list = null;
        try {
            // The key is wrapped as %key%, so any title containing it matches. A % or _ inside the
            // key acts as a LIKE wildcard, and a null key becomes the text null.
            list = getTableDao().queryBuilder().where().like("title", "%" + key + "%").query();
        } catch (SQLException e) {
            FZLog.logError(FZCourseTitleDao.class.getSimpleName(), "queryByKey-error: " + e.getMessage());
        }
        return list;
    }

}
