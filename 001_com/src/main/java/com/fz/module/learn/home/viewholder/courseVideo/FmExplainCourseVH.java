/*
 * Course-card holder whose data type is the nested FmExplain bean. All rendering comes from
 * BaseCourseVH, and the bean supplies the title, subtitle, cover, tag and view count through its
 * ICourseVideo getters.
 */
package com.fz.module.learn.home.viewholder.courseVideo;

import com.fz.module.learn.common.bean.ICourseVideo;
import com.fz.module.learn.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class FmExplainCourseVH extends BaseCourseVH<FmExplainCourseVH.FmExplain> {
    public FmExplainCourseVH() {
    }

    /**
     * Passes the card background colour through; 0 leaves the layout's own background.
     */
    public FmExplainCourseVH(int backgroundColor) {
        super(backgroundColor);
    }

    public static class FmExplain implements ICourseVideo, IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String title;
        private String sub_title;
        private String pic;
        private String tag;
        private int views;
        private float audio_price;
        private float audio_vip_price;

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * True only when audio_price is above zero; audio_vip_price is not read.
         */
        public boolean isFreeListen() {
            return audio_price > 0;
        }

        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubTitle() {
            return sub_title;
        }

        @Override
        public String getCover() {
            // Returns pic, which BaseCourseVH passes as the URL for the cover image.
            return pic;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public int getViews() {
            return views;
        }
    }
}
