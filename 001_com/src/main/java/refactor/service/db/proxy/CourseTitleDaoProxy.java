/*
 * Adapts the storage module's course-title interface onto the FZCourseTitleDao singleton by
 * converting between DbCourseTitle and FZCourseTitle. Reads look up FZCourseTitle records by user
 * id and map each one to a DbCourseTitle. Writes map the other way and pass the whole list to
 * saveTitles in a single call. Null elements are dropped in both directions, so the returned and
 * saved lists hold only converted entries.
 */
package refactor.service.db.proxy;

import android.support.annotation.Nullable;

import com.fz.lib.utils.FZUtils;
import com.fz.module.storage.courseTitle.DbCourseTitle;
import com.fz.module.storage.courseTitle.ICourseTitleDao;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZCourseTitle;
import refactor.service.db.dao.FZCourseTitleDao;

public class CourseTitleDaoProxy implements ICourseTitleDao {

    @Override
    public List<DbCourseTitle> getCourseTitles(String userId) {
        List<DbCourseTitle> dbCourseTitles = new ArrayList<>();
        // A null result from searchByKey leaves the list empty, so callers get an empty list and
        // never null.
        List<FZCourseTitle> titles = FZCourseTitleDao.getInstance().searchByKey(userId);
        if (titles != null) {
            for (FZCourseTitle title : titles) {
                DbCourseTitle courseTitle = toDbCourseTitle(title);
                if (courseTitle != null) {
                    dbCourseTitles.add(courseTitle);
                }
            }
        }
        return dbCourseTitles;
    }

    @Override
    public void saveCourseTitles(List<DbCourseTitle> dbCourseTitles) {
        // A null or empty input makes no call to the DAO; if every element is null, an empty list
        // is still passed to saveTitles.
        if (FZUtils.isNotEmpty(dbCourseTitles)) {
            List<FZCourseTitle> FZTitles = new ArrayList<>();
            for (DbCourseTitle title : dbCourseTitles) {
                FZCourseTitle courseTitle = toFZCourseTitle(title);
                if (courseTitle != null) {
                    FZTitles.add(courseTitle);
                }
            }
            FZCourseTitleDao.getInstance().saveTitles(FZTitles);
        }
    }

    @Nullable
    private DbCourseTitle toDbCourseTitle(FZCourseTitle title) {
        if (title != null) {
            // The cast narrows id to int to fit the DbCourseTitle constructor; toFZCourseTitle
            // writes getId back into id.
            return new DbCourseTitle((int)title.id, title.title);
        }
        return null;
    }

    @Nullable
    private FZCourseTitle toFZCourseTitle(DbCourseTitle title) {
        if (title == null) {
            return null;
        }
        // Only id and title are copied; every other field of the new FZCourseTitle keeps its
        // default value.
        FZCourseTitle fzTitle = new FZCourseTitle();
        fzTitle.id = title.getId();
        fzTitle.title = title.getTitle();
        return fzTitle;
    }
}
