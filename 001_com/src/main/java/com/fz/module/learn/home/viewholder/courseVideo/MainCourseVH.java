/*
 * Binds a main-course card and defines the data type for that card. bindVideo and bindData cast
 * the item to MainCourse and hand it to bindCourse. bindCourse fills the shared card fields
 * through BaseCourseVH and then shows either a single price or a group price, depending on
 * mColloageId. MainCourse holds the course values, and its public group fields are read directly
 * by the holder.
 */
package com.fz.module.learn.home.viewholder.courseVideo;

import android.view.View;

import com.fz.module.learn.R;
import com.fz.module.learn.common.bean.ICourseVideo;
import com.fz.module.learn.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseVH extends BaseCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainCourseVH() {
    }

    public MainCourseVH(int columnCount) {
        super(columnCount);
    }

    @Override
    public void bindVideo(ICourseVideo video, int position) {
        if (PatchProxy.proxy(new Object[]{video, new Integer(position)}, this, changeQuickRedirect, false, 6871,
                new Class[]{ICourseVideo.class, int.class}, void.class).isSupported) {
            return;
        }
        bindCourse((MainCourse) video, position);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 6872,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // Both bind entry points throw ClassCastException unless the item is a MainCourse.
        bindCourse((MainCourse) object, position);
    }

    public void bindCourse(MainCourse course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 6870,
                new Class[]{MainCourse.class, int.class}, void.class).isSupported) {
            return;
        }
        // This calls BaseCourseVH's bindVideo directly, because the overridden bindVideo would
        // cast and re-enter bindCourse endlessly.
        super.bindVideo(course, position);
        // The price view is made visible first because the group branch hides it and holders are
        // reused across items.
        mTvPrice.setVisibility(View.VISIBLE);
        // A group id of "0" means there is no group offer, so the group layout is hidden and the
        // plain price is shown, always the non-VIP one. Any other id, null included, takes the
        // group branch.
        if ("0".equals(course.mColloageId)) {
            mLayoutGroupPrice.setVisibility(View.GONE);
            if (course.isFree()) {
                mTvPrice.setText(R.string.module_learn_free);
            } else {
                mTvPrice.setText(context.getString(R.string.module_learn_price, course.getPrice(false)));
            }
        } else {
            mTvPrice.setVisibility(View.GONE);
            mLayoutGroupPrice.setVisibility(View.VISIBLE);
            // This shows the U+00A5 sign followed by the raw mColloagePrice string, so a null
            // price string shows as the text null.
            mTvGroupPrice.setText("\u00a5" + course.mColloagePrice);
            mTvGroupPrice.setVisibility(View.VISIBLE);
        }
    }

    public static class MainCourse implements ICourseVideo, IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String title;
        private String subTitle;
        private String cover;
        private String tag;
        private int views;
        private float price;
        private float vipPrice;
        private boolean isPay;
        public String collage_url;
        public String is_collage;
        public String mCourseType;
        public String mColloagePrice;
        public String mColloageId;

        /**
         * The argument order differs from the field order: is_collage comes before collage_url.
         * courseType and colloagePrice are stored in mCourseType and mColloagePrice.
         */
        public MainCourse(String id, String title, String subTitle, String cover, String tag, int views,
                          float price, float vipPrice, boolean isPay, String is_collage, String collage_url, String courseType,
                          String colloagePrice, String mColloageId) {
            this.id = id;
            this.title = title;
            this.subTitle = subTitle;
            this.cover = cover;
            this.tag = tag;
            this.views = views;
            this.price = price;
            this.vipPrice = vipPrice;
            this.isPay = isPay;
            this.collage_url = collage_url;
            this.is_collage = is_collage;
            mCourseType = courseType;
            mColloagePrice = colloagePrice;
            this.mColloageId = mColloageId;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubTitle() {
            return subTitle;
        }

        @Override
        public String getCover() {
            return cover;
        }

        @Override
        public String getTag() { return tag; }

        public String getId() {
            return id;
        }

        @Override
        public int getViews() {
            return views;
        }

        public float getPrice(boolean isVip) {
            return isVip ? vipPrice : price;
        }

        public boolean isPay() {
            return isPay;
        }

        /**
         * This is an exact float comparison on price alone. A price of 0.0 counts as free, while
         * any nonzero price, even a tiny one, does not, and vipPrice plays no part.
         */
        public boolean isFree() {
            return price == 0;
        }
    }
}
