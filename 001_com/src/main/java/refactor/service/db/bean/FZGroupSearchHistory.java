/*
 * Maps one row of the FZGroupSearchHistory table: a search keyword and the time it was searched.
 * FZGroupSearchHistoryDao reuses the row of an equal keyword and sorts rows by searchTime.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

@DatabaseTable(tableName = FZGroupSearchHistory.TABLE_NAME)
public class FZGroupSearchHistory extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "FZGroupSearchHistory";
    public static final String COLUMN_SEARCH_KEY = "search_key";
    public static final String COLUMN_SEARCH_TIME = "search_time";
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = COLUMN_SEARCH_KEY)
    public String searchKey;
    @DatabaseField(columnName = COLUMN_SEARCH_TIME)
    public long searchTime;

    /**
     * ORMLite needs this constructor to build rows read back from the table.
     */
    FZGroupSearchHistory() {
    }

    public FZGroupSearchHistory(String searchKey, long searchTime) {
        this.searchKey = searchKey;
        this.searchTime = searchTime;
    }

}
