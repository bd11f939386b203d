/*
 * Builds one flattened record of a user action from an ILoveReport plus optional tracking ids from
 * FZThirdData, and FZLoveReportManager serialises it to JSON for upload. The fields marked as
 * database columns are also mapped to a table by ORMLite, with dataId as the primary key. Both
 * public constructors compose that key from the action type, object id and album id. They copy
 * integrity only for plays and keep tracking ids only when the source values are non-empty.
 */
package refactor.business.loveReport;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBean;
import refactor.service.db.bean.FZDBBaseModel;
import refactor.thirdParty.sensors.FZThirdData;

@DatabaseTable(tableName = FZLoveReport.TABLE_NAME)
public class FZLoveReport extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "fzlovereport";
    /**
     * Action values are passed as the dataType argument and stored in type. COURSE_TYPE and
     * SHOW_TYPE are instead compared with the report's recType.
     */
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_LIKE = "like";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_SHOW_ADD = "show_add";
    public static final String TYPE_PLAY = "play";
    public static final String COURSE_TYPE = "course";
    public static final String SHOW_TYPE = "show";
    public static final String TYPE_DETAIL = "detail";
    public static final String TYPE_COLLECT = "collect";
    public static final String TYPE_REC_CLICK = "rec_click";
    public static final String TYPE_AUTO_REC_CLICK = "auto_rec_click";
    public static final String TYPE_SHOW = "rec_show";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the primary key. The constructors overwrite it to "<type>_<objId>" or
     * "<type>_<objId>_<albumId>", so a repeated action on the same object and album maps to the
     * same row.
     */
    @DatabaseField(id = true)
    public String dataId;

    @DatabaseField
    public String course_id;
    public String show_id;
    @DatabaseField
    public String album_id;
    @DatabaseField
    public String tag;
    @DatabaseField
    public String type;
    public String rec_type;
    public String integrity;

    public String create_time;

    public String scene_type;

    @DatabaseField
    public String request_id;
    /**
     * These tracking ids are filled from FZThirdData and stay null when the source value is empty
     * or no data is given.
     */
    protected String exp_id;
    protected String strategy_id;
    protected String retrieve_id;


    /**
     * ORMLite needs this no-arg constructor to create objects for rows read back from the table.
     */
    FZLoveReport() {
    }

    @Override
    public String toString() {
        // When a runtime patch is installed, its string replaces the text built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 35556, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "FZLoveReport{" +
                "dataId='" + dataId + '\'' +
                ", course_id='" + course_id + '\'' +
                ", album_id='" + album_id + '\'' +
                ", tag='" + tag + '\'' +
                ", request_id='" + request_id + '\'' +
                ", type='" + type + '\'' +
                ", integrity='" + integrity + '\'' +
                '}';
    }

    /**
     * The dataId argument is the action type, e.g. TYPE_PLAY, not the final key. getRecType must
     * be non-null, or equals throws NullPointerException. A recType other than course or show
     * leaves both course_id and show_id null.
     */
    public FZLoveReport(FZLoveReportManager.ILoveReport loveReport, String dataId, FZThirdData data) {
        this.dataId = dataId;
        this.rec_type = loveReport.getRecType();
        if (rec_type.equals(COURSE_TYPE)) {
            this.course_id = loveReport.getObjId();
        }
        if (rec_type.equals(SHOW_TYPE)) {
            this.show_id = loveReport.getObjId();
        }
        // Example: type "play", objId "12" and albumId "7" give dataId "play_12_7". A null or
        // empty album id leaves "play_12" and album_id null.
        this.dataId = dataId + "_" + loveReport.getObjId();
        if (!TextUtils.isEmpty(loveReport.getAlbumId())) {
            album_id = loveReport.getAlbumId();

            this.dataId = this.dataId + "_" + loveReport.getAlbumId();
        }

        this.tag = loveReport.getTag();
        this.type = dataId;
        // Only play events carry integrity, so other types leave it null and Gson omits it from
        // the JSON.
        if (dataId.equals(TYPE_PLAY)) {
            this.integrity = loveReport.getIntegrity();
        }
        this.create_time = loveReport.getCreateTime();


        if (data != null) {
            // A request id of "0" is treated as absent, the same as an empty one.
            if (!TextUtils.isEmpty(data.requestId) && !data.requestId.equals("0")) {
                this.request_id = data.requestId;
            }
            if (!TextUtils.isEmpty(data.expId)) {
                this.exp_id = data.expId;
            }

            if (!TextUtils.isEmpty(data.strategyId)) {
                this.strategy_id = data.strategyId;
            }

            if (!TextUtils.isEmpty(data.retrieveId)) {
                this.retrieve_id = data.retrieveId;
            }
        }

        this.scene_type = loveReport.getSceneType();
    }

    /**
     * This works like the three-argument constructor, except that the course or show id comes from
     * the course_id argument rather than getObjId. The key and album handling still use getObjId
     * and getAlbumId.
     */
    public FZLoveReport(FZLoveReportManager.ILoveReport loveReport, String course_id, String dataId, FZThirdData data) {
        this.dataId = dataId;
        this.rec_type = loveReport.getRecType();
        if (rec_type.equals(COURSE_TYPE)) {

            this.course_id = course_id;
        }
        if (rec_type.equals(SHOW_TYPE)) {
            this.show_id = course_id;
        }
        this.dataId = dataId + "_" + loveReport.getObjId();
        if (!TextUtils.isEmpty(loveReport.getAlbumId())) {
            album_id = loveReport.getAlbumId();

            this.dataId = this.dataId + "_" + loveReport.getAlbumId();
        }

        this.tag = loveReport.getTag();
        this.type = dataId;
        if (dataId.equals(TYPE_PLAY)) {
            this.integrity = loveReport.getIntegrity();
        }
        this.create_time = loveReport.getCreateTime();


        if (data != null) {
            if (!TextUtils.isEmpty(data.requestId) && !data.requestId.equals("0")) {
                this.request_id = data.requestId;
            }
            if (!TextUtils.isEmpty(data.expId)) {
                this.exp_id = data.expId;
            }

            if (!TextUtils.isEmpty(data.strategyId)) {
                this.strategy_id = data.strategyId;
            }

            if (!TextUtils.isEmpty(data.retrieveId)) {
                this.retrieve_id = data.retrieveId;
            }
        }
        this.scene_type = loveReport.getSceneType();


    }

}
