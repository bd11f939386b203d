/*
 * Shows a learning-home module with two side-by-side cover images, one for picture books and one
 * for fun courses, and sends taps on them to the matching screens. initView finds both images and
 * sizes them from the screen width, so it must run before bindData, which uses those image fields.
 * bindData loads each cover from the URL held by the module bean and gives both images one click
 * listener. That listener picks the destination by view id and then records the click against the
 * module title.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 趣味课程
 */
public class LearnModuleInterestCourseVH<D extends LearnModuleInterestCourseVH.LearnModuleInterestCourse> extends BaseLearnHomeModuleVH<D> {
    /**
     * Static hook that the Robust PatchProxy checks at the start of each instrumented method; when
     * a patch reports the call as supported, the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView pictureBookImage;
    private ImageView funCourseImage;

    /**
     * Data bean for this module: the common module fields go to LearnHomeModule, plus the two
     * cover URLs that bindData reads through the package-private getters.
     */
    public static class LearnModuleInterestCourse extends LearnHomeModule {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String pictureBookCover;
        private String funCourseCover;

        public LearnModuleInterestCourse(String id, String title, String subTitle, String more_url,
                                         boolean hasMore, String pictureBookCover, String funCourseCover) {
            super(id, title, subTitle, more_url, hasMore);
            this.pictureBookCover = pictureBookCover;
            this.funCourseCover = funCourseCover;
        }

        String getFunCourseCover() {
            return funCourseCover;
        }

        String getPictureBookCover() {
            return pictureBookCover;
        }
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_item_module_interest_cousre;
    }

    @Override
    public void initView(View root) {
        // A supported patch replaces the whole method, so neither the lookups nor the sizing below
        // run.
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 6981, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(root);
        pictureBookImage = (ImageView) root.findViewById(R.id.img_picture_book);
        funCourseImage = (ImageView) root.findViewById(R.id.img_fun_course);
        final ViewGroup.LayoutParams params1 = pictureBookImage.getLayoutParams();
        final ViewGroup.LayoutParams params2 = funCourseImage.getLayoutParams();
        // two covers side by side with a 3dp gap, each scaled to a 186:80 ratio
        final int height = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 3)) / 2;
        // The value named height is the width of each cover; multiplying before dividing keeps
        // integer precision, e.g. a 1080px screen with 3dp = 9px gives (1080 - 9) / 2 = 535, then
        // 535 * 80 / 186 = 230px tall for both images.
        params1.height = params2.height = height * 80 / 186;
        funCourseImage.setLayoutParams(params2);
        pictureBookImage.setLayoutParams(params1);
    }

    @Override
    public void bindData(final D module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 6982, new Class[]{LearnModuleInterestCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindData(module, position);
        // Each cover gets its own options from Injection.createDefaultOptions, so each load
        // carries only its own URL.
        ImageLoader pictureBookLoader = ImageLoader.getInstance();
        LoaderOptions pictureBookOptions = Injection.createDefaultOptions();
        pictureBookOptions.setUrl(module.getPictureBookCover());
        pictureBookLoader.load(pictureBookImage, pictureBookOptions);
        ImageLoader funCourseLoader = ImageLoader.getInstance();
        LoaderOptions funCourseOptions = Injection.createDefaultOptions();
        funCourseOptions.setUrl(module.getFunCourseCover());
        funCourseLoader.load(funCourseImage, funCourseOptions);
        // One listener serves both images; it captures this bind's module, so the title it tracks
        // matches the data just shown.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Even when a patch takes over, the Sensors click is still recorded before
                // returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6986, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (view.getId() == R.id.img_picture_book) {
                    LearnRouter.navigateToPictureBook();
                } else if (view.getId() == R.id.img_fun_course) {
                    LearnRouter.navigateToMoreFmTvCourse();
                }
                // Runs after either destination, so a tap on either cover is counted under the
                // same module title.
                trackClick(module.getTitle());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        pictureBookImage.setOnClickListener(onClickListener);
        funCourseImage.setOnClickListener(onClickListener);
    }

}
