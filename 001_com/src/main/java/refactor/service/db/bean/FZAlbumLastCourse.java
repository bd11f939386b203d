/*
 * Maps one row of the AlbumLastCourse table, recording per user and album the last studied course
 * and an int position. It saves, removes and changes itself through the create, delete and update
 * inherited from FZDBBaseModel.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/*专辑最近一次学习的课程*/
@DatabaseTable(tableName = FZAlbumLastCourse.TABLE_NAME)
public class FZAlbumLastCourse extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "AlbumLastCourse";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_ALBUM_ID = "album_id";
    public static final String COLUMN_COURSE_ID = "course_id";
    public static final String COLUMN_POSITION = "position";
    @DatabaseField(columnName = COLUMN_UID)
    public String uid;
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = COLUMN_ALBUM_ID)
    public String albumId;
    @DatabaseField(columnName = COLUMN_COURSE_ID)
    public String courseId;
    @DatabaseField(columnName = COLUMN_POSITION)
    public int position;

    /**
     * ORMLite builds rows read from the table through this no-argument constructor.
     */
    FZAlbumLastCourse() {
    }

    /**
     * The arguments come album first, then uid, which differs from the field order; id stays 0
     * until the database generates it.
     */
    public FZAlbumLastCourse(String albumId, String uid, String courseId, int position) {
        this.uid = uid;
        this.albumId = albumId;
        this.courseId = courseId;
        this.position = position;
    }

}
