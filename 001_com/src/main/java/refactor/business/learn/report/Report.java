/*
 * Holds one learning report as read-only values: mini program and help page links, share text, a
 * level title, and counts for check-in days, study time, shows, words and sentences, plus the
 * lists behind some of those counts. There are no setters, so every value is filled from outside
 * these getters. The getters mostly return fields under different names, and one count is computed
 * from two lists instead of a stored field.
 */
package refactor.business.learn.report;

import java.util.List;

import refactor.common.base.FZBean;

public class Report implements FZBean {
    private String mini_id;//小程序跳转微信ID
    private String mini_path;//路径
    private String mini_icon;//icon
    private String help_url;//h5 地址
    private String desc;//描述
    private String share_title;//分享标题
    private String share_descriptioin;//分享描述
    private String share_url;//分享链接地址
    private String share_pic;//分享图标
    private String action_power_title;//等级信息
    private String transcend_desc;//超过人数信息
    private int total_day;//打卡天数
    private int dub_duration;//学习时间
    private int excellent_shows;//精彩配音个数
    private int master_words;//掌握字词个数
    private int master_sentence;//掌握句子个数
    private int action_power;//行动力分数
    private int error_words;//需要加强单词
    private int error_sentence;//需要加强句子
    private List<ReportShow> excellent_shows_list;
    /**
     * error_words_list and error_sentence_list are public, unlike the other lists, so they can be
     * read or replaced without going through the getters.
     */
    public List<ReportWord> error_words_list;
    public List<ReportSentence> error_sentence_list;
    private List<ReportWord> master_words_list;
    private List<ReportSentence> master_sentence_list;

    public String getMiniId() {
        return mini_id;
    }

    public String getMiniPath() {
        return mini_path;
    }

    public String getMiniIcon() {
        return mini_icon;
    }

    public String getHelpUrl() {
        return help_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getShareTitle() {
        return share_title;
    }

    public String getShareDesc() {
        return share_descriptioin;
    }

    public String getShareUrl() {
        return share_url;
    }

    public String getSharePic() {
        return share_pic;
    }

    /**
     * Returns the action-power title text; the numeric action-power value comes from getScore.
     */
    public String getLevel() {
        return action_power_title;
    }

    /**
     * Returns ready-made text about how many people were passed, not a number.
     */
    public String getPassPeople(){
        return transcend_desc;
    }

    public int getClockCount() {
        return total_day;
    }

    public int getStudyDuration() {
        return dub_duration;
    }

    public int getGreatShowCount() {
        return excellent_shows;
    }

    public int getKnowWordCount() {
        return master_words;
    }

    public int getKnowSentenceCount() {
        return master_sentence;
    }

    public int getScore() {
        return action_power;
    }

    /**
     * Sums the sizes of the two error lists instead of adding error_words and error_sentence, so
     * it follows the list contents. With 3 words and 2 sentences listed it returns 5, whatever the
     * stored counters say. Both lists must be non-null here or the size call throws
     * NullPointerException.
     */
    public int getNeedAdvanceCount() {
        return getErrorWordList().size() + getErrorSentenceList().size();
    }

    public int getErrorWordCount() {
        return error_words;
    }

    public int getErrorSentenceCount() {
        return error_sentence;
    }

    public List<ReportShow> getGreatShowList() {
        return excellent_shows_list;
    }

    public List<ReportWord> getErrorWordList() {
        return error_words_list;
    }

    public List<ReportSentence> getErrorSentenceList() {
        return error_sentence_list;
    }

    public List<ReportWord> getKnowWordList() {
        return master_words_list;
    }

    public List<ReportSentence> getKnowSentenceList() {
        return master_sentence_list;
    }
}
