/*
 * Shows one main-course module on the learn home page as a single cover image whose height scales
 * with screen width. The constructor injects the tracking and main-course services. initView finds
 * the cover and sizes it, and bindData casts the item and passes it to bindModule, which loads the
 * cover URL and sets a click listener. A tap opens the main course for the module's category and
 * title. It is then reported twice: as a main_course_more event with the title under more_type,
 * and through trackClick with the title.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class LearnModuleMainCourseSingleVH<D extends LearnModuleMainCourseSingleVH.LearnModuleMainCourseSingle> extends BaseLearnHomeModuleVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;

    private ImageView coverView;
    private LoaderOptions loaderOptions;

    /**
     * The click listener set in bindModule uses both services, so injection has to happen here,
     * before any item is bound.
     */
    public LearnModuleMainCourseSingleVH() {
        Router.getInstance().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_item_main_course_single;
    }


    @Override
    public void initView(View itemView) {
        // If a Robust patch in changeQuickRedirect supports this call, PatchProxy runs it and the
        // body below is skipped; every method guarded this way in these holders follows the same
        // rule.
        if (PatchProxy.proxy(new Object[]{itemView}, this,
                changeQuickRedirect, false, 7026, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);

        coverView = itemView.findViewById(R.id.img_cover);
        // A single options object is created per holder, and bindModule sets a new URL on this
        // same object for each bind.
        loaderOptions = Injection.createDefaultOptions();

        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        // Height is screen width times 100 / 375; on a 750 px wide screen the cover is 200 px tall.
        layoutParams.height = FZUtils.getScreenWidth(context) * 100 / 375;
        coverView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this,
                changeQuickRedirect, false, 7029, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is checked against LearnModuleMainCourseSingle, so an item of another type
        // fails here with a ClassCastException.
        bindModule((D) object, position);
    }

    public void bindModule(D module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this,
                changeQuickRedirect, false, 7027, new Class[]{LearnModuleMainCourseSingle.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Calls the base class's bindData directly, because this class's own override would call
        // bindModule again and recurse.
        super.bindData(module, position);
        ImageLoader.getInstance().load(coverView, loaderOptions.setUrl(module.getCover()));
        // Each bind replaces the previous listener with one that holds the current module, so a
        // recycled holder opens the course it now shows.
        coverView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // trackViewOnClick runs on both paths, so the click is still recorded when a patch
                // handles it.
                if (PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 7032, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mMainCourseService.openMainCourse(module.getCategoryId(), module.getTitle());
                Map<String, Object> map = new HashMap<>();
                map.put("more_type", module.getTitle());
                mTrackService.track("main_course_more", map);
                trackClick(module.getTitle());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onMoreClick() {

    }

    /**
     * Data for the single-cover module: the base module fields plus the cover URL to load and the
     * category id passed to openMainCourse.
     */
    public static class LearnModuleMainCourseSingle extends LearnHomeModule {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String cover;
        private String categoryId;

        public LearnModuleMainCourseSingle(String id, String type, String title, String subTitle, String cover, boolean hide, String categoryId) {
            super(id, type, title, subTitle, hide);
            this.cover = cover;
            this.categoryId = categoryId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCover() {
            return cover;
        }
    }
}
