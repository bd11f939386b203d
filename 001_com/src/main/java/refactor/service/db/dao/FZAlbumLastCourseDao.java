/*
 * Keeps one last-course row per user and album. saveLastCourse looks up the existing row with
 * findByUidAndAlbum and reuses its id, so FZBaseDao.save updates that row instead of adding
 * another. The ORMLite DAO is fetched from FZSqliteOpenHelper on first use and cached.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.db.bean.FZAlbumLastCourse;

public class FZAlbumLastCourseDao extends FZBaseDao<FZAlbumLastCourse> {
    private static FZAlbumLastCourseDao instance;
    private Dao<FZAlbumLastCourse, String> dao2;

    private FZAlbumLastCourseDao() {

    }

    /**
     * Creates the instance on first call and keeps it in a static field.
     */
    public static FZAlbumLastCourseDao getInstance() {
        if (instance == null) {
            instance = new FZAlbumLastCourseDao();
        }
        return instance;
    }

    /*存在的时候替换*/
    public boolean saveLastCourse(FZAlbumLastCourse lastCourse) {
        FZAlbumLastCourse last = findByUidAndAlbum(lastCourse.uid, lastCourse.albumId);
        if (last != null) {
            lastCourse.id = last.id;
        }
        return save(lastCourse);
    }

    @Override
    public String getTableName() {
        return FZAlbumLastCourse.TABLE_NAME;
    }

    @Override
    public Dao getTableDao() throws SQLException {
        if (dao2 == null) {
            dao2 = FZSqliteOpenHelper.getInstance().getDao(FZAlbumLastCourse.class);
        }
        return dao2;
    }

    /**
     * Matches both uid and album id and returns the first row. null means either no row or a query
     * failure, and saveLastCourse treats both as a new record.
     */
    public FZAlbumLastCourse findByUidAndAlbum(String uid, String albumId) {
        FZAlbumLastCourse albumLastCourse = null;
        try {
            albumLastCourse = (FZAlbumLastCourse) getTableDao().queryBuilder().where()
                    .eq(FZAlbumLastCourse.COLUMN_UID, uid).and()
                    .eq(FZAlbumLastCourse.COLUMN_ALBUM_ID, albumId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return albumLastCourse;
    }
}
