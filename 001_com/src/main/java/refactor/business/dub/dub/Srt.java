/*
 * Holds one subtitle line of a dubbing session: its time span and text, the file paths of its
 * takes, grading results, playback flags and an optional Explain. Most members are plain state
 * that callers set and read. The methods that compute something derive a duration or sibling file
 * paths from the stored fields, or check for files on disk. canAccess keeps a per-user daily count
 * of free unlocks in FZPreferenceHelper. JapanSrt holds a timed word span, and Explain holds one
 * explanation entry whose HTML content is rewritten on its first read.
 */
package refactor.business.dub.dub;

import androidx.databinding.BaseObservable;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refactor.business.FZPreferenceHelper;
import refactor.common.base.FZBean;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;

public class Srt extends BaseObservable {
    /**
     * Hook for the Robust hot-fix library: a method that calls PatchProxy.proxy returns the
     * patch's result when isSupported is true and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private int startTime;
    private int endTime;
    private String content;
    private String title;
    private String filePath;
    private String videoPath;
    private String audioPath;
    private List<JapanSrt> japanSrts;
    private List<JapanSrt> originalJapanSrts;
    private boolean selected;
    private boolean checked;
    private boolean recording;
    private boolean saved;
    private boolean hidden;
    private boolean finished;
    private boolean ready;
    private boolean visible;
    private boolean cooperation;
    private int score;
    private int totalScore;
    private boolean rated;
    private String transcript;
    private boolean tested;
    private boolean unlocked;
    /**
     * limited, purchased, freeLimit and unlockKey are read only by canAccess; here they have
     * setters but no getters.
     */
    private boolean limited;
    private boolean purchased;
    private int wordCount;
    private GradeResult gradeResult;
    private String wavPath;
    private String subtitlePath;
    /**
     * When set, getDuration stretches the span by getSlowFactor.
     */
    private boolean slow;
    /**
     * Added after the slow stretch in getDuration, so it is never scaled.
     */
    private int offset;
    private int repeatCount;
    private boolean muted;
    private boolean looped;
    private int playCount;
    private String sourceUrl;
    private Explain explain;
    private int freeLimit;
    private String unlockKey;
    private int index;
    private String noBgPcmPath;
    private String noBgWavPath;
    private String showSlider;
    private boolean cooperationNew;
    private int dubCount;
    private boolean gradeLocked;
    private boolean japanese;
    private boolean grading;
    private boolean waitGrade;
    private boolean gradeTimeout;
    private int recordCount;
    private int recordDuration;
    private int recordSize;
    private boolean recorded;
    private boolean playing;
    private boolean changed;

    /**
     * The japan argument is stored as content, which getContent returns; every flag starts false
     * and every other field null or zero.
     */
    public Srt(int id, int startTime, int endTime, String japan, String title) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = japan;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public int getId2() {
        return id;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Checks the disk on each call rather than a cached flag; isDubbed runs the same check.
     */
    public boolean hasFile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30818, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZUtils.isFileExists(filePath);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isCooperation() {
        return cooperation;
    }

    public void setCooperation(boolean cooperation) {
        this.cooperation = cooperation;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public List<JapanSrt> getJapanSrts() {
        return japanSrts;
    }

    public void setJapanSrts(List<JapanSrt> japanSrts) {
        this.japanSrts = japanSrts;
    }

    public String getTranscript() {
        return transcript;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }

    public boolean isTested() {
        return tested;
    }

    public void setTested(boolean tested) {
        this.tested = tested;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    public GradeResult getGradeResult() {
        return gradeResult;
    }

    public void setGradeResult(GradeResult gradeResult) {
        this.gradeResult = gradeResult;
    }

    /**
     * Decides whether this line is accessible, and spends one of the day's free uses when it
     * grants access through the quota. Calling it again with a key that is already stored returns
     * true without spending another use.
     */
    public boolean canAccess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30816, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Super VIP users, lines not marked limited and purchased lines pass at once, without
        // reading or changing the stored counters.
        if (FZLoginManager.getInstance().getUser().isSVip() || !limited || purchased) {
            return true;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        long time = FZPreferenceHelper.getInstance().getShowExplainTime(uid);
        // A stored time of zero means no free unlock is recorded, so the day check is skipped;
        // otherwise the time is that of the last free unlock and is compared with now.
        if (time > 0) {
            // 跨天后重置免费次数
            if (!FZTimeUtils.isSameDay(time, System.currentTimeMillis())) {
                // The key list, the count and the time are cleared together, so the new day starts
                // from an empty quota.
                FZPreferenceHelper.getInstance().setShowExplainSrt("", uid);
                FZPreferenceHelper.getInstance().setShowExplainCount(0, uid);
                FZPreferenceHelper.getInstance().setExplainTime(0, uid);
            }
        }
        // Keys unlocked earlier are kept in one string, each added below after a ';'. A key found
        // there already spent its use and passes again for free.
        String showExplainSrt = FZPreferenceHelper.getInstance().getShowExplainSrt(uid);
        if (showExplainSrt != null) {
            if (showExplainSrt.contains(unlockKey)) {
                return true;
            }
        }
        int count = FZPreferenceHelper.getInstance().getShowExplainCount(uid);
        // Example with freeLimit 3: stored counts 0, 1 and 2 pass and become 1, 2 and 3, and at
        // count 3 a new key is refused. A freeLimit of zero or less refuses every new key.
        if (count < freeLimit) {
            FZPreferenceHelper.getInstance().setShowExplainCount(count + 1, uid);
            // Appends ';' plus the key and stamps the current time, which the next call's day
            // check compares against.
            FZPreferenceHelper.getInstance().setShowExplainSrt(showExplainSrt + ";" + unlockKey, uid);
            FZPreferenceHelper.getInstance().setExplainTime(System.currentTimeMillis(), uid);
            return true;
        }
        return false;
    }

    /**
     * Fixed stretch for slow playback, e.g. a span of 2000 becomes 2600 in getDuration.
     */
    public float getSlowFactor() {
        return 1.3f;
    }

    public void setSlow(boolean slow) {
        this.slow = slow;
    }

    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    public void setSubtitlePath(String subtitlePath) {
        this.subtitlePath = subtitlePath;
    }

    public String getWavPath() {
        return wavPath;
    }

    public String getSubtitlePath() {
        return subtitlePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String path) {
        this.filePath = path;
    }

    public void setLooped(boolean looped) {
        this.looped = looped;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public boolean isSlow() {
        return slow;
    }

    public boolean isLooped() {
        return looped;
    }

    public boolean isMuted() {
        return muted;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setFreeLimit(int freeLimit) {
        this.freeLimit = freeLimit;
    }

    /**
     * Sibling path formed by appending '_temp', e.g. 'a/b.mp4' gives 'a/b.mp4_temp'; the video,
     * subtitle and backup getters use the same suffix rule on their own fields.
     */
    public String getFileTempPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30812, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return filePath + "_temp";
    }

    public String getVideoTempPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30813, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return videoPath + "_temp";
    }

    public String getSubtitleTempPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30814, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return subtitlePath + "_temp";
    }

    /**
     * String.replace changes every '.wav' in the path, e.g. 'rec/line1.wav' gives
     * 'rec/line1_slow.wav'. A path with no '.wav' comes back unchanged.
     */
    public String getSlowWavPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30815, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return wavPath.replace(".wav", "_slow.wav");
    }

    /**
     * Multiplies endTime minus startTime by 1.3 when slow, truncates to int, then adds offset.
     * Example: start 1000, end 3000, slow, offset 0 gives 2000 * 1.3 = 2600; without slow it gives
     * 2000.
     */
    public int getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30817, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int duration = (int) ((endTime - startTime) * (slow ? getSlowFactor() : 1));
        return duration + offset;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setExplain(Explain explain) {
        this.explain = explain;
    }

    public Explain getExplain() {
        return explain;
    }

    public void setUnlockKey(String unlockKey) {
        this.unlockKey = unlockKey;
    }

    public void setOriginalJapanSrts(List<JapanSrt> originalJapanSrts) {
        this.originalJapanSrts = originalJapanSrts;
    }

    public List<JapanSrt> getOriginalJapanSrts() {
        return originalJapanSrts;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNoBgPcmPath(String noBgPcmPath) {
        this.noBgPcmPath = noBgPcmPath;
    }

    public void setNoBgWavPath(String noBgWavPath) {
        this.noBgWavPath = noBgWavPath;
    }

    /**
     * Voice of the take alone, without background.
     */
    public String getRecordPath() {
        return noBgPcmPath;
    }

    /**
     * Backup beside getRecordPath, named by appending '_temp' to noBgPcmPath.
     */
    public String getRecordBackupPath() {
        return noBgPcmPath + "_temp";
    }

    /**
     * The take at 16 kHz with a wav header, as the grading engine reads it.
     */
    public String getGradeRecordPath() {
        return wavPath;
    }

    /**
     * Backup beside getGradeRecordPath, named by appending '_temp' to wavPath.
     */
    public String getGradeRecordBackupPath() {
        return wavPath + "_temp";
    }

    /**
     * The raw take as recorded, wav header included, before it is split into voice and mix.
     */
    public String getTempPath() {
        return noBgWavPath;
    }

    public void setShowSlider(String showSlider) {
        this.showSlider = showSlider;
    }

    public void setCooperationNew(boolean cooperationNew) {
        this.cooperationNew = cooperationNew;
    }

    public int getDubCount() {
        return dubCount;
    }

    public void setDubCount(int dubCount) {
        this.dubCount = dubCount;
    }

    public void setGradeLocked(boolean gradeLocked) {
        this.gradeLocked = gradeLocked;
    }

    public boolean isJapanese() {
        return japanese;
    }

    public void setJapanese(boolean japanese) {
        this.japanese = japanese;
    }

    public void setGrading(boolean grading) {
        this.grading = grading;
    }

    public void setWaitGrade(boolean waitGrade) {
        this.waitGrade = waitGrade;
    }

    public void setGradeTimeout(boolean gradeTimeout) {
        this.gradeTimeout = gradeTimeout;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    /**
     * Bytes of audio received for the current take, counted from its start.
     */
    public int getRecordSize() {
        return recordSize;
    }

    public void setRecordSize(int recordSize) {
        this.recordSize = recordSize;
    }

    public void setRecorded(boolean recorded) {
        this.recorded = recorded;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * A line counts as dubbed once its mixed take is on disk.
     */
    public boolean isDubbed() {
        // Same file test as hasFile, repeated on every call, but without the PatchProxy hook that
        // hasFile has.
        return FZUtils.isFileExists(filePath);
    }

    /**
     * Word span inside the line, with public mutable fields; word and originalWord are stored side
     * by side exactly as given.
     */
    public static class JapanSrt implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int start;
        public int end;
        public String word;
        public String originalWord;

        public JapanSrt(int start, int end, String word, String originalWord) {
            this.start = start;
            this.end = end;
            this.word = word;
            this.originalWord = originalWord;
        }

        /**
         * end minus start, e.g. start 120 and end 480 give 360; the result is negative if end lies
         * before start.
         */
        public int getLength() {
            return end - start;
        }
    }

    /**
     * One explanation entry. The constructor sets nine fields, while isShowTip, isOpen and
     * isOverTime start false and change only through their setters.
     */
    public static class Explain implements FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String avatar;
        private String name;
        private String info;
        private String content;
        private String audio;
        private float audioLen;
        private boolean isPraise;
        private boolean isStepOn;
        private boolean isShowTip;
        private boolean isOpen;
        private boolean isOverTime;
        /**
         * Transient, so serialization skips it. A restored copy starts at false and converts its
         * content once more on the next read.
         */
        private transient boolean contentConverted;

        public Explain(String id, String avatar, String name, String info, String content, String audio, float audioLen, boolean isPraise, boolean isStepOn) {
            this.id = id;
            this.avatar = avatar;
            this.name = name;
            this.info = info;
            this.content = content;
            this.audio = audio;
            this.audioLen = audioLen;
            this.isPraise = isPraise;
            this.isStepOn = isStepOn;
        }

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        /**
         * Rewrites the underline markup in content once and stores the result back in the field;
         * later calls return it as is, so the markup is not wrapped again on every call.
         */
        public String getContent() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30819, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Logs content on every call, before the converted check, so repeat calls are logged
            // too.
            FZLogger.d(content);
            if (contentConverted) {
                return content;
            }
            // First pass: finds a u tag with an inline color of one to six hex digits. The greedy
            // .* makes the match end at the last closing u tag in the text, and only this first
            // match is handled. The whole match is wrapped in a span that carries the same style
            // attribute (group 1), so the u element ends up inside a span with that color.
            Pattern pattern = Pattern.compile("<u (style=\"color: #[a-fA-F0-9]{1,6};\")>.*</u>");
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                int startIndex = matcher.start(0);
                int endIndex = matcher.end(0);
                String group = matcher.group(1);
                content = content.substring(0, startIndex) +
                        "<span " + group + ">" + content.substring(startIndex, endIndex)
                        + "</span>" + content.substring(endIndex);
            }

            // Second pass: for a span whose style starts with text-decoration-line: underline,
            // wraps the inner text (group 1) in a u element and keeps the span itself. Both .* are
            // greedy, so the match reaches the last closing span tag. Group 1 starts after the
            // last quote-and-bracket before that tag. '.' does not cross line breaks, so the whole
            // span has to sit on one line to match.
            pattern = Pattern.compile("<span style=\"text-decoration-line: underline;.*\">(.*)</span>");
            matcher = pattern.matcher(content);
            if (matcher.find()) {
                int startIndex = matcher.start(1);
                int endIndex = matcher.end(1);
                String group = matcher.group(1);
                content = content.substring(0, startIndex) +
                        "<u>" + group + "</u>"
                        + content.substring(endIndex);
            }

            // Third pass does the same for the text-decoration: underline spelling; like the
            // others, it rewrites at most its first match.
            pattern = Pattern.compile("<span style=\"text-decoration: underline;.*\">(.*)</span>");
            matcher = pattern.matcher(content);
            if (matcher.find()) {
                int startIndex = matcher.start(1);
                int endIndex = matcher.end(1);
                String group = matcher.group(1);
                content = content.substring(0, startIndex) +
                        "<u>" + group + "</u>"
                        + content.substring(endIndex);
            }
            contentConverted = true;
            return content;
        }

        public String getAudio() {
            return audio;
        }

        public float getAudioLen() {
            return audioLen;
        }

        public boolean isPraise() {
            return isPraise;
        }

        public void setPraise(boolean praise) {
            isPraise = praise;
        }

        public boolean isStepOn() {
            return isStepOn;
        }

        public void setStepOn(boolean stepOn) {
            isStepOn = stepOn;
        }

        public boolean isShowTip() {
            return isShowTip;
        }

        /**
         * Once true it stays true, and a later false is ignored: setShowTip(true) followed by
         * setShowTip(false) leaves isShowTip true.
         */
        public void setShowTip(boolean showTip) {
            if (!isShowTip) {
                isShowTip = showTip;
            }
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public boolean isOverTime() {
            return isOverTime;
        }

        public void setOverTime(boolean overTime) {
            isOverTime = overTime;
        }
    }
}
