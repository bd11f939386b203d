/*
 * ORMLite-mapped row holding a title keyed by id, stored in the table named FZCourseTitle.
 */
package refactor.business.dub.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;
import refactor.service.db.bean.FZDBBaseModel;

@DatabaseTable(tableName = FZCourseTitle.TABLE_NAME)
public class FZCourseTitle extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "FZCourseTitle";

    public static final String COLUMN_TITLE = "title";

    /**
     * id = true makes this the primary key, so saving the same id again targets the same row.
     */
    @DatabaseField(id = true)
    public long id;

    @DatabaseField(columnName = COLUMN_TITLE)
    public String title;

    /**
     * ORMLite creates rows through this no-argument constructor.
     */
    FZCourseTitle() {}
}
