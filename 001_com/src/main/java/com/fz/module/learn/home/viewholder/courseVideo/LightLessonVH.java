/*
 * Binds a light-lesson card in a course list and defines the data type for that card. The
 * constructor runs router injection, so mUserService is set before any bind. bindVideo and
 * bindData both cast their argument to LightLesson and pass it to bindLesson. bindLesson fills the
 * shared card fields through BaseCourseVH and then shows either a free label or a price chosen by
 * the user's VIP status. applyItemPadding and updateCoverHeight size the card, and the cover size
 * is cached in static fields shared by all instances.
 */
package com.fz.module.learn.home.viewholder.courseVideo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.fz.module.learn.common.bean.ICourseVideo;
import com.fz.module.learn.data.IKeep;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightLessonVH extends BaseCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This static cache is shared by every LightLessonVH. The value -1 means not yet computed, so
     * the first updateCoverHeight call fixes the size for the rest of the process.
     */
    private static int coverWidth = -1;
    private static int coverHeight = -1;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public LightLessonVH() {
        // This must run before bindLesson, which calls mUserService.isVip() and needs a non-null
        // service.
        Router.getInstance().inject(this);
    }

    @Override
    public void applyItemPadding(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6863,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The cast assumes the item view sits in a RecyclerView. The first item gets no left
        // margin and every later item gets the inherited spacing, so gaps appear only between
        // cards.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (position != 0) {
            layoutParams.leftMargin = spacing;
        } else {
            layoutParams.leftMargin = 0;
        }
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void updateCoverHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6862, new Class[0], void.class).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // Cover size is computed once from the screen width and shared by all items
        if (coverWidth < 0) {
            // All math here is integer and truncates at each step. With screen width 1080 and
            // spacing 30: 1020 * 111 = 113220, / 123 = 920, / 2 = 460 wide, and 460 * 34 / 64 =
            // 244 high. The size taken from the first call's context and spacing is kept even if
            // either changes later.
            coverWidth = (FZUtils.getScreenWidth(context) - spacing * 2) * 111 / 123 / 2;
            coverHeight = coverWidth * 34 / 64;
        }
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        mLayoutCover.setLayoutParams(layoutParams);
    }

    @Override
    public void bindVideo(ICourseVideo video, int position) {
        if (PatchProxy.proxy(new Object[]{video, new Integer(position)}, this, changeQuickRedirect, false, 6865,
                new Class[]{ICourseVideo.class, int.class}, void.class).isSupported) {
            return;
        }
        // This throws ClassCastException unless the item is a LightLesson, and bindData does the
        // same for its Object argument.
        bindLesson((LightLesson) video, position);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 6866,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        bindLesson((LightLesson) object, position);
    }

    public void bindLesson(LightLesson lesson, int position) {
        if (PatchProxy.proxy(new Object[]{lesson, new Integer(position)}, this, changeQuickRedirect, false, 6864,
                new Class[]{LightLesson.class, int.class}, void.class).isSupported) {
            return;
        }
        // This calls BaseCourseVH's bindVideo directly, because calling the overridden bindVideo
        // here would cast and re-enter bindLesson endlessly.
        super.bindVideo(lesson, position);
        // The price view is reset to visible on every bind, since the holder may be reused for
        // another item.
        mTvPrice.setVisibility(View.VISIBLE);
        // This uses the stored isFree flag, not the price, so a free lesson shows the free label
        // whatever its price values are. Otherwise getPrice picks vipPrice for VIP users and price
        // for everyone else.
        if (lesson.isFree()) {
            mTvPrice.setText(R.string.module_learn_free);
        } else {
            mTvPrice.setText(context.getString(R.string.module_learn_price, lesson.getPrice(mUserService.isVip())));
        }
    }

    public static class LightLesson implements ICourseVideo, IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String title;
        private String subTitle;
        private String cover;
        private String tag;
        private int views;
        private String type;
        private float price;
        private float vipPrice;
        private boolean isFree;
        private boolean isBuy;
        private int experience_open;
        private int is_experience;
        private String introduce_pic;

        /**
         * The argument order differs from the field order. After views come isBuy, introduce_pic,
         * experience_open, isFree, is_experience, price, vipPrice and type, so positional calls
         * must follow that list.
         */
        public LightLesson(String id, String title, String subTitle, String cover, String tag, int views,
                           boolean isBuy, String introduce_pic, int experience_open, boolean isFree, int is_experience,
                           float price, float vipPrice, String type) {
            this.id = id;
            this.title = title;
            this.subTitle = subTitle;
            this.cover = cover;
            this.tag = tag;
            this.views = views;
            this.isBuy = isBuy;
            this.introduce_pic = introduce_pic;
            this.isFree = isFree;
            this.is_experience = is_experience;
            this.price = price;
            this.vipPrice = vipPrice;
            this.type = type;
            this.experience_open = experience_open;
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
        public String getTag() {
            return tag;
        }

        public String getId() {
            return id;
        }

        @Override
        public int getViews() {
            return views;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public float getPrice(boolean isVip) {
            return isVip ? vipPrice : price;
        }

        public String getType() {
            return type;
        }

        /**
         * This is true only when experience_open is exactly 1, and any other value, including 0,
         * gives false. isJoinFreeCourse reads is_experience the same way.
         */
        public boolean isCourseStart() {
            return 1 == experience_open;
        }

        public String getIntroducePic() {
            return introduce_pic;
        }

        public boolean isJoinFreeCourse() {
            return 1 == is_experience;
        }

        public boolean isFree() {
            return isFree;
        }
    }
}
