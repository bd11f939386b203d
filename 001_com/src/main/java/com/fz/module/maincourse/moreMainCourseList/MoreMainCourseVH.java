/*
 * Renders one course card in a two-column grid of more courses. initView runs once per holder: it
 * binds views, sizes the cover from screen width and builds shared image options. bindCourse runs
 * on every bind: it sets per-column padding, loads the cover and fills the tag, view count and
 * price. The tag and price views are reset on each bind because holders are reused between
 * courses.
 */
package com.fz.module.maincourse.moreMainCourseList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * ScreenName: MoreMainCourseVH.java
 * Function: 更多课程列表项
 */
public class MoreMainCourseVH extends BaseViewHolder<Object> {
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.img_tv)
    ImageView mImgTv;
    @BindView(R.id.layout_cover)
    FrameLayout mLayoutCover;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_video_sub_title)
    TextView mTvVideoSubTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.layout_gourp)
    LinearLayout mLayoutGroupPrice;
    @BindView(R.id.tv_group_price)
    TextView mTvGroupPrice;

    /**
     * Built once in initView and reused on every bind; only the URL changes per course, so
     * initView must run before bindCourse.
     */
    private LoaderOptions options;

    /**
     * Together with itemSpacing, this sets both the padding split in applyPadding and the cover
     * width in adjustCoverHeight.
     */
    private int columnCount = 2;
    private int itemSpacing = 0;
    // 背景颜色
    private int backgroundColor;

    /**
     * A color of 0 leaves the background from the layout in place, as checked in initView.
     */
    public MoreMainCourseVH(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void initView(View item) {
        // itemSpacing is set before adjustCoverHeight, which reads it, and the views are bound
        // before the cover's layout params are read.
        itemSpacing = FZUtils.dp2px(context, 12);
        ButterKnife.bind(this, item);

        adjustCoverHeight();

        LoaderOptions options = new LoaderOptions();
        options.setRoundRadius(FZUtils.dp2px(context, 6));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        this.options = options;

        if (backgroundColor != 0) {
            item.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Every item must be a MoreMainCourse; any other type fails the cast.
     */
    @Override
    public void bindData(Object item, int pos) {
        bindCourse((MoreMainCourse) item, pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_course_video;
    }

    public void bindCourse(MoreMainCourse course, int pos) {
        applyPadding(pos);

        options.setUrl(course.getPic());
        ImageLoader.getInstance().load(mImgCover, options);

        mTvVideoTitle.setText(course.getTitle());
        mTvVideoSubTitle.setText(course.getDescription());
        mTvCount.setText(formatViews(course.getViews()));

        // The tag is made visible first so a holder reused from a course without a tag can show it
        // again.
        mTvTag.setBackgroundResource(R.drawable.module_maincourse_bg_tag);
        mTvTag.setVisibility(View.VISIBLE);
        if (course.isPay()) {
            mTvTag.setText(R.string.module_maincourse_already_bought);
        } else {
            if (course.isFreeListen()) {
                mTvTag.setText(R.string.module_maincourse_free_listen);
            } else {
                mTvTag.setVisibility(View.GONE);
            }
        }

        mTvPrice.setVisibility(View.VISIBLE);
        // Only a collage_id of exactly "0" shows the normal price; any other value, including
        // null, shows the group price layout instead.
        if ("0".equals(course.collage_id)) {
            mLayoutGroupPrice.setVisibility(View.GONE);
            if (course.isFree()) {
                mTvPrice.setText(R.string.module_maincourse_free);
            } else {
                // The user service comes from the router; when it is absent, the normal price is
                // shown with no VIP check.
                UserService userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
                if (userService != null) {
                    mTvPrice.setText(context.getString(R.string.module_maincourse_price,
                            userService.isVip() ? course.getVipPrice() : course.getPrice()));
                } else {
                    mTvPrice.setText(context.getString(R.string.module_maincourse_price, course.getPrice()));
                }
            }
        } else {
            mTvPrice.setVisibility(View.GONE);
            mLayoutGroupPrice.setVisibility(View.VISIBLE);
            mTvGroupPrice.setText("¥" + course.collage_price);
            mTvGroupPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据位置调整内边距
     */
    private void applyPadding(int pos) {
        // Even positions are the left column (when there are two columns). At 36 px spacing, pos 0
        // gets right padding 18 and pos 1 gets left padding 18, so the gap between columns is the
        // full 36; top is 36 and bottom is 12.
        if (pos % columnCount == 0) {
            itemView.setPadding(0, itemSpacing, itemSpacing / 2, itemSpacing / 3);
        } else {
            itemView.setPadding(itemSpacing / 2, itemSpacing, 0, itemSpacing / 3);
        }
    }

    /**
     * 根据间距，调整封面高度
     */
    private void adjustCoverHeight() {
        // The cast requires the cover's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // Worked example: screen 1080 and spacing 36 give (1080 - 36) / 2 = 522 per column, so the
        // height is 522 * 34 / 64 = 277 after integer division.
        int contentWidth = FZUtils.getScreenWidth(context);
        contentWidth -= itemSpacing * (columnCount - 1);
        contentWidth /= columnCount;
        params.height = contentWidth * 34 / 64;
        mLayoutCover.setLayoutParams(params);
    }

    /**
     * 12345 becomes 1.2345 and then "1.23万"; values of 9999 or below, including 0 and negatives,
     * are printed as plain integers.
     */
    private static String formatViews(int views) {
        if (views > 9999) {
            return new DecimalFormat("0.00").format(views / 10000f) + "万";
        }
        return String.valueOf(views);
    }
}
