/*
 * Binds one recommended course to a grid cell with a fixed column count of two. initView looks up
 * the child views, converts the 3 dp spacing to pixels and sizes the cover from the screen width.
 * bindData then fills the cell for each position: it sets side padding from the column, loads the
 * cover image and chooses a tag. updateTag reads the context from initView and the entity from
 * bindData, so initView must run before bindData.
 */
package com.fz.module.syncpractice.lessonDetail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.lessonDetail.data.LessonDetailEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 课程推荐item
 */
public class CourseVideoViewHolder<T extends LessonDetailEntity.RecommendCourseEntity> extends BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private int columnCount = 2;
    private int itemSpacing;
    private ImageView coverImage;
    private TextView titleView;
    private TextView subTitleView;
    private TextView tagView;
    private FrameLayout coverLayout;
    private ImageView explainImage;
    private LessonDetailEntity.RecommendCourseEntity entity;

    {
        // Starts at zero; initView replaces it with the pixel value of 3 dp before the cover
        // height is computed.
        this.itemSpacing = 0;
    }

    @Override
    public void initView(View itemView) {
        // When the patch proxy reports the call as supported, a patch has handled it and the body
        // below is skipped; every method here opens with the same check.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 14859, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = itemView.getContext();
        this.coverLayout = (FrameLayout)itemView.findViewById(R.id.layout_cover);
        this.tagView = (TextView)itemView.findViewById(R.id.tv_tag);
        this.coverImage = (ImageView)itemView.findViewById(R.id.img_cover);
        this.titleView = (TextView)itemView.findViewById(R.id.tv_title);
        this.subTitleView = (TextView)itemView.findViewById(R.id.tv_sub_title);
        this.explainImage = (ImageView)itemView.findViewById(R.id.img_explain);
        // Spacing must be in pixels before adjustCoverHeight runs, because the cover height
        // subtracts it from the screen width.
        this.itemSpacing = FZUtils.dpToPx(this.context, 3);
        this.adjustCoverHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_fz_item_result_course;
    }

    @Override
    public void bindData(T t, int position) {
        if (PatchProxy.proxy(new Object[]{t, position}, this, changeQuickRedirect, false, 14860, new Class[]{LessonDetailEntity.RecommendCourseEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item leaves the cell unchanged, still showing whatever an earlier bind set.
        if (t != null) {
            this.entity = t;
            this.itemView.setVisibility(View.VISIBLE);
            this.updatePadding(position);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(t.getPic());
            // The c7 color shows while the image loads and stays if loading fails.
            options.setPlaceholder(R.color.c7);
            options.setError(R.color.c7);
            loader.load(this.coverImage, options);
            this.explainImage.setVisibility(t.isExplain() ? View.VISIBLE : View.GONE);
            this.subTitleView.setText(t.getSubTitle());
            this.titleView.setText(t.getTitle());
            this.updateTag();
        }

    }

    /** Cover height follows the column width at a 64:34 ratio. */
    private void adjustCoverHeight() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14861, new Class[0], Void.TYPE).isSupported) {
            // The cast requires the cover layout's parent to be a LinearLayout; otherwise it
            // throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.coverLayout.getLayoutParams();
            int screenWidth = FZUtils.getScreenWidth(this.context);
            // Integer math, left to right: with a 1080 px screen and 8 px spacing, (1080 - 8) / 2
            // = 536 per column, 536 * 34 = 18224, and 18224 / 64 = 284 px.
            params.height = (screenWidth - this.itemSpacing * (this.columnCount - 1)) / this.columnCount * 34 / 64;
            this.coverLayout.setLayoutParams(params);
        }
    }

    private void updatePadding(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14862, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Even positions form the left column and pad only on the right, odd positions the
            // reverse, so two neighbours together leave one full spacing between them; with 8 px
            // spacing each side gets 4 px.
            if (position % this.columnCount == 0) {
                this.itemView.setPadding(0, 0, this.itemSpacing / 2, 0);
            } else {
                this.itemView.setPadding(this.itemSpacing / 2, 0, 0, 0);
            }

        }
    }

    private void updateTag() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14863, new Class[0], Void.TYPE).isSupported) {
            if (this.context == null) {
                return;
            }

            if (this.entity != null) {
                this.tagView.setVisibility(View.VISIBLE);
                // Checks run in priority order: paid course, then VIP, then the blue flag, and
                // only the first match is shown. Comparing with "1".equals also treats a null flag
                // as not set.
                if ("1".equals(this.entity.getIsNeedbuy2())) {
                    this.tagView.setBackgroundResource(R.color.c12);
                    this.tagView.setText(this.context.getString(R.string.module_sync_practice_payment));
                } else if ("1".equals(this.entity.getIsVip2())) {
                    this.tagView.setBackgroundResource(R.color.c11);
                    this.tagView.setText(this.context.getString(R.string.module_sync_practice_vip_course));
                } else if ("1".equals(this.entity.getIsBlue())) {
                    this.tagView.setBackgroundResource(R.color.c11);
                    this.tagView.setText(R.string.module_sync_practice_hd);
                } else {
                    // With no flag set, the tag is hidden.
                    this.tagView.setVisibility(View.GONE);
                    this.tagView.setTag("");
                }
            }

        }
    }
}
