/*
 * Gson-mapped holder for page links from the server: best-show, report and ranking-help URLs, read
 * by the presenter through getters.
 */
package com.fz.module.dub.works.data;

import com.fz.module.dub.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class BasicHtmlEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("bestshow_url")
    private String bestShow;

    @SerializedName("report_url")
    private String reportUrl;

    private String nature_top_url;

    public String getBestShow() {
        return bestShow;
    }

    public String getRankHelpUrl() {
        return nature_top_url;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setBestShow(String bestShow) {
        this.bestShow = bestShow;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
