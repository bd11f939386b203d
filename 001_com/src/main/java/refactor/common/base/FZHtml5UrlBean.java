/*
 * Serializable holder of web page addresses loaded by FZHtml5UrlRequest, with one public string
 * field per address. createDubFolderHelpUrl reads one of them, and toString reports none.
 */
package refactor.common.base;

import java.io.Serializable;

public class FZHtml5UrlBean implements Serializable, FZBean {

    public String joinus_url;
    public String report_url;
    public String sensitive_word;//敏感词
    public String sch_ranking_url;//本校排行榜
    public String ranking_url;
    public String about_url;
    public String bestshow_url;
    public String credit_url;
    public String dub_url;//创建目录帮助
    public String score_guide_activity_url;
    public String help_url;
    public String deposit_url;
    public String funchat_url;
    public String install_url;
    public String class_url;
    public String match_apply;
    public String match_agreement;
    public String teacher_auth_url;
    public String match_introduce;
    public String talent_help_url;//达人申请帮助
    public String ugc_consult;
    public String sign_bag_url;
    public String faq_url;//常见问题
    public String sign_url;//签到地址
    public String vip_score_url;//积分明细
    public String group_use_url;//群组相关说明
    public String youzan_url;//有赞商城地址
    public String vip_use_url;

    /**
     * Returns dub_url as it is, or null when it was never set.
     */
    public String createDubFolderHelpUrl() {
        return dub_url;
    }

    @Override
    public String toString() {
        // Always empty whatever the fields hold, so logging the bean shows no URLs.
        return "";
    }

}
