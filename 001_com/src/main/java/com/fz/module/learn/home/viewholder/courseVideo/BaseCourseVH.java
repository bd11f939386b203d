/*
 * Renders a course video as a card in a two-column grid. initView sets the column spacing, binds
 * the views with ButterKnife, sizes the cover from the screen width and creates the shared image
 * options. bindData then pads the card by column, loads the cover and fills in the title,
 * subtitle, view count and optional tag. initView must run before any bind, because the bound
 * views, spacing and loader options all come from it.
 */
package com.fz.module.learn.home.viewholder.courseVideo;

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
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.common.bean.ICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.DecimalFormat;

public class BaseCourseVH<D extends ICourseVideo> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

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
     * Used both for the cover width and for telling left cards from right cards by position.
     */
    private int columns = 2;
    protected int spacing = 0;
    /**
     * A single options object per holder, reused for every cover load; bindVideo overwrites its
     * URL each time.
     */
    private LoaderOptions loaderOptions;
    /**
     * Zero means no colour was given, so initView leaves the layout's own background.
     */
    private int backgroundColor;

    public BaseCourseVH() {
    }

    public BaseCourseVH(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void updateCoverHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6857, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6857, new Class[0], Void.TYPE);
            return;
        }

        // The cast requires the cover's parent to be a LinearLayout; with any other parent this
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // Cover height is a column width scaled by 34/64, computed from the screen width.
        // Example: 1920 px width, spacing 9 px gives (1920 - 9) / 2 = 955, then 955 * 34 / 64 =
        // 507 px. Integer division truncates at each step.
        layoutParams.height = ((FZUtils.getScreenWidth(context) - spacing * (columns - 1)) / columns) * 34 / 64;
        mLayoutCover.setLayoutParams(layoutParams);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 6855, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 6855, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Spacing and binding come before updateCoverHeight because that method reads spacing and
        // mLayoutCover.
        spacing = FZUtils.dpToPx(context, 3);
        ButterKnife.bind(this, itemView);
        updateCoverHeight();
        loaderOptions = Injection.createDefaultOptions();
        if (backgroundColor != 0) {
            itemView.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_course_video;
    }

    @Override
    public void bindData(D data, int position) {
        bindVideo(data, position);
    }

    public void bindVideo(D data, int position) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6856, new Class[]{ICourseVideo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6856, new Class[]{ICourseVideo.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Padding is reapplied on every bind because a recycled holder can move between columns.
        applyItemPadding(position);
        loaderOptions.setUrl(data.getCover());
        ImageLoader.getInstance().load(mImgCover, loaderOptions);
        mTvVideoTitle.setText(data.getTitle());

        mTvVideoSubTitle.setText(data.getSubTitle());
        mTvCount.setText(formatCount(data.getViews()));
        // The tag view is shown only for a non-empty tag and hidden otherwise, so a recycled card
        // does not keep an older tag.
        if (!FZUtils.isNullOrEmpty(data.getTag())) {
            mTvTag.setText(data.getTag());
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            mTvTag.setVisibility(View.GONE);
        }
    }

    public void applyItemPadding(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6858, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6858, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Even positions form the left column and get right padding; odd positions form the right
        // column and get left padding. Each side gets spacing / 2, so with spacing at 9 px the two
        // cards sit 4 + 4 = 8 px apart after truncation.
        if (position % columns == 0) {
            itemView.setPadding(0, 0, spacing / 2, 0);
        } else {
            itemView.setPadding(spacing / 2, 0, 0, 0);
        }
    }

    private static String formatCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 6859, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 6859, new Class[]{Integer.TYPE}, String.class);
        }

        // Counts of 10000 and above are divided by 10000 and shown with two decimals plus the 万
        // suffix, so 12345 becomes "1.23万". Counts of 9999 and below, negatives included, print as
        // plain integers.
        if (count > 9999) {
            float value = count / 10000f;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            return decimalFormat.format(value) + "万";
        } else {
            return String.valueOf(count);
        }
    }
}
