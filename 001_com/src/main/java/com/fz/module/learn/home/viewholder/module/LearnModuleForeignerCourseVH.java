/*
 * Shows the "foreign teacher" module on the learn home page: two cover images that each open their
 * own page when tapped. initView finds both covers and sizes them from screen width, so it must
 * run before any bind. bindData forwards to bind, which loads both cover URLs from the
 * LearnModuleForeignerCourse data and attaches one shared click listener.
 * LearnModuleForeignerCourse adds the two cover URLs to the common module fields kept by
 * LearnHomeModule.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description：外教模块
 */
public class LearnModuleForeignerCourseVH<D extends LearnModuleForeignerCourseVH.LearnModuleForeignerCourse> extends BaseLearnHomeModuleVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView niceTalkCoverView;
    private ImageView niceTalkCourseCoverView;

    public LearnModuleForeignerCourseVH() {
    }

    @Override
    public void initView(View rootView) {
        // If a hot-patch redirect is installed and supports this call, the patched version has
        // already run and this body is skipped; every PatchProxy guard in these classes works the
        // same way.
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 6955, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class must set up its own views and context first, because the height math
        // below reads context.
        super.initView(rootView);
        niceTalkCoverView = rootView.findViewById(R.id.img_nice_talk_cover);
        niceTalkCourseCoverView = rootView.findViewById(R.id.img_nice_talk_course_cover);
        // Both covers take one height from screen width: for a 1920 px wide screen and 3 dp of 9
        // px, (1920 - 9) / 2 * 80 / 186 = 955 * 80 / 186 = 410 px. Integer division truncates at
        // each step.
        ViewGroup.LayoutParams lp = niceTalkCoverView.getLayoutParams();
        ViewGroup.LayoutParams lpCourse = niceTalkCourseCoverView.getLayoutParams();
        int height = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 3)) / 2 * 80 / 186;
        // Both covers get the same height, so the two images line up as one row.
        lp.height = lpCourse.height = height;
        niceTalkCoverView.setLayoutParams(lpCourse);
        niceTalkCourseCoverView.setLayoutParams(lp);

    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_item_module_foreigner_course;
    }

    @Override
    public void onMoreClick() {

    }

    /**
     * Loads each cover from the module's URL, then attaches one listener shared by both covers.
     * The listener is rebuilt on each bind, so it always tracks the module from the latest bind.
     */
    public void bind(final D module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 6956, new Class[]{LearnModuleForeignerCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Binds the shared module fields in the base class before the covers are filled.
        super.bindData(module, position);
        ImageLoader.getInstance().load(niceTalkCoverView, Injection.createDefaultOptions().setUrl(module.getNiceTalkCover()));
        ImageLoader.getInstance().load(niceTalkCourseCoverView, Injection.createDefaultOptions().setUrl(module.getNiceTalkCourseCover()));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6960, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Chooses the destination by view id, because one listener serves both covers.
                int id = v.getId();
                if (id == R.id.img_nice_talk_cover) {
                    LearnRouter.navigateToNiceTalkTeacher();
                } else if (id == R.id.img_nice_talk_course_cover) {
                    LearnRouter.navigateToNiceTalkCourse();
                }
                // Runs after either navigation, so a tap on either cover reports the same module
                // title.
                trackClick(module.getTitle());
            }
        };
        niceTalkCoverView.setOnClickListener(onClickListener);
        niceTalkCourseCoverView.setOnClickListener(onClickListener);
    }


    /**
     * Module data for this card: the common LearnHomeModule fields plus one image URL for each
     * cover.
     */
    public static class LearnModuleForeignerCourse extends LearnHomeModule{
        private String niceTalkCover;
        private String niceTalkCourseCover;

        String getNiceTalkCover() {
            return niceTalkCover;
        }

        String getNiceTalkCourseCover() {
            return niceTalkCourseCover;
        }

        /**
         * The first five arguments go to LearnHomeModule; the last two are the cover URLs read by
         * bind.
         */
        public LearnModuleForeignerCourse(String title, String cateId, String buttonRoute, String tag, boolean showTopDivider, String niceTalkCover, String niceTalkCourseCover) {
            super(title, cateId, buttonRoute, tag, showTopDivider);

            this.niceTalkCover = niceTalkCover;
            this.niceTalkCourseCover = niceTalkCourseCover;
        }
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6958, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is checked against LearnModuleForeignerCourse, the bound of D, so data of any
        // other type throws ClassCastException inside bind.
        bind((D) data, position);
    }
}
