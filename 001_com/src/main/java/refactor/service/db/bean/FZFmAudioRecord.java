/*
 * Maps one row of the FZFmAudioRecord table, the listening record of one audio within one fm.
 * FZFmAudioRecordDao looks rows up by the fm id and audio id pair. Each row holds completion,
 * playback position, last play time and duration.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/*fm的音频学习记录*/
@DatabaseTable(tableName = FZFmAudioRecord.TABLE_NAME)
public class FZFmAudioRecord extends FZDBBaseModel implements FZBean {
    public static final String TABLE_NAME = "FZFmAudioRecord";
    public static final String COLUMN_FM_ID = "fm_id";
    public static final String COLUMN_AUDIO_ID = "audio_id";
    public static final String COLUMN_IS_COMPLETE = "is_complete";
    public static final String COLUMN_PROGRESS = "progress";
    public static final String COLUMN_LAST_PLAY_TIME = "last_play_time";
    public static final String COLUMN_DURATION = "duration";
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = COLUMN_FM_ID)
    public String fmId;
    @DatabaseField(columnName = COLUMN_AUDIO_ID)
    public String audioId;
    @DatabaseField(columnName = COLUMN_IS_COMPLETE)
    public boolean isComplete;//如果学完了就是全部播放过了
    @DatabaseField(columnName = COLUMN_PROGRESS)
    public int progress;//播放到的位置
    @DatabaseField(columnName = COLUMN_LAST_PLAY_TIME)
    public long lastPlayTime;
    @DatabaseField(columnName = COLUMN_DURATION)
    public long duration;//音频长度

    /**
     * No-argument constructor that ORMLite uses to build records read from the table.
     */
    FZFmAudioRecord() {

    }

    /**
     * duration arrives as an int and widens to the long field, while progress stays an int; id
     * remains 0 until the database assigns one.
     */
    public FZFmAudioRecord(String fmId, String audioId, boolean isComplete, int progress, long lastPlayTime, int duration) {
        this.fmId = fmId;
        this.audioId = audioId;
        this.isComplete = isComplete;
        this.progress = progress;
        this.lastPlayTime = lastPlayTime;
        this.duration = duration;
    }
}
