/*
 * Keeps listening records of fm audios, one row per fm and audio pair. saveRecord finds any
 * existing row with findByFmIdAndAudioId, reuses its id so FZBaseDao.save updates it, and keeps a
 * completed flag from being cleared. findByFmId lists every record of one fm.
 */
package refactor.service.db.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import refactor.service.db.FZSqliteOpenHelper;
import refactor.service.db.bean.FZFmAudioRecord;

public class FZFmAudioRecordDao extends FZBaseDao<FZFmAudioRecord> {
    private static FZFmAudioRecordDao instance;
    private Dao<FZFmAudioRecord, Object> dao7;

    private FZFmAudioRecordDao() {

    }

    public static FZFmAudioRecordDao getInstance() {
        if (instance == null) {
            instance = new FZFmAudioRecordDao();
        }
        return instance;
    }

    /**
     * When the query throws, the result is null rather than an empty list, so callers receive
     * null.
     */
    public List<FZFmAudioRecord> findByFmId(String fmId) {
        List<FZFmAudioRecord> list = null;
        try {
            list = getTableDao().queryBuilder().where()
                    .eq(FZFmAudioRecord.COLUMN_FM_ID, fmId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public Dao<FZFmAudioRecord, Object> getTableDao() throws SQLException {
        if (dao7 == null) {
            dao7 = FZSqliteOpenHelper.getInstance().getDao(FZFmAudioRecord.class);
        }
        return dao7;
    }

    /**
     * Requires both ids to match and returns the first row, or null when none matches or the query
     * fails.
     */
    public FZFmAudioRecord findByFmIdAndAudioId(String fmId, String audioId) {
        FZFmAudioRecord fmAudioRecord = null;
        try {
            fmAudioRecord = getTableDao().queryBuilder().where()
                    .eq(FZFmAudioRecord.COLUMN_FM_ID, fmId).and()
                    .eq(FZFmAudioRecord.COLUMN_AUDIO_ID, audioId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return fmAudioRecord;
    }

    /*存在的时候替换*/
    public boolean saveRecord(FZFmAudioRecord record) {
        FZFmAudioRecord fmAudioRecord = findByFmIdAndAudioId(record.fmId, record.audioId);
        if (fmAudioRecord != null) {
            record.id = fmAudioRecord.id;
            // Completion is sticky. If the stored row is complete and the new record says false,
            // as after a partial replay, the saved row still has isComplete true, while progress,
            // last play time and duration are overwritten.
            if (fmAudioRecord.isComplete) {
                record.isComplete = true;
            }
        }
        return save(record);
    }

    @Override
    public String getTableName() {
        return FZFmAudioRecord.TABLE_NAME;
    }
}
