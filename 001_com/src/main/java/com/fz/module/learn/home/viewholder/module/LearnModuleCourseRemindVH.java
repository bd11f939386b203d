/*
 * Shows a learning-module card as a swipeable banner of today's courses, one page per
 * ModuleTodayCourseBanner. The constructor has the router fill in the service fields, initView
 * sizes the frame from the screen width, and bindData hands the list to the banner and decides
 * whether it auto-turns. Each page is built by the inner CourseImageHolderView, which sets titles,
 * button text and cover image and starts playback or review through LightLessonService.
 * currentBanner is shared state: it starts at the first item, follows the selected page, and is
 * what the new-message click plays.
 */
package com.fz.module.learn.home.viewholder.module;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.common.ui.FZConvenientBanner;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.bean.ModuleTodayCourseBanner;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.Calendar;
import java.util.List;

/**
 * @desc 学习模块banner
 */
public class LearnModuleCourseRemindVH<D extends LearnModuleCourseRemindVH.LearnModuleCourseBanner> extends BaseViewHolder<D> {
    /**
     * Package-visible rather than private so the router's injector can assign these four services
     * directly.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;

    /**
     * Kept so the page-change listener can map a page position back to its item.
     */
    private List<ModuleTodayCourseBanner> moduleBanners;
    private View haveNewMessageView;
    private ConstraintLayout newMessageLayout;
    /**
     * Set in bindData and updated on page change; the new-message click reads it, so it is null
     * until a non-empty list has been bound.
     */
    private ModuleTodayCourseBanner currentBanner;
    private FZConvenientBanner<ModuleTodayCourseBanner> banner;
    private FrameLayout frameLayout;

    /**
     * The activity argument is not read here; injection happens at construction, so the services
     * exist before any page is created.
     */
    public LearnModuleCourseRemindVH(Activity activity) {
        Router.getInstance().inject(this);
    }

    @Override
    public void initView(View contentView) {
        banner = contentView.findViewById(R.id.banner);
        frameLayout = contentView.findViewById(R.id.layout_frame);
        // Depends on the holder's context already being set, as both the screen width and the dp
        // conversion read it.
        resizeFrame();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_course_remind;
    }

    @Override
    public void bindData(D data, int position) {
        List<ModuleTodayCourseBanner> newBanners = data.getModuleBanner();
        // A null or empty list returns early, so the banner keeps whatever pages it showed before.
        if (null == newBanners || newBanners.size() == 0) {
            return;
        }
        moduleBanners = newBanners;
        //取第一条数据
        currentBanner = moduleBanners.get(0);
        // The creator makes a fresh CourseImageHolderView for each page; the two indicator
        // drawables serve as the normal and selected dots.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createHolderView();
            }

            public CourseImageHolderView createHolderView() {
                return new CourseImageHolderView();
            }
        }, moduleBanners).setPageIndicator(new int[]{R.drawable.module_learn_ic_banner_indicator_normal, R.drawable.module_learn_ic_banner_indicator_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // A single page has nothing to cycle to, so auto-turning, looping and manual swiping are
        // all switched off.
        if (moduleBanners.size() == 1) {
            banner.stopTurning();
            banner.setCanLoop(false);
            banner.setManualPageable(false);
        } else if (moduleBanners.size() != 0 && !banner.isTurning()) {
            banner.setManualPageable(true);
            //图片轮播时间
            banner.startTurning(3000);
            banner.setCanLoop(true);
        }
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes moduleBanners, keeping currentBanner in step with the page
                // shown.
                currentBanner = moduleBanners.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 宽边距为左右15dp，比例 270/345 来 适配的
    private void resizeFrame() {
        ViewGroup.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        // Width is the screen minus 15 dp on each side and height keeps a 345:270 ratio; e.g. a
        // 1080 px screen at 3x density gives 1080 − 90 = 990 px wide and 990 × 270 / 345 = 774 px
        // high after integer division.
        int width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 15) * 2;
        params.width = width;
        params.height = width * 270 / 345;
        frameLayout.setLayoutParams(params);
    }

    private String formatOpenDate(String times) {
        // The input is seconds since the epoch as a decimal string, scaled to milliseconds; a
        // non-numeric or null string makes parseLong throw.
        long timeStamp = Long.parseLong(times) * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // Calendar.MONTH counts from zero, hence the +1; the result is the month number, 月, the
        // day of month, then 日, in the default time zone.
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        String dateStr = month + "月" + date + "日";
        return dateStr;
    }

    //创建banner
    public class CourseImageHolderView implements Holder<ModuleTodayCourseBanner> {
        private ImageView coverImage;
        private TextView studyButton;
        private TextView titleView;
        private TextView timeView;
        private TextView mainTitleView;
        private View haveNewMessageView;
        private ConstraintLayout newMessageLayout;

        CourseImageHolderView() {
            Injection.createDefaultOptions();
        }

        @Override
        public View createView(Context context) {
            // Inflates with the outer holder's context rather than the context passed in, and
            // without a parent.
            View view = LayoutInflater.from(LearnModuleCourseRemindVH.this.context).inflate(R.layout.module_learn_item_single_course_image, null);
            coverImage = view.findViewById(R.id.iv_cover);
            studyButton = view.findViewById(R.id.tv_study_right_now);
            titleView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.time);
            mainTitleView = view.findViewById(R.id.tv_main_title);
            titleView = view.findViewById(R.id.tv_title);
            haveNewMessageView = view.findViewById(R.id.have_new_message);
            newMessageLayout = view.findViewById(R.id.new_message_layout);
            newMessageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plays the course of currentBanner, the page last selected, not the item this
                    // view was last bound to.
                    mLightLessonService.startPlayback(currentBanner.course_id, true, "学习页");
                }
            });
            // Gives the cover the same side margins as the frame but a 345:226 ratio; on a 990 px
            // width that is 990 × 226 / 345 = 648 px high.
            adjustCoverHeight(coverImage);
            return view;
        }

        // 宽边距为左右15dp，比例 226/345 来 适配的
        private void adjustCoverHeight(ImageView cover) {
            ViewGroup.LayoutParams lp = (ConstraintLayout.LayoutParams) cover.getLayoutParams();
            int width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 15) * 2;
            lp.width = width;
            lp.height = width * 226 / 345;
            cover.setLayoutParams(lp);
        }



        @Override
        public void UpdateUI(Context context, int position, final ModuleTodayCourseBanner data) {
            mainTitleView.setText(data.course_title);
            titleView.setText(data.class_title);
            // State "1" is study now with no time shown, "2" is view with an opening date when a
            // time is present, "3" is review with unlock-tomorrow text; any other state leaves the
            // button and time as they were.
            if ("1".equals(data.getState())) {
                studyButton.setText("立即学习");
                timeView.setVisibility(View.GONE);
            } else if ("2".equals(data.getState())) {
                studyButton.setText("去查看");
                if (null != data.getTime()) {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText("开课时间:" + formatOpenDate(data.getTime()));
                }
            } else if ("3".equals(data.getState())) {
                studyButton.setText("回顾课程");
                timeView.setVisibility(View.VISIBLE);
                timeView.setText("明日解锁");
            }
            // This only makes the layout visible; when newMessage is null or empty the layout
            // keeps its current visibility.
            if (!FZUtils.isNullOrEmpty(data.newMessage)) {
                newMessageLayout.setVisibility(View.VISIBLE);
            }

            // Captures this bound item, so a cover tap reviews the course shown on that page, with
            // the study page as the source label.
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLightLessonService.startReview(data.course_id, data.level_id, data.level_name, "学习页", data.class_id);
                }
            });

            // The same drawable serves as placeholder and error image, so a missing or failed URL
            // shows the default study background.
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(data.learn_status_pic);
            options.setPlaceholderResId(R.drawable.module_learn_study_bg);
            options.setErrorResId(R.drawable.module_learn_study_bg);
            loader.load(coverImage, options);
        }
    }

    /**
     * The data item bindData reads: the page list plus the title returned by getTitle.
     */
    public static class LearnModuleCourseBanner extends LearnHomeModule {
        private List<ModuleTodayCourseBanner> mModuleBanner;
        private String mTitle;

        public LearnModuleCourseBanner(List<ModuleTodayCourseBanner> moduleBanner, String title) {
            mModuleBanner = moduleBanner;
            mTitle = title;
        }

        public List<ModuleTodayCourseBanner> getModuleBanner() {
            return mModuleBanner;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }
    }

}
