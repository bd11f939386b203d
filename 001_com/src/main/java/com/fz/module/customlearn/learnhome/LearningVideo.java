/*
 * Holds one video's id, cover picture and title for list display. fromEntity builds it from a
 * HomePlanEntity.VideoEntity, and LearnHomeViewModel uses it to convert reviewed courses. There
 * are no setters, so the three values stay as constructed.
 */
package com.fz.module.customlearn.learnhome;

import com.fz.module.customlearn.data.entity.HomePlanEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LearningVideo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String pic;
    private String title;

    public LearningVideo(String id, String pic, String title) {
        this.id = id;
        this.pic = pic;
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Copies the three entity fields unchanged; the patch hook passes null and true because this
     * method is static.
     */
    public static LearningVideo fromEntity(HomePlanEntity.VideoEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 3350, new Class[]{HomePlanEntity.VideoEntity.class}, LearningVideo.class);
        if (result.isSupported) {
            return (LearningVideo) result.result;
        }

        return new LearningVideo(entity.id, entity.pic, entity.title);
    }
}
