/*
 * A mini page entry with an id, a page url, a frequency and a target user, exposed through
 * MiniProgramService.IMiniData. Two static helpers apply the same rule to pick one entry from a
 * list: one works on this class and one on the interface type.
 */
package refactor.business;

import com.fz.module.service.service.MiniProgramService;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * A mini page the server asks to show with a response (its mini_toast list).
 */
public class MiniData implements FZBean, MiniProgramService.IMiniData {

    public String id;

    public String html_url;

    public int frequency;

    public int target_user;

    /**
     * The entry to show: the first one with a page, or null.
     */
    public static MiniData showWitch(List<MiniData> list) {
        if (list != null) {
            for (MiniData data : list) {
                // Entries that are null, or whose url is null or empty, are skipped. A null list,
                // or a list with no usable entry, gives null.
                if (data != null && data.html_url != null && !data.html_url.isEmpty()) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * This repeats the rule of showWitch, but reads the url through getHtmlUrl, so it works for
     * any IMiniData implementation, not only MiniData.
     */
    public static MiniProgramService.IMiniData showWitchMiniData(List<MiniProgramService.IMiniData> list) {
        if (list != null) {
            for (MiniProgramService.IMiniData data : list) {
                if (data != null && data.getHtmlUrl() != null && !data.getHtmlUrl().isEmpty()) {
                    return data;
                }
            }
        }
        return null;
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
    public int getTargetUser() {
        return target_user;
    }

    @Override
    public int getFrequency() {
        return frequency;
    }
}
