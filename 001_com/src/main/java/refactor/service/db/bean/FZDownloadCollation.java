/*
 * Maps one row of the FZCollation table, tying a collation id to a download id, its url, local
 * path and update time. FZDownloadCollationDao uses collationId as the lookup key when saving or
 * deleting.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

@DatabaseTable(tableName = FZDownloadCollation.TABLE_NAME)
public class FZDownloadCollation extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "FZCollation";
    public static final String COLUMN_COLLATION_ID = "collation_id";
    public static final String COLUMN_DOWNLOAD_ID = "download_id";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_UPDATE_TIME = "update_time";
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = COLUMN_DOWNLOAD_ID)
    public int downloadId;
    @DatabaseField(columnName = COLUMN_COLLATION_ID)
    public String collationId;
    @DatabaseField(columnName = COLUMN_URL)
    public String url;
    @DatabaseField(columnName = COLUMN_PATH)
    public String path;
    @DatabaseField(columnName = COLUMN_UPDATE_TIME)
    public long updateTime;

    /**
     * No-argument constructor that ORMLite uses to instantiate rows loaded from the table.
     */
    FZDownloadCollation() {

    }

    /**
     * id is left at 0 here; FZDownloadCollationDao.saveCollation copies an existing row's id into
     * it before saving.
     */
    public FZDownloadCollation(int downloadId, String collationId, String url, String path, long updateTime) {
        this.downloadId = downloadId;
        this.collationId = collationId;
        this.url = url;
        this.path = path;
        this.updateTime = updateTime;
    }
}
