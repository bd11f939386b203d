/*
 * Renders one entry of the lesson list: a cover image, a title, optional play, lock and badge
 * icons, and a status tag. initView sizes the cover once per holder from the screen height.
 * bindData then casts each bean and hands it to bindItem, which first picks the look by item type
 * and then picks the tag by status. Each holder owns one LoaderOptions object, which is
 * reconfigured on every bind of a type-1 item.
 */
package com.fz.module.maincourse.lessonList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LessonListItemVH<D extends LessonListItem> extends BaseViewHolder {

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_test)
    ImageView mImgTest;
    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.img_lock)
    ImageView mImgLock;
    @BindView(R.id.tv_tag)
    TextView mTvTag;


    /**
     * Created once in the constructor and changed in place on every type-1 bind, so it keeps the
     * last URL and transformations between binds.
     */
    private LoaderOptions loaderOptions;

    public LessonListItemVH() {
        loaderOptions = Injection.createPlaceholderOptions();
    }


    @Override
    public void bindData(Object bean, int position) {
        // This cast is unchecked, so a bean that is not a LessonListItem fails here with a
        // ClassCastException.
        bindItem((D)bean, position);
    }

    @Override
    public void initView(View itemView) {
        ButterKnife.bind(this, itemView);
        // The cover size follows screen height, not width. With a 1334px-tall screen the width is
        // 1334*186/667 = 372 and the height is 372*98/186 = 196, which keeps a 186:98 ratio.
        // Integer division rounds each step down.
        ViewGroup.LayoutParams layoutParams = mImgCover.getLayoutParams();
        layoutParams.width = FZUtils.getScreenHeight(context) * 186 / 667;
        layoutParams.height = layoutParams.width * 98 / 186;
        mImgCover.setLayoutParams(layoutParams);
        // Caps the title at the cover width, so a long title cannot make the item wider than its
        // image.
        mTvCourseTitle.setMaxWidth(layoutParams.width);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_detail;
    }

    public void bindItem(D bean, int position) {

        // Only the first item gets a 30dp left inset, while every item gets 30dp on the right, so
        // adjacent items are separated by a single 30dp gap.
        int leftPadding = position == 0 ? FZUtils.dpToPx(context, 30) : 0;
        itemView.setPadding(leftPadding, 0, FZUtils.dpToPx(context, 30), 0);

        // Type 1 is a playable lesson, 3 is a test and 4 is the unit report. Each case sets the
        // play, lock and test icons and the content alpha itself, because the holder is reused and
        // the earlier state would otherwise remain. Any other type leaves all those views as the
        // previous bind set them.
        switch (bean.getType()) {
            case 1:
                mTvCourseTitle.setText(bean.getTitle());
                ImageLoader imageLoader = ImageLoader.getInstance();
                loaderOptions.setUrl(bean.getPic());
                loaderOptions.setTransformations(new LoaderOptions.Transformation[]{
                        LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
                // `setRoundRadius` is passed a 3dp value here, alongside the ROUND transformation.
                loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 3));
                imageLoader.load(mImgCover, loaderOptions);
                mImgPlay.setVisibility(View.VISIBLE);
                mImgLock.setVisibility(View.GONE);
                mLayoutContent.setAlpha(1f);
                mImgTest.setVisibility(View.GONE);
                break;
            case 3:
                mImgPlay.setVisibility(View.GONE);
                // A locked test shows the lock icon and dims the content to 30% opacity.
                if (bean.isLock()) {
                    mImgLock.setVisibility(View.VISIBLE);
                    mLayoutContent.setAlpha(0.3f);
                } else {
                    mImgLock.setVisibility(View.GONE);
                    mLayoutContent.setAlpha(1f);
                }
                mTvCourseTitle.setText(bean.getTitle());
                mImgCover.setImageResource(R.drawable.module_maincourse_bg_lesson_test);
                mImgTest.setImageResource(R.drawable.icon_with_lesson_test);
                mImgTest.setVisibility(View.VISIBLE);
                break;
            case 4:
                mImgPlay.setVisibility(View.GONE);
                mImgLock.setVisibility(View.GONE);
                mLayoutContent.setAlpha(1f);
                // The report item always takes its title from a string resource and ignores the
                // bean's title.
                mTvCourseTitle.setText(R.string.module_maincourse_unit_report);
                mImgCover.setImageResource(R.drawable.module_maincourse_bg_lesson_unit_report);
                mImgTest.setImageResource(R.drawable.icon_lesson_report);
                mImgTest.setVisibility(View.VISIBLE);
                break;
        }

        // Statuses 1 and 3 use the start background and 2 and 4 use the continue one. Statuses 1
        // and 2 carry learning text, while 3 and 4 carry exercise text. Any other status,
        // including 0, hides the tag.
        switch (bean.getStatus()) {
            case 1:
                mTvTag.setText(R.string.module_maincourse_start_learn);
                mTvTag.setBackgroundResource(R.drawable.module_maincourse_tag_start);
                mTvTag.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvTag.setText(R.string.module_maincourse_learn_continue);
                mTvTag.setBackgroundResource(R.drawable.module_maincourse_tag_continue);
                mTvTag.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvTag.setText(R.string.module_maincourse_start_exercise);
                mTvTag.setBackgroundResource(R.drawable.module_maincourse_tag_start);
                mTvTag.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvTag.setText(R.string.module_maincourse_exercise_continue);
                mTvTag.setBackgroundResource(R.drawable.module_maincourse_tag_continue);
                mTvTag.setVisibility(View.VISIBLE);
                break;
            default:
                mTvTag.setVisibility(View.GONE);
        }
    }
}
