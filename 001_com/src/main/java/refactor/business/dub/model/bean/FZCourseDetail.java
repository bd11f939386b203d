/*
 * Holds one course's detail as sent by the server: most snake_case fields are read directly, while
 * some private fields are reached only through derived getters. Most getters turn integer codes
 * into booleans or labels, for example is_needbuy 0, 1 and 2 into free, needs-buy and free-listen.
 * getNatures, getEditors and getCourse_adver build their list on first call and keep it in a
 * field, so later calls return that same list. Video playback combines getFZVideoData, which lists
 * the available definitions, with getDefaultVideoUrl, which picks one URL from the user's play
 * definition.
 */
package refactor.business.dub.model.bean;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.IKeep;
import com.prilavex.peiyin.database.course.Course;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertManager;
import refactor.business.loveReport.FZLoveReportManager;
import refactor.common.base.FZBean;
import refactor.common.utils.FZVideoDefinitionUtils;
import refactor.thirdParty.FZLog;

public class FZCourseDetail implements FZBean, FZIDubbingCourse, FZLoveReportManager.ILoveReport {
    /**
     * Passed to PatchProxy.proxy at the start of several methods; when the proxy reports a call as
     * supported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 无平台评分
     **/
    public static final int SCORE_NO = 0;
    /**
     * 整合评分
     **/
    private static final int SCORE_NORMAL = 1;
    /**
     * 就绪+接力评分
     **/
    private static final int SCORE_SPECIAL = 2;
    /**
     * 分段+全文评分
     **/
    private static final int SCORE_PARAGRAPH = 3;
    /**
     * 分段+全文评分+逐词
     **/
    private static final int SCORE_PARAGRAPH_SPECIAL = 4;

    public int group_free;

    public int if_strate_buy;

    public int isalbum;

    public int ishow;

    public String publish_name;

    public String scene_type;
    /**
     * svip补录音状态 上传录音可以领音符的凭证
     **/
    public int svip_publish;
    /**
     * Only the value 1 makes getFZVideoData build a definition list; any other value makes it
     * return null, and getDefaultVideoUrl then uses video_srt.
     */
    public int is_blue;

    public int mark_card_num;
    public GradeCard mark_card_info;

    public List<KeyValue> kana;
    public List<KeyValue> roman;

    public String original_audio;

    /**
     * The value 1 marks a song, and isCanScore returns false for songs whatever the scoring mode
     * or language.
     */
    public int is_song;
    /**
     * 发音
     **/
    public int pronunciation;
    /**
     * 英语
     **/
    public static final int ENGLISH_PRONUNCIATION = 1;
    /**
     * 美语
     **/
    public static final int AMERICA_PRONUNCIATION = 2;

    /**
     * Pronunciation codes beside the two English ones: getLanguage maps 3 and 5 to the Chinese and
     * Japanese labels, and isEnglish counts 0, 1 and 2 as English.
     */
    public static final int CHINESE = 3;
    public static final int JAPANESE = 5;

    public String  sub_title;
    public String  share_talk;
    @Override
    public String getCreateTime() {
        return create_time;
    }

    @Override
    public String getAudio() {
        return audio;
    }

    @Override
    public void setAudio(String audio) {
        this.audio = audio;
    }

    @Override
    public String getVideo() {
        return video;
    }

    @Override
    public void setVideo(String video) {
        this.video = video;
    }

    public static final int DEFAULT = 0; //无限制

    public static final int CHOOSE_VIP = 1; //VIP可选
    public static final int CHOOSE_SVIP = 2; //SVIP可选
    /**
     * 根据可选SVIP/VIP，返回0：无特殊 1 vip可选 2 SVIP可选
     **/
    public int vip_index_choose;

    public String if_subtitle; //1 显示字幕 0 不显示字幕

    private int is_strate; // 是否是攻略课 0 非攻略课 1 攻略课

    @Override
    public String getPic() {
        return pic;
    }


    @Override
    public String getFeedbackUrl() {
        return feedback_url;
    }

    public int is_vip; //0 非VIP课程 1为VIP课程
    public int album_sort;
    public int is_collect; //0 未收藏 1已收藏
    private int is_classic;
    public String audio_id;
    public int audio_lesson_id;
    public String category;
    public String category_name;
    /**
     * isCpyrightVideo treats every code from 5 upward as video, so among the listed codes it is
     * true for 5, 6 and 7.
     */
    public int copyright;//1-读本；2-磨耳朵；3-配音；4-读词；5-配音MV；6-绘本【定制】；7-绘本【共有】
    public String coure_url;
    public String course_num;
    public String create_time;
    public String update_time;
    public int duration;
    /**
     * 专辑ID
     **/
    public int album_id;
    public String description;
    public String feedback_url;
    public String grade;
    public int id;
    public int level;

    /**
     * Builds the list once and keeps it in natures: the children of every nature_list group are
     * flattened into one list, show_info is added as one more child when it is not empty, and only
     * the first five entries are kept. For example, two groups of three children plus a show_info
     * give seven entries, of which the first five are returned. Because the result is kept, later
     * changes to nature_list or show_info are not picked up.
     */
    public List<FZNature.ChildBean> getNatures() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31327, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        if (natures == null) {
            List<FZNature.ChildBean> list = new ArrayList();
            // natures is assigned before the list is filled, so an empty result also counts as
            // built and is not rebuilt on the next call.
            natures = new ArrayList();
            if (FZUtils.isNotEmpty(nature_list)) {
                for (FZNature natureBean : nature_list) {
                    list.addAll(natureBean.child);
                }
            }
            if (!FZUtils.isNullOrEmpty(show_info)) {
                list.add(new FZNature.ChildBean(show_info, "0", 1));
            }
            if (list.size() > 5) {
                natures.addAll(list.subList(0, 5));
            } else {
                natures.addAll(list);
            }
        }
        return this.natures;
    }


    public String nature;
    /**
     * Bands read by getUpScore, each giving a weight for the inclusive score range low to height.
     */
    private List<ScoreWeight> score_weight;
    public float dif_level;
    public String dif_volume;
    public String copy;
    /**
     * Comma-separated id list, scanned only by isSentence.
     */
    private String category_ids;
    public String pic;
    public int status;
    public String subtitle_en;
    public String subtitle_zh;
    public String video_hls;

    /**
     * Kept as an int to match the server format; albumIsBuy is true only for 1, and setAlbumIsBuy
     * writes back 1 or 0.
     */
    private int album_isbuy;
    public String tag;
    public String audio;
    /**专辑名**/
    public String album_title;
    public String album_tag;
    public String title;
    public int views;
    public String video;

    public boolean albumIsBuy() {
        return this.album_isbuy == 1;
    }

    public void setAlbumIsBuy(boolean album_isbuy) {
        this.album_isbuy = album_isbuy ? 1 : 0;
    }


    public String request_id;

    public String report_url;


    /**
     * Status -2 or 0 counts as sensitive; every other status does not.
     */
    public boolean isSensitive() {
        return this.status == -2 || this.status == 0;
    }

    /**
     * Scoring mode, one of the SCORE_* codes; it drives getCoreType, isCanScore and getUpScore.
     */
    private int is_score;

    /**
     * Purchase mode read by isFreeCourse (0), isNeedBuy (1) and isFreeListen (2); any other value
     * makes all three false.
     */
    private int is_needbuy;

    private boolean isTextbookFree;

    public boolean isTextbookFree() {
        return isTextbookFree;
    }

    public void setIsTextbookFree(boolean isTextbookFree) {
        this.isTextbookFree = isTextbookFree;
    }

    /**
     * Returns 2 for the paragraph modes SCORE_PARAGRAPH and SCORE_PARAGRAPH_SPECIAL and 1 for
     * every other is_score, SCORE_NO included.
     */
    public int getCoreType() {
        if (this.is_score != SCORE_PARAGRAPH && this.is_score != SCORE_PARAGRAPH_SPECIAL) {
            return 1;
        }
        return 2;
    }

    /**
     * Japanese courses can be scored unless they are songs, even when is_score is SCORE_NO; other
     * languages also need a nonzero scoring mode. For example, pronunciation 5 with is_score 0 and
     * is_song 0 gives true, while pronunciation 1 with the same flags gives false.
     */
    @Override
    public boolean isCanScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31331, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.pronunciation == JAPANESE) {
            return !isSong();
        }
        return this.is_score != SCORE_NO && !isSong();
    }

    /**
     * Any is_classic of 1 or more counts as classic.
     */
    public boolean isClassic() {
        return this.is_classic >= 1;
    }

    /**
     * Role code 4 marks a cooperation course.
     */
    public boolean isCooperation() {
        return this.role == 4;
    }

    public boolean isFreeCourse() {
        return this.is_needbuy == 0;
    }

    public boolean isFreeListen() {
        return this.is_needbuy == 2;
    }

    public boolean isNeedBuy() {
        return this.is_needbuy == 1;
    }

    public boolean isSong() {
        return this.is_song == 1;
    }

    public boolean isVipCourse() {
        return this.is_vip == 1;
    }

    public boolean isCpyrightVideo() {
        return this.copyright >= 5;
    }

    /**
     * True when the comma-split category_ids holds the exact token "6". A null category_ids throws
     * inside the try and yields false, and tokens are not trimmed, so "5, 6" gives no match
     * because its second token is " 6".
     */
    public boolean isSentence() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31328, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            for (String str : this.category_ids.split(",")) {
                if (str.equals("6")) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Returns the weight of the first band whose inclusive range holds i. It returns 1.0 when
     * there are no bands, when is_score is not 2 (SCORE_SPECIAL) or when no band matches. For
     * example, bands 0–59 → 0.8 and 60–100 → 1.2 give 1.2 for i = 75, and 1.0 for i = 120.
     */
    @Override
    public float getUpScore(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 31332, new Class[]{Integer.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        float f = 1.0f;
        if (this.score_weight == null || this.score_weight.isEmpty() || this.is_score != 2) {
            return 1.0f;
        }
        Iterator it = this.score_weight.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ScoreWeight next = (ScoreWeight) it.next();
            if (i >= next.low && i <= next.height) {
                f = next.weight;
                FZLog.logInfo("score = " + i + "\nweight = " + f);
                break;
            }
        }
        return f;
    }

    /**
     * Every pronunciation other than 3 or 5, including the unset 0, gets the English label.
     */
    public String getLanguage() {
        int i = this.pronunciation;
        if (i == 3) {
            return "中";
        }
        return i == 5 ? "日" : "英";
    }

    public boolean isEnglish() {
        int i = this.pronunciation;
        return i == 0 || i == 1 || i == 2;
    }

    public boolean isJapan() {
        return this.pronunciation == 5;
    }

    @Override
    public boolean isAlbum() {
        return this.album_id != 0;
    }


    /**
     * getId and getObjId both return the numeric id as a string, so they always agree.
     */
    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31333, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "" + this.id;
    }

    /**
     * An album_id of 0 gives "0", which is the value isAlbum treats as not an album.
     */
    @Override
    public String getAlbumId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31334, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "" + this.album_id;
    }

    @Override
    public String getObjId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31335, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "" + this.id;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getIntegrity() {
        return "";
    }

    @Override
    public String getSrt() {
        return this.subtitle_en;
    }

    @Override
    public void setSrt(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    @Override
    public String getRecType() {
        return "course";
    }

    @Override
    public String getSceneType() {
        return scene_type;
    }

    /**
     * A fixed 2, whatever this course's fields hold.
     */
    public int getMaxFreeCount() {
        return 2;
    }

    public int getFreeReceiveCount() {
        return give_publish_num;
    }

    public int give_publish_num; //试听或补录音免费可领取musicNum

    public boolean isSvipPublisher() {
        return svip_publish == 1;
    }

    /**
     * One teacher's comment on the course; isPraise and isStepOn are true only when the matching
     * vote flag is 1.
     */
    public static class Explain implements FZBean, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String id; //点评ID
        public String teacher_id;//点评人ID
        public String explain_content;//点评内容
        public String explain_audio;//点评音频
        public float explain_audio_duration;//音频时长(秒)
        public int sort; //点评排序
        public int status;//状态
        public int is_user_voteup; //点赞状态 - 0:无,1已赞
        public int is_user_votedown; //踩点赞状态 - 0:无,1踩
        public Teacher teacher;

        public boolean isPraise(){
            return is_user_voteup == 1;
        }

        public boolean isStepOn(){
            return is_user_votedown == 1;
        }
        public static class Teacher implements FZBean, Serializable {
            public String id; //老师ID
            public String avatar; //老师头像
            public String description; //老师简介
            public String name; //老师名称
        }
    }

    public List<Explain> explain;

    public long free_eval_time;
    /*
     * 当前免费套数信息
     */
    public List<String> free_publish_name;


    public List<String> getSvipPublisherList() {
        return free_publish_name;
    }

    /**
     * Returns null unless is_blue is 1. Otherwise the standard entry from video_srt is always
     * first, followed by the HEIGHT entry and then the SUPER entry, each only when its URL is not
     * empty. For example, with video_hd set and video_blue empty the array holds two entries,
     * standard then HEIGHT.
     */
    public FZVideoData[] getFZVideoData(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31330, new Class[0], FZVideoData[].class);
        if (result.isSupported) {
            return (FZVideoData[]) result.result;
        }
        if (this.is_blue != 1) {
            return null;
        }
        List<FZVideoData> arrayList = new ArrayList<>();
        // Added without checking video_srt, so a non-null result always has at least one element.
        arrayList.add(new FZVideoData(this.video_srt, this.video_srt_size));
        if (!TextUtils.isEmpty(this.video_hd)) {
            arrayList.add(new FZVideoData(this.video_hd, this.video_hd_size, FZVideoDefinition.HEIGHT));
        }
        if (!TextUtils.isEmpty(this.video_blue)) {
            arrayList.add(new FZVideoData(this.video_blue, this.video_blue_size, FZVideoDefinition.SUPER));
        }
        FZVideoData[] videoDataArr = new FZVideoData[arrayList.size()];
        for (int i = 0; i < videoDataArr.length; i++) {
            videoDataArr[i] = arrayList.get(i);
        }
        return videoDataArr;

    }

    /**
     * Uses video_srt when getFZVideoData returns null. Otherwise it takes video_hd for HEIGHT,
     * video_blue for SUPER and video_srt for STANDARD or any other definition, then falls back to
     * video_srt when the chosen URL is null or empty. For example, is_blue 1 with the user's
     * definition SUPER and an empty video_blue yields video_srt.
     */
    public String getDefaultVideoUrl(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31329, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str;
        // getFZVideoData is called here only to see whether it returns null; the array it builds
        // is not used.
        if (getFZVideoData() == null) {
            str = this.video_srt;
        } else {
            FZVideoDefinition playDefinition = FZVideoDefinitionUtils.getInstance().getPlayDefinition(context);
            if (playDefinition == FZVideoDefinition.STANDARD) {
                str = this.video_srt;
            } else {
                str = playDefinition == FZVideoDefinition.HEIGHT ? this.video_hd : playDefinition == FZVideoDefinition.SUPER ? this.video_blue : this.video_srt;
            }
        }
        return FZUtils.isNullOrEmpty(str) ? this.video_srt : str;
    }

    /**
     * URLs and sizes for the higher definitions, read only by getFZVideoData and
     * getDefaultVideoUrl.
     */
    private String video_hd, video_hd_size, video_blue, video_blue_size;
    private String video_srt_size;

    public static class KeyValue implements IKeep, Serializable {
        public String k;
        public String v;
    }

    /**
     * One band for getUpScore; low and height are both inclusive bounds, and the first matching
     * band in list order wins.
     */
    public static class ScoreWeight implements FZBean, Serializable {
        public int low;
        public int height;
        public float weight;
    }

    public static class GradeCard implements FZBean, Serializable {
        public int mark_card_num;
        public int has_mark_privilege;
    }

    /**
     * 点评配置
     */
    public ExplainConfig explain_config;

    /**
     * isNeedSvipShowExplain is true only when svip_lead_switch is 1.
     */
    public static class ExplainConfig implements FZBean, Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int svip_lead_switch;// 点评成功后svip引导弹窗 1开启 0关闭
        public int continuous_dubbing_times;// 触发弹窗的 连续的录音次数 ，开启后不弹窗一 直累计的录音次数，开启后弹窗一次就会归0
        public int not_svip_free_times;// is_vip 0 非svip 非阅读课程 点评依然弹窗 1 免费点评次数
        public boolean isNeedSvipShowExplain(){
            return svip_lead_switch == 1;
        }
    }

    private ArrayList<FZCourseEditor> editors;
    /**
     * Doubles as a marker: once getEditors has set it, the album entry is not appended again.
     */
    private FZCourseEditor ablumInfo;
    private List<FZNature> nature_list;
    private List<FZNature.ChildBean> natures;
    private String show_info;




    public FZCourseRedirect redirect;

    /**
     * FZCourseRedirect and FZCourseEditor are inner, non-static classes, so each instance holds a
     * reference to the FZCourseDetail that created it, as in getEditors.
     */
    public class FZCourseRedirect implements FZBean, Serializable {
        public String url;
        public String title;
        public int sort;
    }

    public class FZCourseEditor implements FZBean, Serializable {

        public String uid;
        public String title;
        public String nickname;

    }

    /**
     * Replaces a null or empty editors list with a new one. Then, when album_id is positive and no
     * album entry exists yet, it appends an editor titled "专辑" whose uid is the album id and whose
     * nickname is album_title. The live list is returned, so changes made by callers stay in this
     * object.
     */
    public ArrayList<FZCourseEditor> getEditors() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31336, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        if (this.editors == null || this.editors.size() <= 0) {
            this.editors = new ArrayList();
        }
        if (this.ablumInfo == null && this.album_id > 0) {
            this.ablumInfo = new FZCourseEditor();
            this.ablumInfo.title = "专辑";
            this.ablumInfo.uid = "" + this.album_id;
            this.ablumInfo.nickname = this.album_title;
            this.editors.add(this.ablumInfo);
        }
        return this.editors;
    }

    private List<FZAdvertBean> course_adver;
    private List<FZAdvertBean> advers;

    /**
     * Filters course_adver through FZAdvertManager.filterAdvertsByVip on the first call and keeps
     * the result in advers; later calls return that list without filtering again.
     */
    public List<FZAdvertBean> getCourse_adver() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31337, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (this.advers == null) {
            this.advers = FZAdvertManager.filterAdvertsByVip(this.course_adver);
        }
        return this.advers;
    }

    public List<FZAdvertBean> guesslove_adver;

    public String show_slider_url;
    public int show_slider_tag;
    public String show_slider;
    public int category_id;

    public String bookOriginalId;//课程id。只有绘本课程有值

    public String video_srt;

    /**
     * Only is_strate 1 counts as a strategy course.
     */
    public boolean isStrategy(){
        return is_strate == 1;
    }
    public String strate_url;
    public String strate_pic;
    public int strate_isbuy;
    public float strate_price;
    public float strate_vip_price;

    public String mini_id;
    public String mini_path;

    public String series_name;//套书、专辑名
    public int score_peoples;//课程得分人数
    public int show_peoples;//社区晒课得分人数

    /**
     * Read by isCooperation, which treats 4 as a cooperation course.
     */
    public int role;
    public Course.Role rolea;
    public Course.Role roleb;
    public String role_audio;

    public String tch_uid;
    public String tch_name;
    public String tch_avatar;
    public String tch_user_number;

    public String skip_url;//跳转url
}
