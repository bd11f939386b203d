/*
 * Binds one daily course of a learn plan into a list row. The cover image is loaded through the
 * shared ImageLoader with one reused options object. The text views show title, subtitle, view
 * count, duration and finisher count, and a lock overlay or status tag is chosen from two flags
 * fixed at construction. initView must run before bindData, which passes straight on to
 * bindCourse, because bindCourse reads the views that initView binds.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.learn.uitls.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * The row holder for a course. D may be any DailyCourse subtype, and bindCourse is public, so it
 * can also be called without going through bindData.
 */
public class BaseLearnPlanCourseVH<D extends LearnPlan.DailyCourse> extends BaseViewHolder<D> {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_cover)
    FrameLayout mLayoutCover;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_course_len)
    TextView mTvCourseLen;
    @BindView(R.id.tv_complete_count)
    TextView mTvCompleteCount;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.img_lock)
    ImageView mImgLock;

    /**
     * One options object per holder, reused on every bind; url, transformations and round radius are
     * all overwritten each time.
     */
    private LoaderOptions loaderOptions = Injection.createDefaultOptions();

    /**
     * Fixed for the holder's lifetime. lockEnabled wins over completeOnly in bindCourse. With both
     * false, no lock, mask or status tag is shown.
     */
    private boolean lockEnabled;
    private boolean completeOnly;

    public BaseLearnPlanCourseVH(boolean lockEnabled, boolean completeOnly) {
        this.lockEnabled = lockEnabled;
        this.completeOnly = completeOnly;
    }

    @Override
    public void bindData(D o, int pos) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false, 7187, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourse(o, pos);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7185, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills every @BindView field from itemView. Binding data before this would dereference
        // null view fields and throw NullPointerException.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_course;
    }

    public void bindCourse (D course, int position) {

        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 7186, new Class[]{LearnPlan.DailyCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // course must be non-null, since its fields are read without a check. The url,
        // transformations and radius are all set before load because the shared options object
        // still holds the previous row's values.
        ImageLoader loader = ImageLoader.getInstance();
        loaderOptions.setUrl(course.pic);
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // Round radius is given as 3 dp, converted to pixels for the screen density.
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 3));
        loader.load(mImgCover, loaderOptions);

        mTvCourseTitle.setText(course.title);
        mTvDescription.setText(course.sub_title);
        mTvCount.setText(FZUtils.formatCount(course.views));
        mTvCourseLen.setText(Utils.formatDuration(course.duration));
        // Fills the string resource's placeholder with finish_nums. For example, 12 finishers puts
        // 12 into the formatted completion text.
        mTvCompleteCount.setText(context.getString(R.string.module_learn_complete_person_count, course.finish_nums));
        // With locking on, study_status 0 means locked: the lock icon and mask show and the tag
        // hides. Any other status hides the lock and mask and shows a tag chosen by show_id.
        if(lockEnabled){
            if(course.study_status == 0){
                mImgLock.setVisibility(View.VISIBLE);
                mViewMask.setVisibility(View.VISIBLE);
                mTvStatus.setVisibility(View.GONE);
            }else{
                mImgLock.setVisibility(View.GONE);
                mViewMask.setVisibility(View.GONE);
                // A show_id above zero picks the c1 background and the complete text. Zero or a
                // negative value picks c10 and the wait-complete text. Every branch sets the
                // visibility of all three views, so a recycled row never keeps the previous row's
                // overlay.
                if(course.show_id>0){
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setBackgroundResource(R.drawable.module_learn_plan_tag_c1);
                    mTvStatus.setText(R.string.module_learn_complete);
                }else{
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setBackgroundResource(R.drawable.module_learn_plan_tag_c10);
                    mTvStatus.setText(R.string.module_learn_wait_complete);
                }
            }
        }else if(completeOnly){
            mImgLock.setVisibility(View.GONE);
            mViewMask.setVisibility(View.GONE);
            if(course.show_id>0){
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setBackgroundResource(R.drawable.module_learn_plan_tag_c1);
                mTvStatus.setText(R.string.module_learn_complete);
            }else {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setBackgroundResource(R.drawable.module_learn_plan_tag_c10);
                mTvStatus.setText(R.string.module_learn_wait_complete);
            }
        }else{
            mImgLock.setVisibility(View.GONE);
            mViewMask.setVisibility(View.GONE);
            mTvStatus.setVisibility(View.GONE);
        }
    }

}
