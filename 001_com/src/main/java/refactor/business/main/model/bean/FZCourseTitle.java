/*
 * ORMLite maps this class to the FZCourseTitle table, with id as the primary key and title stored
 * in the column named by COLUMN_TITLE.
 */
package refactor.business.main.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;
import refactor.service.db.bean.FZDBBaseModel;

/**
 * @description 课程和专辑标题的bean类
 */

@DatabaseTable(tableName = FZCourseTitle.TABLE_NAME)
public class FZCourseTitle extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "FZCourseTitle";
    public static final String COLUMN_TITLE = "title";

    /**
     * id = true makes id the primary key, so each title row is identified by its id.
     */
    @DatabaseField(id = true)
    public long id;                     //课程标题的id
    @DatabaseField(columnName = COLUMN_TITLE)
    public String title;                //课程标题
}
