/*
 * Stores one playback-resume row per course in an ORMLite table. albumId is the primary key, so
 * createOrUpdate replaces the earlier row for the same course rather than adding a new one. Each
 * write stamps lastUpdate, which lets queryLastPlay find the course played most recently. The
 * detail presenter reads a row by course id to choose the starting episode and restore its
 * position.
 */
package refactor.business.recordCourse.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import refactor.common.base.FZBean;
import refactor.service.db.bean.FZDBBaseModel;
import refactor.service.db.dao.FZVideoHistoryDao;
import refactor.thirdParty.FZLog;

@DatabaseTable(tableName = FZVideoHistory.TABLE_NAME)
public class FZVideoHistory extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "videohistory";

    /**
     * 专辑id
     */
    @DatabaseField(id = true)
    public String albumId;

    /**
     * 视频id
     */
    @DatabaseField
    public String audioId;
    /**
     * 视频当前播放时长
     */
    @DatabaseField
    public long currentDuration;
    /**
     * This is the episode's index in the course list, checked against the list size on read
     * because the list may have shrunk since it was saved.
     */
    @DatabaseField
    public int position;

    @DatabaseField
    public long lastUpdate;

    /**
     * A null video writes nothing. An SQLException is printed and swallowed, so callers never see
     * a failed save.
     */
    public static void insertOrUpdate(FZTVVideo video, long currentDuration) {
        final long duration = currentDuration;
        if (video != null) {
            FZVideoHistory dbVideo = new FZVideoHistory();
            dbVideo.albumId = video.albumId;
            dbVideo.audioId = video.id;
            dbVideo.position = video.position;
            dbVideo.currentDuration = duration;
            dbVideo.lastUpdate = System.currentTimeMillis();
            try {
                FZVideoHistoryDao.getInstance().getTableDao().createOrUpdate(dbVideo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This returns null both when no row exists for the course and when the query throws, with the
     * error only logged.
     */
    public static FZVideoHistory queryByAlbumId(String albumId) {
        try {
            return FZVideoHistoryDao.getInstance().getTableDao().queryBuilder().where().eq("albumId", albumId).queryForFirst();
        } catch (Exception e) {
            FZLog.logError(FZVideoHistory.class.getSimpleName(), "queryByAlbumId-error: " + e.getMessage());
        }
        return null;
    }

    public static FZVideoHistory queryLastPlay() {
        try {
            // Passing false sorts lastUpdate in descending order, so the first row is the newest
            // write. The result is null on an empty table or on error.
            return FZVideoHistoryDao.getInstance().getTableDao().queryBuilder().orderBy("lastUpdate", false).queryForFirst();
        } catch (Exception e) {
            FZLog.logError(FZVideoHistory.class.getSimpleName(), "queryLastPlay-error: " + e.getMessage());
        }
        return null;
    }
}
