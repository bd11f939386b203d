/*
 * Stores audio playback history with ORMLite in the audiohistory table, keeping one row per album
 * because albumId is the primary key. insertOrUpdate copies the album, audio, list position and
 * playback progress from an audio item and stamps the current time. queryLastPlay and
 * queryByAlbumId read rows back through the same DAO singleton, returning null when a query fails.
 */
package refactor.business.audioPlay;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import refactor.common.base.FZBean;
import refactor.service.db.bean.FZDBBaseModel;
import refactor.service.db.dao.FZAudioHistoryDao;
import refactor.thirdParty.FZLog;

/**
 * 音频播放历史记录
 */

@DatabaseTable(tableName = "audiohistory")
public class FZAudioHistory extends FZDBBaseModel implements FZBean {

    public static final String TABLE_NAME = "audiohistory";

    /**
     * Primary key, so createOrUpdate below overwrites an album's existing row and only the latest
     * audio played in each album is kept.
     */
    @DatabaseField(id = true)
    public String albumId;

    /**
     * Epoch milliseconds from System.currentTimeMillis, used by queryLastPlay to find the most
     * recently written album.
     */
    @DatabaseField
    public long lastUpdate;

    @DatabaseField
    public String audioId;

    @DatabaseField
    public int position;

    @DatabaseField
    public long currentDuration;

    public static void insertOrUpdate(FZIAudio audio, long currentDuration) {

        // A null audio writes nothing, and no row is changed.
        if (audio == null) return;

        FZAudioHistory history = new FZAudioHistory();

        history.albumId = audio.getAlbumId();
        history.audioId = audio.getAudioId();
        history.position = audio.getAudioPosition();
        history.currentDuration = currentDuration;
        history.lastUpdate = System.currentTimeMillis();

        try {
            FZAudioHistoryDao.getInstance().getTableDao().createOrUpdate(history);
        } catch (SQLException e) {
            // A failed write is only printed, so the caller cannot tell whether the history was
            // saved.
            e.printStackTrace();
        }
    }

    public static FZAudioHistory queryLastPlay() {

        try {
            // Descending order on lastUpdate makes the first row the newest write; queryForFirst
            // gives null on an empty table.
            return FZAudioHistoryDao.getInstance().getTableDao()
                    .queryBuilder().orderBy("lastUpdate", false).queryForFirst();
        } catch (Exception e) {
            FZLog.logError(FZAudioHistory.class.getSimpleName(), "queryLastPlayAudio-error: " + e.getMessage());
        }

        return null;
    }

    public static FZAudioHistory queryByAlbumId(String albumId) {

        try {
            return FZAudioHistoryDao.getInstance().getTableDao()
                    .queryBuilder().where().eq("albumId", albumId).queryForFirst();
        } catch (Exception e) {
            FZLog.logError(FZAudioHistory.class.getSimpleName(), "queryByAlbumId-error: " + e.getMessage());
        }

        return null;
    }
}
