/*
 * Maps one row of the FZLocalContact table, holding a contact's name and mobile number with a
 * database-generated int id. It is persisted through the create, delete and update inherited from
 * FZDBBaseModel.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

@DatabaseTable(tableName = FZLocalContact.TABLE_NAME)
public class FZLocalContact extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "FZLocalContact";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_MOBILE = "mobile";
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = COLUMN_NAME)
    public String name;
    @DatabaseField(columnName = COLUMN_MOBILE)
    public String mobile;

    /**
     * ORMLite uses this constructor to instantiate rows loaded from the table.
     */
    FZLocalContact() {

    }

    public FZLocalContact(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

}
