/*
 * Binds a TV-course card and defines the data type for that card. bindVideo and bindData cast the
 * item to TvCourse and pass it to bindCourse. bindCourse fills the shared card fields through
 * BaseCourseVH and then makes the mImgTv view visible.
 */
package com.fz.module.learn.home.viewholder.courseVideo;

import android.view.View;

import com.fz.module.learn.common.bean.ICourseVideo;
import com.fz.module.learn.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TvCourseVH extends BaseCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TvCourseVH(int columnCount) {
        super(columnCount);
    }

    @Override
    public void bindVideo(ICourseVideo video, int position) {
        if (PatchProxy.proxy(new Object[]{video, new Integer(position)}, this, changeQuickRedirect, false, 6874,
                new Class[]{ICourseVideo.class, int.class}, void.class).isSupported) {
            return;
        }
        bindCourse((TvCourse) video, position);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 6875,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // Both bind entry points throw ClassCastException unless the item is a TvCourse.
        bindCourse((TvCourse) object, position);
    }

    public void bindCourse(TvCourse course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 6873,
                new Class[]{TvCourse.class, int.class}, void.class).isSupported) {
            return;
        }
        // This calls BaseCourseVH's bindVideo directly, because the overridden bindVideo would
        // cast and re-enter bindCourse endlessly.
        super.bindVideo(course, position);
        // This is set visible on each bind, and nothing in this class hides it again.
        mImgTv.setVisibility(View.VISIBLE);
    }

    public static class TvCourse implements ICourseVideo, IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String title;
        private String sub_title;
        private String pic;
        private String tag;
        private int views;
        private float record_price;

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
            // getCover and getSubTitle map the pic and sub_title fields onto the ICourseVideo
            // getter names.
            return pic;
        }

        @Override
        public String getTag() { return tag; }

        /**
         * tag is the only field with a setter, and the other fields have no constructor or setter
         * in this class.
         */
        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getId() {
            return id;
        }

        @Override
        public int getViews() {
            return views;
        }

        public boolean isFreeListen() {
            // This is true only when record_price is strictly above zero, so zero or a negative
            // value gives false.
            return record_price > 0;
        }
    }
}
