/*
 * Read-only holder for one mini program entry: id, page URL, start time, title, frequency and
 * target-user code. Four of its getters satisfy MiniProgramService.IMiniData, the type that
 * ResponseObserver passes to showMiniPrograms through Response.mini_toast.
 */
package com.fz.module.learn.data;

import com.fz.module.service.service.MiniProgramService;
import com.meituan.robust.ChangeQuickRedirect;

public class MiniData implements MiniProgramService.IMiniData, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int getTargetUser() {
        return target_user;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getHtmlUrl() {
        return html_url;
    }

    @Override
    public int getFrequency() {
        return frequency;
    }

    public long getStartTime() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No constructor or setter assigns these fields, so each getter returns null or 0 unless
     * something else fills them.
     */
    private String id;

    private String html_url;
    private long start_time;
    private String title;
    private int frequency;
    private int target_user;

}
