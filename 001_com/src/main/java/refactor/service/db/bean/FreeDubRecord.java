/*
 * Maps one row of the FreeDubRecordDao table, counting dubs per course and user. It does not
 * extend FZDBBaseModel, so it has no create, delete or update of its own.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "FreeDubRecordDao")
public class FreeDubRecord {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "course_id")
    public String courseId;
    @DatabaseField(columnName = "uid")
    public String uid;
    @DatabaseField(columnName = "dub_count")
    public int dubCount;

    FreeDubRecord() {

    }

    public FreeDubRecord(String courseId, String uid, int dubCount) {
        this.courseId = courseId;
        this.uid = uid;
        this.dubCount = dubCount;
    }
}
