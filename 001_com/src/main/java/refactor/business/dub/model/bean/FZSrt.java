/*
 * Holds the state of one subtitle line in a dubbing session: its timing, recording file paths,
 * grading result, tip and UI flags, and an optional expert explanation. Derived values come from
 * these fields: the wav paths for the processed and slowed output come from the no-background wav
 * path, and the time length is stretched when slow dubbing is on. checkCanOpenExplain gates the
 * explanation behind SVIP status or a daily free quota, which it keeps per user in preferences,
 * keyed by the line's courseId and index. The nested Explain converts underline markup in its
 * content once and caches the result.
 */
package refactor.business.dub.model.bean;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.module.common.data.IKeep;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refactor.business.FZPreferenceHelper;
import refactor.common.base.FZBean;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;

import rx.Subscription;

public class FZSrt implements FZBean {

    public int timeLen;//原时间长度
    public String srtBody;
    public GradeResult gradeResult;
    public boolean isShowImgTip;
    public boolean isShowSlowTip;
    public boolean isShowWordErrorTip;
    public boolean isOpenSlowDub;
    public String roleName;
    public int sex;
    public String courseTitle;
    public String courseId;
    public int index;
    /**
     * Setting either list to non-null, even to an empty list, makes isJapan return true.
     */
    public List<JapanSrt> romanList;
    public List<JapanSrt> kanaList;
    public String adPic;
    public boolean isCooperation;
    public boolean isFocus;
    public String recodeNoBgPcmPath;
    public String recodeNoBgWavPath;
    public String recordPcmPath;
    public String recordGradeWavPath;
    public int recordTime;
    public boolean isCancelRecord;
    public boolean isRecording;
    public boolean isPlayingRecord;
    public int beginTime;
    public int endTime;
    /**
     * Starts true, so a new line counts as ready to record until something clears the flag.
     */
    public boolean isRecordPrepared = true;
    public boolean isEnable;
    public int dubCount;
    public int maxDataLen;
    public int recordDataLen;
    public int showCountIndex;
    public int freeShowExplainCount;
    public Explain explain;
    public boolean isNeedSvipShowExplain;
    public boolean isShowRefresh;
    public int totalDataLen;
    public boolean isRefreshing;
    public Subscription refreshSubscription;
    public Disposable timeOutDisposable;
    public boolean isInitOk;
    public boolean isShowFreeGradeCount;
    public boolean isShowTextTip;
    public boolean isShowTip;
    public boolean isCanDub = true;

    public boolean isJapan() {
        return romanList != null || kanaList != null;
    }

    public String getRecordNoBgWavOutPath() {
        // String.replace changes every ".wav" in the path, so "a.wav" becomes "a_out.wav"; a null
        // recodeNoBgWavPath throws NullPointerException.
        return recodeNoBgWavPath.replace(".wav", "_out.wav");
    }

    public String getRecodeNoBgWavSlowPath() {
        return recodeNoBgWavPath.replace(".wav", "_slow.wav");
    }

    public int getTimeLen() {
        // Slow dubbing stretches the length by 1.3 and the cast truncates, so 1000 becomes 1300
        // and 1001 becomes 1301.
        return (int) (timeLen * (isOpenSlowDub ? 1.3f: 1f));
    }

    public static class JapanSrt implements IKeep{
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
         * The span of the segment, end minus start; with start 5 and end 9 this gives 4.
         */
        public int getLength() {
            return end - start;
        }
    }

    public boolean checkCanOpenExplain() {//判断是否开通了vip
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // SVIP users, or lines that don't need SVIP, get true at once, and the stored counters are
        // left untouched.
        if (FZLoginManager.getInstance().getUser().isSVip() || !isNeedSvipShowExplain) {
            return true;
        }

        long lastShowTime = FZPreferenceHelper.getInstance().getShowExplainTime(uid);
        // Resets the list of opened ids, the count and the timestamp once the last stamp falls on
        // an earlier day; a stored time of 0 skips the reset.
        if(lastShowTime > 0 &&  !FZTimeUtils.isSameDay(lastShowTime,System.currentTimeMillis())){//不是同一天
            FZPreferenceHelper.getInstance().setShowExplainSrt("", uid);
            FZPreferenceHelper.getInstance().setShowExplainCount(0, uid);
            FZPreferenceHelper.getInstance().setExplainTime(0, uid);
        }

        String srtIds = FZPreferenceHelper.getInstance().getShowExplainSrt(uid);
        // The ids are kept as one ";"-joined string checked with contains, so a line opened
        // earlier today returns true without using another free slot.
        if (srtIds != null && srtIds.contains(getSrtId())) {//已经打开过的字幕可以重复打开，只算一次
            return true;
        }
        int count = FZPreferenceHelper.getInstance().getShowExplainCount(uid);
        // Each new line uses one slot. With freeShowExplainCount at 3 and count at 2, this stores
        // 3, appends ";courseId:index" and stamps the current time, and the next new line gets
        // false.
        if (count < freeShowExplainCount) {
            FZPreferenceHelper.getInstance().setShowExplainCount(count + 1, uid);
            FZPreferenceHelper.getInstance().setShowExplainSrt(srtIds + ";" + getSrtId(), uid);
            FZPreferenceHelper.getInstance().setExplainTime(System.currentTimeMillis(), uid);
            return true;
        }
        return false;
    }

    private String getSrtId() {
        // For example, courseId "12" and index 3 give "12:3".
        return courseId + ":" + index;
    }

    public static class Explain implements FZBean{
        private String id;//解析ID
        private String avatar;//解析人头像
        private String name;//解析人姓名
        private String info;//解析人简介
        private String content;//解析文字
        private String audio;//解析语音
        private float audioLen;//解析语音秒数
        private boolean isPraise;//是否赞过
        private boolean isStepOn;//是否踩过
        private boolean isOpen;//是否打开
        private boolean isOverTime;//解析是否还在有效期
        private boolean isShowTip;//是否展示气泡
        /**
         * Marked transient so the cached conversion isn't serialized with the bean; it is rebuilt
         * on the first getContent call.
         */
        private transient String convertedContent;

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

        public String getAudio() {
            return audio;
        }

        public float getAudioLen() {
            return audioLen;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            // The converted markup is kept aside, so the stored content is converted only once.
            FZLogger.d(content);
            if (convertedContent != null) {
                return convertedContent;
            }
            String text = content;
            //<u (style="color: #0678C2;")>fsdfsfa</u>
            Pattern pattern = Pattern.compile("<u (style=\"color: #[a-fA-F0-9]{1,6};\")>.*</u>");
            Matcher matcher = pattern.matcher(content);
            // Only the first match is handled, and the greedy ".*" runs to the last "</u>". The
            // styled underline is wrapped in a span with the same style, so `<u style="color:
            // #0678C2;">ab</u>` becomes `<span style="color: #0678C2;"><u style="color:
            // #0678C2;">ab</u></span>`.
            if (matcher.find()) {
                int startIndex = matcher.start(0);
                int endIndex = matcher.end(0);
                String style = matcher.group(1);
                text = content.substring(0, startIndex) + "<span " + style + ">" +
                        content.substring(startIndex, endIndex) + "</span>" + content.substring(endIndex);
            }

            //<span style="text-decoration-line: underline; ">Zenshin Slash</span>
            Pattern pattern2 = Pattern.compile("<span style=\"text-decoration-line: underline;.*\">(.*)</span>");
            Matcher matcher2 = pattern2.matcher(text);
            // Only the captured inner text is replaced, so the span stays and `<span
            // style="text-decoration-line: underline; ">Z</span>` becomes `<span
            // style="text-decoration-line: underline; "><u>Z</u></span>`.
            if (matcher2.find()) {
                int startIndex = matcher2.start(1);
                int endIndex = matcher2.end(1);
                text = text.substring(0, startIndex) + "<u>" + matcher2.group(1) + "</u>" + text.substring(endIndex);
            }
            //<span style="text-decoration: underline; ">Zenshin Slash</span>
            Pattern pattern3 = Pattern.compile("<span style=\"text-decoration: underline;.*\">(.*)</span>");
            Matcher matcher3 = pattern3.matcher(text);
            // Runs on the output of the previous step, so both span variants can be converted in a
            // single call.
            if (matcher3.find()) {
                int startIndex = matcher3.start(1);
                int endIndex = matcher3.end(1);
                text = text.substring(0, startIndex) + "<u>" + matcher3.group(1) + "</u>" + text.substring(endIndex);
            }
            // Once this is set, later calls return the cached string and skip the regex work.
            convertedContent = text;
            return text;
        }

        public String getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public boolean isOverTime() {
            return isOverTime;
        }

        public boolean isPraise() {
            return isPraise;
        }

        public boolean isShowTip() {
            return isShowTip;
        }

        public boolean isStepOn() {
            return isStepOn;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setOverTime(boolean overTime) {
            isOverTime = overTime;
        }

        public void setPraise(boolean praise) {
            isPraise = praise;
        }

        public void setShowTip(boolean showTip) {
            // Once the tip flag is true it stays true, and later calls with false are ignored.
            if (!this.isShowTip) {
                this.isShowTip = showTip;
            }
        }

        public void setStepOn(boolean stepOn) {
            isStepOn = stepOn;
        }
    }
}
