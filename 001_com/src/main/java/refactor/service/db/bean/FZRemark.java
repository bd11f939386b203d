/*
 * Maps one row of the FZRemark table: the remark name that user uid has set for user userId.
 */
package refactor.service.db.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

@DatabaseTable(tableName = FZRemark.TABLE_NAME)
public class FZRemark extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "FZRemark";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_REMARK_NAME = "remark_name";
    /**
     * Gson fills remarkName from the JSON key nickname, so an object parsed from JSON can be
     * stored directly with create from FZDBBaseModel.
     */
    @SerializedName("nickname")
    @DatabaseField(columnName = COLUMN_REMARK_NAME)
    public String remarkName;//备注名
    @DatabaseField(columnName = COLUMN_UID)
    public String uid;//自己的UID
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = COLUMN_USER_ID)
    public String userId;//给哪个人设置的备注

    FZRemark() {

    }

    public FZRemark(String remarkName, String uid, String userId) {
        this.remarkName = remarkName;
        this.uid = uid;
        this.userId = userId;
    }

}
