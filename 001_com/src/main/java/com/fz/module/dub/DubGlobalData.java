/*
 * Holds module-wide state in a lazily created singleton: the original video data, which is created
 * empty on first read, and an HTML entity, which stays null until it is set.
 */
package com.fz.module.dub;

import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.dub.works.data.BasicHtmlEntity;

public class DubGlobalData {
    private static DubGlobalData instance;
    private OriginalVideoData originalVideoData;
    private BasicHtmlEntity htmlEntity;

    private DubGlobalData() {
    }

    public static DubGlobalData getInstance() {
        // The instance is created on the first getInstance call, and every later call returns that
        // same object.
        if (instance == null) {
            instance = new DubGlobalData();
        }
        return instance;
    }

    public BasicHtmlEntity getHtmlEntity() {
        return htmlEntity;
    }

    public OriginalVideoData getOriginalVideoData() {
        // This getter never returns null. If nothing was set, or null was set, it creates and
        // keeps an empty OriginalVideoData.
        if (originalVideoData == null) {
            originalVideoData = new OriginalVideoData();
        }
        return originalVideoData;
    }

    public void setHtmlEntity(BasicHtmlEntity htmlEntity) {
        this.htmlEntity = htmlEntity;
    }

    public void setOriginalVideoData(OriginalVideoData originalVideoData) {
        this.originalVideoData = originalVideoData;
    }
}
